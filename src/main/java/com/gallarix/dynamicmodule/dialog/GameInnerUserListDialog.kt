/*
 * Bottom sheet listing the players of one game in a four-column grid. The game id comes from the
 * fragment arguments and is sent with the request. The adapter is created before the request
 * because the success callback fills it. Tapping a player opens that user's detail page.
 */
package com.gallarix.dynamicmodule.dialog

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.GameInnerUserListAdapter
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.dialog.BottomBaseDialog
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.game.GameFaceUserListInfo

/**
 * 游戏内参与人员列表
 */
class GameInnerUserListDialog : BottomBaseDialog() {
    private lateinit var mAdapter: GameInnerUserListAdapter

    /**
     * Read from the "extra_game_id" argument and sent as quickGameId.
     */
    private var partnerId: String? = null
    override fun getLayoutRes() = R.layout.dialog_game_inner_user_list

    override fun bindView(v: View) {
        // Without arguments, bindView returns early, so no adapter is attached and no request is
        // made.
        val extras = arguments ?: return
        partnerId = extras.getString("extra_game_id")
        initViewClick()
        getPageData()
    }

    private fun getPageData() {
        val msgMap = JSONObject()
        msgMap.put("oneself", true)
        msgMap.put("quickGameId", partnerId)
        // A null response body throws at bean!!. Otherwise the players list replaces the grid
        // contents.
        BizLayer.getInstance().dynamicModule.faceGameUserList(msgMap, object : AresSubscriber<GameFaceUserListInfo>() {
            override fun onSuccess(bean: GameFaceUserListInfo?) {
                mAdapter.setList(bean!!.players)
            }
        })
    }

    private fun initViewClick() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        mAdapter = GameInnerUserListAdapter()
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = mAdapter
        // Routes to the user detail screen using the tapped player's userId.
        mAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            RouterDynamic.UserDetailActivity(mAdapter.getItem(position).userId)
        })
    }
}

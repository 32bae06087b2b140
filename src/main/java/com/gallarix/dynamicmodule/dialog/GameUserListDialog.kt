/*
 * Bottom sheet listing users signed up for a game, with a count header. The partner id is read
 * from the fragment arguments, and the adapter is built before the request because the callback
 * fills it. On success, the list and the "N人已报名" count are updated together. Tapping a row opens
 * that user's detail page.
 */
package com.gallarix.dynamicmodule.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.GameUserListAdapter
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.dialog.BottomBaseDialog
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer

/**
 * 游戏报名用户列表
 */
class GameUserListDialog : BottomBaseDialog() {
    private lateinit var mAdapter: GameUserListAdapter

    /**
     * Read from the "extra_game_id" argument, and sent to the server as partnerId.
     */
    private var partnerId: String? = null
    override fun getLayoutRes() = R.layout.dialog_game_user_list

    override fun bindView(v: View) {
        // With no arguments, bindView returns before creating the adapter or sending the request.
        val extras = arguments ?: return
        partnerId = extras.getString("extra_game_id")
        initViewClick()
        getPageData()
    }

    private fun getPageData() {
        val msgMap = JSONObject()
        msgMap.put("partnerId", partnerId)
        BizLayer.getInstance().dynamicModule.getGameUserList(msgMap, object : AresSubscriber<com.gallarix.zhujubase.network.entity.game.GameDetailBean>() {
            override fun onSuccess(bean: com.gallarix.zhujubase.network.entity.game.GameDetailBean?) {
                // A null bean throws at !!, and any other failure in this block is caught here.
                // The error is only printed, and the list and count keep their previous content.
                try {
                    mAdapter.setList(bean!!.users)
                    // The count is the size of the returned users list, for example three users
                    // gives "3人已报名".
                    findViewById<TextView>(R.id.tv_user_count).text = "${bean!!.users.size.toString()}人已报名"
                }catch (e:Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initViewClick() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        mAdapter = GameUserListAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        // Routes to the user detail screen using the tapped row's userId.
        mAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            RouterDynamic.UserDetailActivity(mAdapter.getItem(position).userId)
        })
    }
}

/*
 * Bottom sheet that loads partner types into a three-column grid and lets the user pick one.
 * bindView first builds the adapter and click handlers, then requests the list. The network
 * callback writes into that adapter, so this order is required. Tapping a cell makes it the only
 * checked item. Confirm hands the checked item to the registered listener and closes the dialog.
 */
package com.gallarix.dynamicmodule.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.GameTypeAdapter
import com.gallarix.zhujubase.dialog.BottomBaseDialog
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.store.PartnerTypeInfo
import com.gallarix.zhujubase.network.entity.store.StoreCategoryBase

/**
 * 游戏创建活动类型
 */
class GameAddActivityTypeDialog : BottomBaseDialog() {
    /**
     * Assigned in initViewClick. Any access before that, including from the network callback,
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: GameTypeAdapter

    override fun getLayoutRes() = R.layout.dialog_game_type

    /**
     * Callback that receives the partner type chosen when confirm is pressed.
     */
    interface OnCommentCountOnClickListener {
        /** 输入内容 */
        fun onInputContent(content: PartnerTypeInfo)
    }
    /**
     * Must be set before confirm is tapped with an item checked, because the confirm handler
     * dereferences it with !!.
     */
    private var listener: OnCommentCountOnClickListener? = null

    fun setListener(listener: OnCommentCountOnClickListener?) {
        this.listener = listener
    }

    override fun bindView(v: View) {
        initViewClick()
        getPageData()
    }
        private fun getPageData() {
        val msgMap = JSONObject()
        BizLayer.getInstance().dynamicModule.getPartnerTypeList(msgMap, object : AresSubscriber<StoreCategoryBase>() {
            override fun onSuccess(bean: StoreCategoryBase?) {
                // A null response body throws here because of !!. A successful response replaces
                // the whole grid with its items.
                mAdapter.setList(bean!!.items)
            }
        })
    }
    private fun initViewClick() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        mAdapter = GameTypeAdapter()
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = mAdapter
        // Clears isCheck on every item, then sets it on the tapped one, so at most one item is
        // checked. notifyDataSetChanged redraws all cells to reflect this.
        mAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            val currentItem: PartnerTypeInfo = mAdapter.getItem(position)
            mAdapter.data.forEach {
                it.isCheck = false
            }
            currentItem.isCheck = true
            mAdapter.notifyDataSetChanged()
        })

        // Passes the first checked item and dismisses. If nothing is checked, the loop finishes
        // without action and the dialog stays open.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
           val items =  mAdapter.data
            items.forEach {
                if (it.isCheck) {
                    listener!!.onInputContent(it)
                    // dismissAllowingStateLoss closes the dialog even if the host's state has
                    // already been saved, where a plain dismiss would throw.
                    dismissAllowingStateLoss()
                    return@setOnClickListener
                }
            }
        }
    }
}

/*
 * Shows a bottom sheet with a three-column grid of single-choice options and returns the confirmed
 * choice's typeName through OnCommentCountOnClickListener. The "type" argument picks the source of
 * the options. Type 1 uses two fixed options with the first pre-checked. Any other value loads
 * options from getPunishCoin and checks the first one. bindView must call initViewClick before
 * either source calls setList, because that is where the lateinit mAdapter is created.
 */
package com.gallarix.dynamicmodule.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.adapter.GameTypeAdapter
import com.gallarix.zhujubase.dialog.BottomBaseDialog
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.game.PunishCardCandyInfo
import com.gallarix.zhujubase.network.entity.store.PartnerTypeInfo

class PunishCreateSelectDialog : BottomBaseDialog() {
    private lateinit var mAdapter: GameTypeAdapter

    private var listener: OnCommentCountOnClickListener? = null

    companion object {
        /**
         * The type is stored in the arguments Bundle so that bindView can read it back when the
         * view is built.
         */
        fun instance(type: Int): PunishCreateSelectDialog {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = PunishCreateSelectDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_punish_create_select
    }

    override fun bindView(v: View) {
        // If arguments is null, type is null. A null type never equals 1, so the title and options
        // fall through to the price branch, the same as type 0.
        val type = arguments?.getInt("type", 0)

        findViewById<TextView>(R.id.tv_title).text = if (type == 1) "惩罚模式" else "惩罚牌价格"

        // Creates and attaches mAdapter. Calling setList before this would throw
        // UninitializedPropertyAccessException.
        initViewClick()

        if (type == 1) {
            val tempList = ArrayList<PartnerTypeInfo>()
            tempList.add(PartnerTypeInfo("指定", true))
            tempList.add(PartnerTypeInfo("随机", false))

            mAdapter.setList(tempList)
        } else {
            getPageData()
        }
    }

    private fun getPageData() {

        BizLayer.getInstance().dynamicModule.getPunishCoin(object :
            AresSubscriber<List<PunishCardCandyInfo>>() {
            override fun onSuccess(data: List<PunishCardCandyInfo>) {
                val tempList = ArrayList<PartnerTypeInfo>()
                data.forEach {
                    // Each candy price becomes an option whose typeName is the candyCoin value, so
                    // the listener receives that value on confirm.
                    tempList.add(PartnerTypeInfo(it.candyCoin, false))
                }
                // On an empty response nothing is checked, and the confirm button then does
                // nothing until an option exists.
                tempList.firstOrNull()?.isCheck = true
                mAdapter.setList(tempList)
            }
        })
    }

    private fun initViewClick() {
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        mAdapter = GameTypeAdapter()
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = mAdapter
        // Clicks keep exactly one option checked: every item is cleared, the clicked one is set,
        // and the whole grid is redrawn.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val info = mAdapter.getItem(position)
            mAdapter.data.forEach {
                it.isCheck = false
            }
            info.isCheck = true
            mAdapter.notifyDataSetChanged()
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {

            // If no option is checked, the click is ignored and the dialog stays open.
            val entity = mAdapter.data.firstOrNull {
                it.isCheck
            }
                ?: return@setOnClickListener

            listener!!.onInputContent(entity.typeName)

            dismissAllowingStateLoss()
        }
    }

    interface OnCommentCountOnClickListener {
        fun onInputContent(content: String)
    }

    /**
     * Must be called before the user confirms, since confirm forwards the choice to this listener.
     */
    fun setListener(listener: OnCommentCountOnClickListener?) {
        this.listener = listener
    }
}

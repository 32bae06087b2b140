/*
 * Shows a centered dialog that lists a shop's rooms and acts on the one the user selects. After
 * reading shopId and type, bindView wires the buttons and calls installViews, which builds the
 * list and loads the rooms via operateQueryRoom. Selecting a row stores it in checkData. Confirm
 * then reads checkData: type 1 posts its orderId to operateOpenDoor, and any other type opens
 * StoreRecorderActivity with its roomId. If nothing is selected, either action shows a toast and
 * stops.
 */
package com.gallarix.dynamicmodule.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.activity.StoreRecorderActivity
import com.gallarix.dynamicmodule.adapter.StoreOpenDoorTimeAdapter
import com.gallarix.zhujubase.dialog.CenterBaseDialog
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.store.StoreOpenDoorTimeBaseInfo
import com.gallarix.zhujubase.network.entity.store.StoreOpenDoorTimeInfo
import com.gallarix.zhujubase.widget.tuiview.TUITextView

class StoreOpenDoorTimeDialog : CenterBaseDialog() {
    /**
     * Both fields keep 0 when the arguments are absent, which selects the renewal texts and the
     * renewal action.
     */
    private var shopId: Int = 0
    private var type: Int = 0

    /**
     * Stays null until a row is tapped. openDoor and renewalOrder both stop early while it is
     * null.
     */
    var checkData: StoreOpenDoorTimeInfo? = null

    var adapter: StoreOpenDoorTimeAdapter? = null

    companion object {
        fun instance(shopId: Int, type: Int): StoreOpenDoorTimeDialog {
            val args = Bundle()
            args.putInt("extra_shopId", shopId)
            args.putInt("extra_type", type)
            val fragment = StoreOpenDoorTimeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_store_open_door_time
    }

    override fun bindView(v: View) {
        arguments?.let {
            shopId = it.getInt("extra_shopId")
            type = it.getInt("extra_type")
        }

        val tvTitle: TextView = findViewById(R.id.tv_title)
        val tvCancel: TUITextView = findViewById(R.id.tv_cancel)
        val tvConfirm: TUITextView = findViewById(R.id.tv_confirm)

        // Only type 1 gets the opening texts. Every other value, including the default 0, gets the
        // renewal texts.
        if (type == 1) {
            tvTitle.text = "选择需要开启的包间"
            tvConfirm.text = "立即开启"
        } else {
            tvTitle.text = "选择需要续费的包间"
            tvConfirm.text = "立即续费"
        }
        tvCancel.text = "取消"

        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            if (type == 1) {
                openDoor()
            } else {
                renewalOrder()
            }
        }
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Runs after the buttons are wired, so the list and its request start once the dialog's
        // views exist.
        installViews()
    }


    fun installViews() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_time)
        adapter = StoreOpenDoorTimeAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Inside the lambda, the local adapter is the non-null property. It clears every row's
        // check, marks the tapped row and records it in checkData, so the selection is kept in one
        // place for the confirm actions.
        adapter?.setOnItemClickListener { adapter1, view, position ->
            val adapter = adapter!!
            adapter.data.forEach {
                it.isChecked = false
            }
            adapter.getItem(position).isChecked = true
            checkData = adapter.getItem(position)
            adapter.notifyDataSetChanged()
        }

        getPageData()
    }

    private fun getPageData() {
        val param = JSONObject()
        param["shopId"] = shopId
        // Type 2 sends reordered as true. Types 0 and 1 send false, even though type 0 uses the
        // renewal texts and action.
        param["reordered"] = type == 2

        BizLayer.getInstance().dynamicModule.operateQueryRoom(param,
            object : AresSubscriber<StoreOpenDoorTimeBaseInfo>() {
                override fun onSuccess(mData: StoreOpenDoorTimeBaseInfo) {
                    // Replaces the whole list with the returned rooms.
                    adapter?.setList(mData.rooms)
                }

                override fun onFinallyEnd() {
                    super.onFinallyEnd()

                }

                override fun onErrorToast(): Boolean {
                    return true
                }
            })
    }

    private fun openDoor() {
        // showShort returns Unit, so the elvis branch shows the toast and leaves the method
        // without sending a request.
        val checkData = checkData ?: return ToastUtils.showShort("请先选中要开启的包间")

        val param = JSONObject().apply {
            put("orderId", checkData.orderId)
        }

        // Success only shows a toast. The dialog stays open and the list is not reloaded.
        BizLayer.getInstance().dynamicModule.operateOpenDoor(param, object : AresSubscriber<Any>() {
            override fun onSuccess(mData: Any?) {
                ToastUtils.showShort("开门成功～")
            }

            override fun onFinallyEnd() {
                super.onFinallyEnd()

            }

            override fun onErrorToast(): Boolean {
                return true
            }
        })


    }


    private fun renewalOrder() {
        val checkData = checkData ?: return ToastUtils.showShort("请先选中要续费的包间")
        // Renewal is handled in StoreRecorderActivity, keyed by the selected roomId. The dialog is
        // not dismissed here.
        val intent = Intent(context, StoreRecorderActivity::class.java)
        intent.putExtra("roomId", checkData.roomId)
        startActivity(intent)
    }
}

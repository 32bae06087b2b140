/*
 * Shows a bottom sheet with the details of one RechargeBean and hands that same bean back to a
 * listener when confirm is tapped. The bean travels through the arguments Bundle as a Parcelable,
 * so instance must be used to create the dialog. bindView reads the bean back and fills four text
 * fields before wiring the button.
 */
package com.gallarix.dynamicmodule.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gallarix.dynamicmodule.R
import com.gallarix.zhujubase.dialog.BottomBaseDialog
import com.gallarix.zhujubase.network.entity.goods.RechargeBean

class StoreRechargeDialog : BottomBaseDialog() {
    private var listener: OnSelectOnClickListener? = null

    companion object {
        fun instance(recharge: RechargeBean): StoreRechargeDialog {
            val args = Bundle().apply {
                putParcelable("extra_recharge", recharge)
            }
            val fragment = StoreRechargeDialog()
            fragment.arguments = args
            return fragment
        }
    }


    override fun getLayoutRes(): Int {
        return R.layout.dialog_store_recharge
    }

    override fun bindView(v: View) {
        // Reads back the Parcelable stored by instance under the same key.
        val data = arguments?.getParcelable<RechargeBean>("extra_recharge")

        val tvMoney1: TextView = findViewById(R.id.tv_money1)
        val tvMoney2: TextView = findViewById(R.id.tv_money2)
        val tvMoney3: TextView = findViewById(R.id.tv_money3)
        val tvMoney4: TextView = findViewById(R.id.tv_money4)

        // The first, second and fourth fields show amount, and the third shows receiveAmount. Only
        // the first three get the ¥ prefix.
        tvMoney1.text = "¥${data?.amount}"
        tvMoney2.text = "¥${data?.amount}"
        tvMoney3.text = "¥${data?.receiveAmount}"
        tvMoney4.text = data?.amount

        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // With no listener set, the tap does nothing. In either case the dialog stays open
            // after the callback.
            listener?.onSelectClick(data!!)
        }
    }

    interface OnSelectOnClickListener {
        fun onSelectClick(recharge: RechargeBean)
    }

    fun setListener(listener: OnSelectOnClickListener?) {
        this.listener = listener
    }
}

/*
 * Shows a centered summary of a store room reservation with its costs before the user confirms.
 * The companion factory stores every value in the arguments Bundle under fixed keys. bindView
 * reads them back by those same keys, fills the text views and hides optional rows. Cancel closes
 * the dialog itself, but confirm only calls the listener given to setOnDialogCallbackListener, so
 * the caller decides what happens next, including closing the dialog.
 */
package com.gallarix.dynamicmodule.dialog

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.gallarix.dynamicmodule.R
import com.gallarix.zhujubase.dialog.CenterBaseDialog

class StoreReservationInfoDialog : CenterBaseDialog() {

    /**
     * Kept only in this field, not in the Bundle; while it is null, the confirm button does
     * nothing.
     */
    private var onClickListener: DialogCallbackListener? = null

    fun setOnDialogCallbackListener(listener: DialogCallbackListener) {
        this.onClickListener = listener
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_store_reservation_info
    }

    override fun bindView(v: View) {
        val ext_type = arguments?.getInt("ext_type")
        val ext_shop_name = arguments?.getString("ext_shop_name")
        val ext_room_name = arguments?.getString("ext_room_name")
        val ext_start_time = arguments?.getString("ext_start_time")
        val ext_end_time = arguments?.getString("ext_end_time")
        val ext_order_money = arguments?.getString("ext_order_money")
        val ext_coupon = arguments?.getString("ext_coupon")
        val ext_tuan_coupon = arguments?.getString("ext_tuan_coupon")
        val ext_balance = arguments?.getString("ext_balance")
        val ext_pay_money = arguments?.getString("ext_pay_money")

        val tv_shopname = findViewById<TextView>(R.id.tv_shopname)
        val tv_roomname = findViewById<TextView>(R.id.tv_roomname)
        val tv_starttime = findViewById<TextView>(R.id.tv_starttime)
        val tv_endtime = findViewById<TextView>(R.id.tv_endtime)
        val tv_ordermoney = findViewById<TextView>(R.id.tv_ordermoney)
        val tv_coupon = findViewById<TextView>(R.id.tv_coupon)
        val tv_tuan_coupon = findViewById<TextView>(R.id.tv_tuan_coupon)
        val tv_balance = findViewById<TextView>(R.id.tv_balance)
        val tv_paymoney = findViewById<TextView>(R.id.tv_paymoney)
        val rl_coupon = findViewById<RelativeLayout>(R.id.rl_coupon)
        val rl_tuan_coupon = findViewById<RelativeLayout>(R.id.rl_tuan_coupon)
        val rl_balance = findViewById<RelativeLayout>(R.id.rl_balance)

        // Only the order and pay amounts get a ¥ prefix here; the coupon texts are shown exactly
        // as passed in.
        tv_shopname.text = ext_shop_name
        tv_roomname.text = ext_room_name
        tv_starttime.text = ext_start_time
        tv_endtime.text = ext_end_time
        tv_ordermoney.text = "¥$ext_order_money"
        tv_coupon.text = ext_coupon
        tv_tuan_coupon.text = ext_tuan_coupon
        tv_paymoney.text = "¥$ext_pay_money"
        // An optional row is removed from the layout only when its value is null or empty;
        // otherwise the text set above stays visible.
        if (ext_coupon.isNullOrEmpty()) {
            rl_coupon.visibility = View.GONE
        }
        if (ext_tuan_coupon.isNullOrEmpty()) {
            rl_tuan_coupon.visibility = View.GONE
        }
        // The balance row is hidden when the value is null, empty or contains either marker
        // phrase. Only otherwise is tv_balance filled in.
        if (ext_balance.isNullOrEmpty()
            || ext_balance.contains("余额不足")
            || ext_balance.contains("无需使用")
        ) {
            rl_balance.visibility = View.GONE
        } else {
            // ext_balance is smart-cast to non-null here. The first character is dropped and the
            // rest is shown as a deduction, so "¥8.50" becomes "-¥8.50".
            val dstr = ext_balance.substring(1)
            tv_balance.text = "-¥$dstr"
        }


        // dismissAllowingStateLoss lets the dialog close even after its host has saved state,
        // where a plain dismiss would throw.
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }

        findViewById<View>(R.id.tv_confirm).setOnClickListener { onClickListener?.onConfirmClick() }
    }

    interface DialogCallbackListener {
        fun onConfirmClick()
    }

    companion object {
        /**
         * Every parameter is non-null, so for dialogs built here only empty strings or the balance
         * marker phrases hide rows in bindView.
         */
        fun instance(
            type: Int,
            shopname: String,
            roomname: String,
            starttime: String,
            endtime: String,
            ordermoney: String,
            coupon: String,
            tuancoupon: String,
            balance: String,
            paymoney: String
        ): StoreReservationInfoDialog {
            val arg = Bundle()
            arg.putInt("ext_type", type)
            arg.putString("ext_shop_name", shopname)
            arg.putString("ext_room_name", roomname)
            arg.putString("ext_start_time", starttime)
            arg.putString("ext_end_time", endtime)
            arg.putString("ext_order_money", ordermoney)
            arg.putString("ext_coupon", coupon)
            arg.putString("ext_tuan_coupon", tuancoupon)
            arg.putString("ext_balance", balance)
            arg.putString("ext_pay_money", paymoney)

            val dialog = StoreReservationInfoDialog()
            dialog.arguments = arg
            return dialog
        }
    }
}

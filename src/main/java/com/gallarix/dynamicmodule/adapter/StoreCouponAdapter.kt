/*
 * Binds store coupons into list rows that show the price, the struck-through original price, the
 * name and the validity period. Each row also has rule text that expands on click. Every coupon
 * uses the same layout, with no branching on coupon fields.
 */
package com.gallarix.dynamicmodule.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallarix.dynamicmodule.R
import com.gallarix.zhujubase.network.entity.store.CouponInfo
import com.gallarix.zhujubase.widget.tuiview.TUITextView

class StoreCouponAdapter :
    BaseQuickAdapter<CouponInfo, BaseViewHolder>(R.layout.item_store_coupon_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CouponInfo) {
        holder.setText(R.id.tv_price, "¥" + item.price)
        holder.setText(R.id.tv_old_price, "原价" + item.originPrice)
        val tvOldPrice = holder.getView<TUITextView>(R.id.tv_old_price)
        // OR-ing in the strike flag keeps the paint's existing flags.
        tvOldPrice.paint.flags = tvOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG;

        holder.setText(R.id.tv_desc, item.couponName)
        holder.setText(R.id.tv_time, item.availableStartTime + "至" + item.availableEndTime)
        val tvRuleDesc = holder.getView<TextView>(R.id.tv_rule_desc)
        // The rule details are built as four labelled lines joined by newlines, with each value
        // placed after its label.
        tvRuleDesc.text =
            "可用时长:" + item.availableExchangeHour + "\n可用时间段:" + item.availableTime +
                    "\n可用范围:" + item.availableRoomTypeInfo + "\n其他规则:" + item.otherRule
        val tvRule = holder.getView<TextView>(R.id.tv_rule)

        // A click flips the details between shown and hidden and swaps the arrow icon to point the
        // matching way.
        tvRule.setOnClickListener {
            if (tvRuleDesc.visibility == View.VISIBLE) {
                tvRuleDesc.visibility = View.GONE
                tvRule.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_coupon_select_down, 0)
            } else {
                tvRuleDesc.visibility = View.VISIBLE
                tvRule.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_coupon_select_up, 0)
            }
        }
    }


}

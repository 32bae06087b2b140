/*
 * Renders coupon cards in two modes chosen by couponType. Mode 1 shows discount coupons (newcomer,
 * invite or other), and any other value shows group-buy coupons with a price and a struck-through
 * original price. Each bind also sets an unavailable overlay, a check icon from the item's isCheck
 * flag, and rule text that starts collapsed. A click listener attached per row toggles that rule
 * text.
 */
package com.gallarix.dynamicmodule.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallarix.dynamicmodule.R
import com.gallarix.zhujubase.network.entity.store.CouponInfo
import com.gallarix.zhujubase.widget.tuiview.TUIFrameLayout
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout
import com.gallarix.zhujubase.widget.tuiview.TUITextView

/**
 * couponType 1 selects the discount-coupon texts and selected styling; every other value falls
 * into the group-buy branch.
 */
class CouponAdapter(private var couponType: Int) :
    BaseQuickAdapter<CouponInfo, BaseViewHolder>(R.layout.item_coupon_list) {

    override fun convert(holder: BaseViewHolder, item: CouponInfo) {

        val llContainer = holder.getView<TUILinearLayout>(R.id.ll_container)
        val tvPrice = holder.getView<TUITextView>(R.id.tv_price)
        val tvOldPrice = holder.getView<TUITextView>(R.id.tv_old_price)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvRule = holder.getView<TextView>(R.id.tv_rule)
        val tvRuleDesc = holder.getView<TextView>(R.id.tv_rule_desc)

        val flNotUsed = holder.getView<TUIFrameLayout>(R.id.fl_not_used)
        // Unavailable coupons get the overlay and lose the check icon below.
        flNotUsed.visibility = if (item.isAvailable) View.GONE else View.VISIBLE

        val imgCheck = holder.getView<ImageView>(R.id.img_check)
        // The checked state comes only from item.isCheck; this adapter displays it but never
        // changes it.
        if (item.isCheck) {
            if (couponType == 2) {
                imgCheck.setImageResource(R.mipmap.icon_coupon_check_tuan)
            } else {
                imgCheck.setImageResource(R.mipmap.icon_coupon_check_tuan)
            }
        } else {
            imgCheck.setImageResource(R.mipmap.icon_coupon_uncheck_tuan)
        }
        imgCheck.visibility = if (item.isAvailable) View.VISIBLE else View.GONE

        // isSelected switches state-dependent backgrounds and colors; it is set on every bind
        // because views are recycled.
        llContainer.isSelected = couponType == 1
        tvPrice.isSelected = couponType == 1
        tvOldPrice.isSelected = couponType == 1
        // Reset on each bind because the generic-coupon branch hides it, and a recycled view would
        // otherwise keep it hidden.
        tvOldPrice.visibility = View.VISIBLE

        if (couponType == 1) {
            // Branch order matters: a nonzero userNewcomerCouponId wins over inviteCouponId, and a
            // coupon with both at 0 shows generic text. For example, reducedAmount 10 and
            // exceedAmount 100 display as ¥10 and 满100可用.
            if (item.userNewcomerCouponId != 0) {
                tvPrice.text = "¥" + item.reducedAmount
                tvOldPrice.text = "满" + item.exceedAmount + "可用"
                tvDesc.text = "新人券"
                tvRuleDesc.text =
                    "适用门店:" + item.availableStore + "\n可用时间段:" + item.availableTime + "\n可用范围:" + item.availableRoomTypeInfo + "\n其他规则:" + item.otherRule
            } else if (item.inviteCouponId != 0) {
                tvPrice.text = "¥" + item.reducedAmount
                tvDesc.text = "邀请奖励券"
                tvOldPrice.text = "满" + item.exceedAmount + "可用"
                tvRuleDesc.text =
                    "适用门店:" + item.availableStore + "\n可用时间段:" + item.availableTime + "\n可用范围:" + item.availableRoomTypeInfo + "\n其他规则:" + item.otherRule
            } else {
                tvPrice.text = "优惠券"
                tvOldPrice.visibility = View.GONE
                tvDesc.text = item.couponName
                tvRuleDesc.text =
                    "适用门店:" + item.availableStore + "\n可用时间段:" + item.availableTime + "\n可用范围:" + item.availableRoomTypeInfo + "\n其他规则:" + item.otherRule
            }
        } else {
            tvPrice.text = "¥" + item.price
            tvOldPrice.text = "原价" + item.originPrice
            // The strike-through flag is combined into the existing paint flags with a bitwise or,
            // so the other flags are kept.
            tvOldPrice.paint.flags = tvOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            tvDesc.text = item.couponName
            tvRuleDesc.text =
                "可用时长:" + item.availableExchangeHour + "\n可用时间段:" + item.availableTime + "\n可用范围:" + item.availableRoomTypeInfo + "\n其他规则:" + item.otherRule
        }

        tvTime.text = item.availableStartTime + "至" + item.availableEndTime
        // Rules start collapsed with the down arrow on every bind, so a recycled row never shows a
        // previous item's expanded state.
        tvRuleDesc.visibility = View.GONE
        tvRule.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_coupon_select_down, 0)
        // Toggles the visibility and swaps the end drawable between the down and up arrows; the
        // expanded state is not stored on the item, so it resets when the row is rebound.
        tvRule.setOnClickListener {
            if (tvRuleDesc.visibility == View.VISIBLE) {
                tvRuleDesc.visibility = View.GONE
                tvRule.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.icon_coupon_select_down,
                    0
                )
            } else {
                tvRuleDesc.visibility = View.VISIBLE
                tvRule.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.icon_coupon_select_up,
                    0
                )
            }
        }

    }

}

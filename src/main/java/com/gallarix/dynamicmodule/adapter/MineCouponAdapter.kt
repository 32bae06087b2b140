/*
 * Binds a user's coupons into an expandable list, styled by the extraType given at construction.
 * extraType 2 uses one background and colour set with a struck-through original price. Any other
 * value uses a second set and picks labels by coupon kind: userNewcomerCouponId is checked first,
 * then inviteCouponId, then a generic label. Status afterwards overrides parts of that styling and
 * chooses a badge. A click on the rule text toggles the rule details.
 */
package com.gallarix.dynamicmodule.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallarix.dynamicmodule.R
import com.gallarix.zhujubase.network.entity.store.CouponInfo
import com.gallarix.zhujubase.widget.tuiview.TUIFrameLayout
import com.gallarix.zhujubase.widget.tuiview.TUITextView

class MineCouponAdapter(private val extraType: Int) :
    BaseQuickAdapter<CouponInfo, BaseViewHolder>(R.layout.item_mine_coupon_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CouponInfo) {
        val llContainer = holder.getView<LinearLayout>(R.id.ll_container)
        val tvPrice = holder.getView<TUITextView>(R.id.tv_price)
        val tvOldPrice = holder.getView<TUITextView>(R.id.tv_old_price)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvRule = holder.getView<TextView>(R.id.tv_rule)
        val tvRuleDesc = holder.getView<TextView>(R.id.tv_rule_desc)

        // Only extraType 2 takes this branch; extraType 1, for example, follows the else branch
        // and also marks the use button selected below.
        if (extraType == 2) {
            llContainer.setBackgroundResource(R.drawable.shape_coupon_tuan_check)
            tvPrice.setTextColor(Color.parseColor("#FC4263"))
            tvOldPrice.setTextColor(Color.parseColor("#FC4263"))
            tvPrice.text = "¥" + item.price
            tvOldPrice.text = "原价" + item.originPrice
            // The strike flag is OR-ed in, so the paint's other flags stay set.
            tvOldPrice.paint.flags = tvOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG;
            tvDesc.text = item.couponName
            tvRuleDesc.text =
                "可用时长:" + item.availableExchangeHour + "\n可用时间段:" + item.availableTime +
                        "\n可用范围:" + item.availableRoomTypeInfo + "\n其他规则:" + item.otherRule
        } else {
            llContainer.setBackgroundResource(R.drawable.shape_coupon_normal_check)
            tvPrice.setTextColor(Color.parseColor("#8B6FFF"))
            tvOldPrice.setTextColor(Color.parseColor("#8B6FFF"))
            tvOldPrice.visibility = View.VISIBLE
            // Newcomer is tested first, so a coupon with both a nonzero newcomer id and a nonzero
            // invite id shows the newcomer label.
            if (item.userNewcomerCouponId != 0) {
                tvPrice.text = "¥" + item.reducedAmount
                tvOldPrice.text = "满" + item.exceedAmount + "可用"
                tvDesc.text = "新人券"
                tvRuleDesc.text =
                    "适用门店:" + item.availableStore + "\n可用时间段:" + item.availableTime +
                            "\n可用范围:" + item.availableRoomTypeInfo + "\n其他规则:" + item.otherRule
            } else if (item.inviteCouponId != 0) {
                tvPrice.text = "¥" + item.reducedAmount
                tvDesc.text = "邀请奖励券"
                tvOldPrice.text = "满" + item.exceedAmount + "可用"
                tvRuleDesc.text =
                    "适用门店:" + item.availableStore + "\n可用时间段:" + item.availableTime +
                            "\n可用范围:" + item.availableRoomTypeInfo + "\n其他规则:" + item.otherRule
            } else {
                // Generic coupons show a fixed label instead of an amount, and the threshold line
                // is hidden.
                tvPrice.text = "优惠券"
                tvOldPrice.visibility = View.GONE
                tvDesc.text = item.couponName
                tvRuleDesc.text =
                    "适用门店:" + item.availableStore + "\n可用时间段:" + item.availableTime +
                            "\n可用范围:" + item.availableRoomTypeInfo + "\n其他规则:" + item.otherRule
            }
        }

        // The validity period is the start and end joined by a fixed separator, set for every
        // coupon type.
        tvTime.text = item.availableStartTime + "至" + item.availableEndTime

        // Runs after the type styling, so an expired coupon (status 3) gets the time-out
        // background and grey colours whatever extraType chose.
        if (item.status == 3) {
            llContainer.setBackgroundResource(R.drawable.shape_coupon_time_out)
            tvPrice.setTextColor(Color.parseColor("#7F7F7F"))
            tvOldPrice.setTextColor(Color.parseColor("#4012131E"))
        }

        val tvToUse = holder.getView<TUITextView>(R.id.tv_to_use)
        val flCouponStatus = holder.getView<TUIFrameLayout>(R.id.fl_coupon_status)
        val imgCouponStatus = holder.getView<ImageView>(R.id.img_coupon_status)
        tvToUse.isSelected = extraType == 1
        // The badge is reset to hidden first because holders are reused; it is shown again only
        // for a nonzero status.
        flCouponStatus.visibility = View.GONE
        if (item.status != 0) {
            flCouponStatus.visibility = View.VISIBLE
            // Status 1 picks a used icon matching extraType; every other nonzero status, such as 2
            // or 3, shows the time-out icon.
            if (item.status == 1) {
                if (extraType == 2) {
                    imgCouponStatus.setImageResource(R.mipmap.icon_coupon_tuan_used)
                } else {
                    imgCouponStatus.setImageResource(R.mipmap.icon_coupon_normal_used)
                }
            } else {
                imgCouponStatus.setImageResource(R.mipmap.icon_coupon_time_out)
            }
        }

        // Each click flips the rule details between shown and hidden and swaps the arrow to match.
        // The starting state is the view's current visibility.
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

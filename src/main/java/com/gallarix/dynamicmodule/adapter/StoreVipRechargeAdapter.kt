/*
 * Shows each VIP recharge option with its price and credited amount, and marks the selected
 * option. The container's selected state and the check icon come from the item's isCheck flag on
 * every bind.
 */
package com.gallarix.dynamicmodule.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallarix.dynamicmodule.R
import com.gallarix.zhujubase.network.entity.goods.RechargeBean
import com.gallarix.zhujubase.widget.tuiview.TUIFrameLayout

class StoreVipRechargeAdapter :
    BaseQuickAdapter<RechargeBean, BaseViewHolder>(R.layout.item_store_vip_recharge_view),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RechargeBean) {
        val flContainer = holder.getView<TUIFrameLayout>(R.id.fl_container)
        val imgCheck = holder.getView<ImageView>(R.id.img_check)
        // Selection is read only from item.isCheck, so code that changes the choice must update
        // the flags and refresh the list. Both branches set both views because rows are recycled.
        if (item.isCheck) {
            flContainer.isSelected = true
            imgCheck.visibility = View.VISIBLE
        } else {
            flContainer.isSelected = false
            imgCheck.visibility = View.GONE
        }
        holder.setText(R.id.tv_money1, "¥" + item.amount)
        holder.setText(R.id.tv_money2, "到账" + item.receiveAmount)
    }

}

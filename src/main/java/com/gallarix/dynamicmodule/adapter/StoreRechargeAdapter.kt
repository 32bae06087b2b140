/*
 * Shows each recharge option as two texts: the price prefixed with ¥ and the credited amount
 * prefixed with 到账. Rows hold no selection state, and each bind just writes both fields from the
 * item.
 */
package com.gallarix.dynamicmodule.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallarix.dynamicmodule.R
import com.gallarix.zhujubase.network.entity.goods.RechargeBean

/**
 * LoadMoreModule lets the owning screen attach paged loading to this list.
 */
class StoreRechargeAdapter :
    BaseQuickAdapter<RechargeBean, BaseViewHolder>(R.layout.item_store_recharge_view), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RechargeBean) {
        val money1Tv = holder.getView<TextView>(R.id.tv_money1)
        val money2Tv = holder.getView<TextView>(R.id.tv_money2)
        money1Tv.text = "¥${item.amount}"
        money2Tv.text = "到账${item.receiveAmount}"
    }
}

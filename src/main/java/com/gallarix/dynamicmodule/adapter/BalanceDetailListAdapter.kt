/*
 * Binds each BalanceDetailInfo into item_balance_detail_list, filling creation time, amount and
 * type text; LoadMoreModule lets the owning list attach paged loading.
 */
package com.gallarix.dynamicmodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallarix.dynamicmodule.R
import com.gallarix.zhujubase.network.entity.store.BalanceDetailInfo

class BalanceDetailListAdapter : BaseQuickAdapter<BalanceDetailInfo, BaseViewHolder>(
    R.layout.item_balance_detail_list
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BalanceDetailInfo) {
        holder.setText(R.id.tv_time, item.createTime)
        holder.setText(R.id.tv_money, item.amount)
        holder.setText(R.id.tv_reason, item.typeInfo)
    }


}

/*
 * Binds order detail lines for a RecyclerView, each showing its info text in the title field and
 * its label in the time field, with paging support from LoadMoreModule.
 */
package com.gallarix.zhuju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.network.entity.user.OrderDetailItemList;

public class OrderDetailItemAdapter extends BaseQuickAdapter<OrderDetailItemList, BaseViewHolder> implements LoadMoreModule {

    public OrderDetailItemAdapter( ) {
        super(R.layout.item_order_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailItemList item) {
        holder.setText(R.id.tv_item_title, item.getInfo());
        holder.setText(R.id.tv_create_time, item.getLabel());
    }
}

/*
 * Binds one item of an order's detail list, putting the item's label and info text into two text
 * views of a fixed layout. It also implements LoadMoreModule, so the list can load further pages.
 */
package com.gallarix.minemodule.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.minemodule.R;
import com.gallarix.zhujubase.network.entity.user.OrderBean;

public class OrderDetailItemAdapter extends BaseQuickAdapter<OrderBean.ItemList, BaseViewHolder> implements LoadMoreModule {

    public OrderDetailItemAdapter() {
        super(R.layout.item_order_detail_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, OrderBean.ItemList orderBean) {
        baseViewHolder.setText(R.id.tv_item_title, orderBean.getLabel());
        baseViewHolder.setText(R.id.tv_create_time, orderBean.getInfo());
    }
}

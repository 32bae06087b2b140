/*
 * Binds each StoreProductInfo to a product row, showing the rule name and a price line built from
 * ¥, the price and the /场 suffix; a price of 88 reads "¥88/场".
 */
package com.gallarix.dynamicmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.network.entity.store.StoreProductInfo;

public class StoreProductAdapter extends BaseQuickAdapter<StoreProductInfo, BaseViewHolder> implements LoadMoreModule {
    public StoreProductAdapter() {
        super(R.layout.item_store_product);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreProductInfo item) {
        holder.setText(R.id.tv_name, item.getRuleName());
        holder.setText(R.id.tv_price, "¥" + item.getPrice() + "/场");
    }
}

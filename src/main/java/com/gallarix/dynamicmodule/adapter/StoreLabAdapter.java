/*
 * Shows each store tag string as the text of tv_tag1 in an item_store_lab row, with no other
 * binding or formatting; the string is written exactly as given.
 */
package com.gallarix.dynamicmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;

public class StoreLabAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    public StoreLabAdapter() {
        super(R.layout.item_store_lab);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_tag1, s);
    }
}

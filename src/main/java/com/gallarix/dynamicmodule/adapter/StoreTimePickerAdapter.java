/*
 * Renders StorePickerInfo items as title and content cards in the same item_store_picker layout as
 * StoreProductPickerAdapter, with both texts taken directly from the item rather than built from a
 * price.
 */
package com.gallarix.dynamicmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.network.entity.store.StorePickerInfo;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public class StoreTimePickerAdapter extends BaseQuickAdapter<StorePickerInfo, BaseViewHolder> implements LoadMoreModule {
    public StoreTimePickerAdapter() {
        super(R.layout.item_store_picker);
    }

    @Override
    protected void convert(BaseViewHolder holder, StorePickerInfo item) {
        TUILinearLayout linearLayout = holder.getView(R.id.ll_container);
        TUITextView titleTv = holder.getView(R.id.tv_title);
        TUITextView contentTv = holder.getView(R.id.tv_content);
        titleTv.setText(item.getTitle());
        contentTv.setText(item.getContent());
        // Container, title and content all mirror isCheck on each bind, so every view of a card
        // switches selected state together and recycled cards lose any earlier selection.
        linearLayout.setSelected(item.isCheck());
        titleTv.setSelected(item.isCheck());
        contentTv.setSelected(item.isCheck());
    }
}

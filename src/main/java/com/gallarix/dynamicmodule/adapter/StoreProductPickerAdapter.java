/*
 * Renders RoomPriceRule items as selectable price cards in the item_store_picker layout, which
 * StoreTimePickerAdapter also uses: the title shows ¥ followed by the price, so 120 reads "¥120",
 * and the content shows the rule name.
 */
package com.gallarix.dynamicmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.network.entity.store.RoomPriceRule;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public class StoreProductPickerAdapter extends BaseQuickAdapter<RoomPriceRule, BaseViewHolder> implements LoadMoreModule {
    public StoreProductPickerAdapter() {
        super(R.layout.item_store_picker);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomPriceRule item) {
        TUILinearLayout linearLayout = holder.getView(R.id.ll_container);
        TUITextView titleTv = holder.getView(R.id.tv_title);
        TUITextView contentTv = holder.getView(R.id.tv_content);
        titleTv.setText("¥" + item.getPrice());
        contentTv.setText(item.getRuleName());
        // The check flag drives the selected state of container, title and content together, and
        // is reapplied on every bind so recycled cards stay in step with their item.
        linearLayout.setSelected(item.isCheck());
        titleTv.setSelected(item.isCheck());
        contentTv.setSelected(item.isCheck());
    }
}

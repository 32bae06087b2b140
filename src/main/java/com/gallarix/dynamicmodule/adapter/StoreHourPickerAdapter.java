/*
 * Renders each StorePickerInfo as a selectable hour option, writing its title into tv_title.
 */
package com.gallarix.dynamicmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.network.entity.store.StorePickerInfo;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public class StoreHourPickerAdapter extends BaseQuickAdapter<StorePickerInfo, BaseViewHolder> implements LoadMoreModule {
    public StoreHourPickerAdapter() {
        super(R.layout.item_store_hour_picker);
    }

    @Override
    protected void convert(BaseViewHolder holder, StorePickerInfo item) {
        TUILinearLayout linearLayout = holder.getView(R.id.ll_container);
        TUITextView titleTv = holder.getView(R.id.tv_title);
        titleTv.setText(item.getTitle());
        // The container and title both take the item's check flag as their selected state, so any
        // selected-state styling on either view follows the same flag; setting it on every bind
        // keeps recycled rows from showing a stale selection.
        linearLayout.setSelected(item.isCheck());
        titleTv.setSelected(item.isCheck());
    }
}

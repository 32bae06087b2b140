/*
 * Shows each HourInfo as an hour cell, putting its hour text in tv_content and marking the
 * separate view_info indicator as selected when the item is checked.
 */
package com.gallarix.dynamicmodule.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.network.entity.store.HourInfo;
import com.gallarix.zhujubase.widget.tuiview.TUIView;

public class StoreScheduledTimeAdapter extends BaseQuickAdapter<HourInfo, BaseViewHolder> implements LoadMoreModule {
    public StoreScheduledTimeAdapter() {
        super(R.layout.item_store_scheduled_time);
    }

    @Override
    protected void convert(BaseViewHolder holder, HourInfo item) {
        TUIView view = holder.getView(R.id.view_info);
        TextView titleTv = holder.getView(R.id.tv_content);
        titleTv.setText(item.getHourText());
        // Only the indicator view takes the selected state; the text view's selected state is not
        // touched by this binding.
        view.setSelected(item.isCheck());
    }
}

/*
 * Lists room opening slots: each StoreOpenDoorTimeInfo supplies a room name, start time and end
 * time, written as given into three text views through chained setText calls on the holder.
 */
package com.gallarix.dynamicmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.network.entity.store.StoreOpenDoorTimeInfo;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;

public class StoreOpenDoorTimeAdapter extends BaseQuickAdapter<StoreOpenDoorTimeInfo, BaseViewHolder> implements LoadMoreModule {
    public StoreOpenDoorTimeAdapter() {
        super(R.layout.item_store_open_door_time);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreOpenDoorTimeInfo item) {
        holder.setText(R.id.tv_title, item.getRoomName())
                .setText(R.id.tv_start_time, item.getStartTime())
                .setText(R.id.tv_end_time, item.getEndTime());
        TUILinearLayout linearLayout = holder.getView(R.id.ll_container);
        // Selection comes from isChecked and is set on each bind, so a recycled container never
        // keeps another item's highlighted state.
        linearLayout.setSelected(item.isChecked());
    }
}

/*
 * Lists Baidu map search results, each PoiInfo giving a name for tv_title and an address for
 * tv_title1.
 */
package com.gallarix.dynamicmodule.adapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;

public class WorkAttendanceMapAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    public WorkAttendanceMapAdapter() {
        super(R.layout.item_work_attendance_map);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiInfo item) {
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_title1, item.getAddress());
        // img_check is visible only when isPano returns true; otherwise setVisible hides it while
        // keeping its space.
        holder.setVisible(R.id.img_check, item.isPano());
    }
}

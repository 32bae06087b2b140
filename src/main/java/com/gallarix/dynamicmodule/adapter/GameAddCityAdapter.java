/*
 * Lists map search results with name and address, plus the straight-line distance from a reference
 * point given through setPlaceLatLng.
 */
package com.gallarix.dynamicmodule.adapter;

import androidx.annotation.NonNull;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.utils.FormatUtils;

public class GameAddCityAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    /**
     * The reference point is 0,0 until setPlaceLatLng runs. convert reads these at bind time, so
     * set them before rows are bound or refresh afterwards.
     */
    private double latitude;
    private double longitude;


    public void setPlaceLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GameAddCityAdapter() {
        super(R.layout.item_game_add_city);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getAddress());
        // DistanceUtil returns meters. Under 1000 the value is shown in meters; otherwise it is
        // divided by 1000 and shown in kilometers, so 2500 is formatted from 2.5 with "公里".
        double distance = DistanceUtil.getDistance(new LatLng(latitude, longitude), new LatLng(item.getLocation().latitude, item.getLocation().longitude));
        if (distance < 1000) {
            helper.setText(R.id.tv_distance, FormatUtils.formatKeepOne(distance) + "米");
        } else {
            helper.setText(R.id.tv_distance, FormatUtils.formatKeepOne((distance/1000)) + "公里");
        }
    }

}

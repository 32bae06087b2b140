/*
 * Stand-in for the Baidu map SDK's GeoCoder (the SDK and its place data are not to be had):
 * reverse geocoding answers the known places (search.core.Places) within the option's radius,
 * nearest first, and the nearest known place's address, on a worker thread as the SDK does.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        OnGetGeoCoderResultListener l = listener;
        Thread worker = new Thread(() -> {
            ReverseGeoCodeResult result = new ReverseGeoCodeResult();
            result.location = option.location;
            PoiInfo nearest = Places.nearest(option.location);
            result.address = nearest.address;
            result.sematicDescription = nearest.name + "附近";
            result.poiList = Places.near(option.location, option.radius);
            if (l != null) {
                l.onGetReverseGeoCodeResult(result);
            }
        }, "GeoCoder");
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

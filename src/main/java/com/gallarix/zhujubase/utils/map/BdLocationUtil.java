package com.gallarix.zhujubase.utils.map;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.gallarix.zhujubase.utils.Utils;

/**
 * The user's last known location: city code and coordinates, empty until a location is known.
 * requestLocation locates once through the Baidu location client and keeps what it found.
 */
public class BdLocationUtil {
    private static final BdLocationUtil INSTANCE = new BdLocationUtil();

    private String cityCode = "";
    private String lat = "";
    private String lng = "";

    public static BdLocationUtil getInstance() {
        return INSTANCE;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /** Locates once; the listener gets the location, or null when none could be had. */
    public void requestLocation(MyLocationListener listener) {
        LocationClient client = new LocationClient(Utils.getApp());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                boolean located = location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation);
                if (located) {
                    cityCode = location.getCityCode() == null ? "" : location.getCityCode();
                    lat = String.valueOf(location.getLatitude());
                    lng = String.valueOf(location.getLongitude());
                }
                if (listener != null) {
                    listener.myLocation(located ? location : null);
                }
            }
        });
        client.start();
    }

    public interface MyLocationListener {
        void myLocation(BDLocation bdLocation);
    }
}

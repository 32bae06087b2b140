package com.gallarix.zhujubase.utils.map;

/**
 * The user's last known location: city code and coordinates, empty until a location is known.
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
}

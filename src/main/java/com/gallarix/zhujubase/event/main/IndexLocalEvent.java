package com.gallarix.zhujubase.event.main;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * The user's location changed: the video pager reloads for this city and position.
 */
public class IndexLocalEvent extends BaseBusEvent {
    private final String cityCode;
    private final String lat;
    private final String lng;

    public IndexLocalEvent(String cityCode, String lat, String lng) {
        this.cityCode = cityCode;
        this.lat = lat;
        this.lng = lng;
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

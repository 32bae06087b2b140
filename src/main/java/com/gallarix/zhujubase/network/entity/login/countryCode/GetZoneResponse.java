/*
 * Maps string keys to lists of ZoneInfo entries and is Serializable, so each ZoneInfo in the map
 * must also be serializable for the whole object to serialize.
 */
package com.gallarix.zhujubase.network.entity.login.countryCode;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GetZoneResponse implements Serializable {

    private Map<String, List<ZoneInfo>> areaList;


    public Map<String, List<ZoneInfo>> getAreaList() {
        return areaList;
    }

    public void setAreaList(Map<String, List<ZoneInfo>> areaList) {
        this.areaList = areaList;
    }


    /**
     * Prints the map through its own toString, and a null map prints as null.
     */
    @Override
    public String toString() {
        return "GetZoneResponse{" +
                "areaList=" + areaList +
                '}';
    }
}

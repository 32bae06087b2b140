/*
 * Part of the stand-in for the Baidu map SDK's searches (Baidu's place data can't be had): the few
 * places the stand-in's suggestion search, reverse geocoding and location know, in the cities the
 * stand-in server's activities are in.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Places {
    private Places() {
    }

    /** name, address, city, city code, latitude, longitude */
    private static final String[][] PLACES = {
            {"西湖文化广场", "杭州市拱墅区中山北路", "杭州市", "330100", "30.2787", "120.1658"},
            {"文三路数码城", "杭州市西湖区文三路1号", "杭州市", "330100", "30.2741", "120.1551"},
            {"黄龙体育中心", "杭州市西湖区黄龙路1号", "杭州市", "330100", "30.2679", "120.1399"},
            {"武林广场", "杭州市拱墅区武林广场", "杭州市", "330100", "30.2718", "120.1637"},
            {"徐汇区体育馆", "上海市徐汇区体育馆", "上海市", "310100", "31.2304", "121.4737"},
            {"上海体育场", "上海市徐汇区天钥桥路666号", "上海市", "310100", "31.1833", "121.4373"},
            {"人民广场", "上海市黄浦区人民大道", "上海市", "310100", "31.2317", "121.4752"},
    };

    public static List<PoiInfo> all() {
        List<PoiInfo> out = new ArrayList<>();
        for (String[] p : PLACES) {
            PoiInfo info = new PoiInfo();
            info.name = p[0];
            info.address = p[1];
            info.city = p[2];
            info.location = new LatLng(Double.parseDouble(p[4]), Double.parseDouble(p[5]));
            out.add(info);
        }
        return out;
    }

    /** The places within radius metres of the point, nearest first. */
    public static List<PoiInfo> near(LatLng point, int radius) {
        List<PoiInfo> out = new ArrayList<>();
        for (PoiInfo p : all()) {
            if (DistanceUtil.getDistance(point, p.location) <= radius) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparingDouble(p -> DistanceUtil.getDistance(point, p.location)));
        return out;
    }

    /** The known place nearest to the point. */
    public static PoiInfo nearest(LatLng point) {
        List<PoiInfo> all = all();
        all.sort(Comparator.comparingDouble(p -> DistanceUtil.getDistance(point, p.location)));
        return all.get(0);
    }

    /** The city code of a city name. */
    public static String cityCode(String city) {
        for (String[] p : PLACES) {
            if (p[2].equals(city)) {
                return p[3];
            }
        }
        return "";
    }
}

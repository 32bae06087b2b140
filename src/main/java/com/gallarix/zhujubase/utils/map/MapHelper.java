package com.gallarix.zhujubase.utils.map;

import android.content.Context;

/**
 * Which map SDK the map screens load, and the context they load it with.
 */
public class MapHelper {
    public enum MapType {
        BAIDU
    }

    private static Context context;
    private static MapType mapType = MapType.BAIDU;

    public static void initContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setMapType(MapType type) {
        mapType = type;
    }
}

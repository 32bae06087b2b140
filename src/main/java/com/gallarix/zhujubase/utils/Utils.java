package com.gallarix.zhujubase.utils;

import android.app.Application;

/**
 * The app-wide Application holder; blankj's utilcode keeps it (and its own utilities need it).
 */
public class Utils {
    public static void init(Application app) {
        com.blankj.utilcode.util.Utils.init(app);
    }

    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}

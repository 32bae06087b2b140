/*
 * Thin wrappers over android.util.Log. Messages go through String.valueOf, so a null is logged as
 * "null", except in e(String, Throwable).
 */
package com.gallarix.p_base.utils;

import android.util.Log;

public class LogDataUtils {
    private static final String TAG = "LogDataUtils";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}

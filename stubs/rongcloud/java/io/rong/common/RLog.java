/*
 * Stand-in for RongCloud IMLib's io.rong.common.RLog (not served): writes to android.util.Log.
 */
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

package com.gallarix.zhuju.activity;

import android.util.Log;

/** The real-name and e-sign web page's log lines (H6Activity). */
final class LogUtil {
    private static final String TAG = "H6Activity";

    private LogUtil() {
    }

    static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

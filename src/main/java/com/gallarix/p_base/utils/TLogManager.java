/*
 * Logs an error under the module as tag, with the tag prefixed to the message.
 */
package com.gallarix.p_base.utils;

import android.util.Log;

public class TLogManager {
    public static void loge(String module, String tag, String msg) {
        Log.e(module, tag + ": " + msg);
    }
}

/*
 * Answers network questions from the system: whether the active network is connected, and whether
 * HTTP is set to go through a proxy.
 */
package com.gallarix.p_base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.gallarix.p_base.AppUtils;

public class NetworkUtils {
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetAvailable() {
        return isConnected();
    }

    /** True when the system routes HTTP through a proxy (a capture tool on the Wi-Fi, say). */
    public static boolean isWifiProxy() {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // Both properties must be non-empty; a port that is not a number throws
        // NumberFormatException instead of returning false.
        return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(port) && Integer.parseInt(port) != -1;
    }
}

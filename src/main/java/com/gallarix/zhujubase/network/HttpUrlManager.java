/*
 * Persists the API base URL in shared preferences and falls back to HttpUrlConfig.RELEASE_URL when
 * none, or an empty one, is stored.
 */
package com.gallarix.zhujubase.network;

import android.text.TextUtils;

import com.gallarix.p_base.utils.SharedPreferenceUtil;

public class HttpUrlManager {
    /**
     * @param url like the HttpUrlConfig DEV_URL or RELEASE_URL
     */
    public static void saveHttpUrl(String url) {
        SharedPreferenceUtil.getInstance().putSystemValue("system_http_url", url);
        // Called after storing so that NetLayer rebuilds its services against the newly saved URL.
        NetLayer.getInstance().changUrl();
    }


    public static String getAppHttpUrl() {
        String url = SharedPreferenceUtil.getInstance().getSystemValue("system_http_url", "");
        if (!TextUtils.isEmpty(url)) return url;
        return HttpUrlConfig.RELEASE_URL;
    }


    public static void saveEnvironment(int environment) {
        SharedPreferenceUtil.getInstance().putSystemValue("system_environment", environment);
    }

    public static int getEnvironment() {
        return 0;
    }
}

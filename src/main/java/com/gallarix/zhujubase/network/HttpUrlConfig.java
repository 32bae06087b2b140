/*
 * Holds base API URLs and app-key strings as compile-time constants; HttpUrlManager falls back to
 * RELEASE_URL when no URL is stored.
 */
package com.gallarix.zhujubase.network;

public class HttpUrlConfig {

    public static final String  RELEASE_URL="https://api.app.example/api/";
    public static final String  DEV_URL="https://api.app.example/api/";

    //融云ID
    public static final String RONG_ID_0 = "YOUR_RONG_APP_KEY";

    public static final String RONG_ID_RELEASE = "YOUR_RONG_APP_KEY";

}

/*
 * Holds the app key constants for the release and debug builds, read by name.
 */
package com.gallarix.zhujubase.config;

public class AppKeyConfig {
    /**
     * 融云-正式 appKey
     */
    public static final String RONG_ID_RELEASE = "YOUR_RONG_APP_KEY";

    /**
     * 融云-测试 appKey
     */
    public static final String RONG_ID_DEBUG = "YOUR_RONG_APP_KEY";
}

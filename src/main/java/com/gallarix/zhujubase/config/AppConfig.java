/*
 * Holds process-wide static state: app context, application object and live-room entry flag.
 */
package com.gallarix.zhujubase.config;

import android.app.Application;
import android.content.Context;

public class AppConfig {
    public static Context context;

    public static Application application;
    public static boolean canEnterLiveRoom = true;
}

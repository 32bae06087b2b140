/*
 * Application entry point that initialises AppUtils, publishes itself through AppConfig's static
 * fields and keeps a process-wide login/register flag.
 */
package com.gallarix.zhujubase.application;

import android.app.Application;

import com.gallarix.p_base.AppUtils;
import com.gallarix.zhujubase.config.AppConfig;

public class BaseApp extends Application {
    /**
     * Static, so it lasts for the process and starts false on each launch.
     */
    private static boolean showLoginRegister = false;

    public static boolean isShowLoginRegister() {
        return showLoginRegister;
    }

    public static void setShowLoginRegister(boolean showLoginRegister) {
        BaseApp.showLoginRegister = showLoginRegister;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
        AppConfig.application = this;
        AppConfig.context = this;
        AppConfig.canEnterLiveRoom = true;
    }
}

package com.gallarix.p_base;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application that BaseApp hands in at start, for code that has no Context of its own.
 */
public class AppUtils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static Context getContext() {
        return app;
    }
}

/*
 * Lazily created singleton whose only job is to initialise ARouter with the application, which
 * must happen before any route is built.
 */
package com.gallarix.zhujubase.arouter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseRouter {
    private static BaseRouter mInstance = null;

    public static BaseRouter getInstance() {
        if (mInstance == null) {
            mInstance = new BaseRouter();
        }
        return mInstance;
    }

    /**
     * 引用阿里ARouter
     */
    public void init(Application mApplication) {
        ARouter.init(mApplication);
    }


}

package com.gallarix.zhujubase.base;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Robolectric creates this in place of the manifest's BaseApplication. ARouter keeps static state
 * across the tests of one sandbox; destroy() lets the real onCreate init it for this test's app.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstTestInThisSandbox) {
            // nothing to reset before the first init
        }
        super.onCreate();
    }
}

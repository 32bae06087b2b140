/*
 * Starts app-wide libraries at launch. In the main process only, initAll queues background work
 * that initializes LitePal, prunes week-old cached user details and loads fonts. The callback hook
 * then runs in every process.
 */
package com.gallarix.zhujubase.utils;

import android.app.Application;
import android.util.Log;

import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.p_base.utils.ThreadCenter;
import com.gallarix.zhujubase.manager.FontManager;

import org.litepal.LitePal;

public class SDKInitManager {

    public static SDKInitCallBack callBack;
    private static final String TAG = "SDKInitManager";

    public static boolean isFirstInstalled() {
        // Returns true when the key was never stored.
        return SharedPreferenceUtil.getInstance().getValue("isFirstInstalled", true);
    }

    public static void initAll(Application application) {
        if (SystemUtil.inMainProcess(application)) {
            // initOtherSDk posts its own separate task, so LitePal setup may finish after font
            // setup. Within that task the cleanup runs after LitePal.initialize, which it depends
            // on.
            ThreadCenter.postNormalThread(()-> {
                    Log.i(TAG, "SDKInitManager---initAll");
                    initOtherSDk(application);
                    FontManager.getInstance().init(application);
                }
            );
        }

        // Runs synchronously on the caller's thread in every process. callBack must be assigned
        // before initAll, or the hook is skipped.
        if (callBack != null) {
            callBack.RYunInit(application);
        }
    }

    public interface SDKInitCallBack {
        void RYunInit(Application application);
    }

    public static void initOtherSDk(Application application) {
        ThreadCenter.postNormalThread(new Runnable() {
            @Override
            public void run() {
                LitePal.initialize(application);
                PersonalDetailCacheManager.deleteAWeekBefore();
            }
        });
    }
}

/*
 * Route paths and helpers for the main screen and the in-app web page, plus a lookup of the main
 * activity's class name from ARouter's route table.
 */
package com.gallarix.zhujubase.arouter;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gallarix.zhujubase.network.entity.call.AgoraCallMsg;

/**
 * 程序主页 路由列表
 */
public class RouterMain {
    /**
     * 程序主页
     */
    public static final String ACTIVITY_MAIN = "/main/MainActivity";
    /**
     * 内部应用H5打开窗口
     */
    public static final String ACTIVITY_APP_WEB_VIEW = "/webs/AppWebViewActivity";

    /**
     * 进入app主界面
     */
    public static void MainActivity() {
        ARouter.getInstance().build(ACTIVITY_MAIN).navigation();
    }

    /**
     * 进入app主界面, 带上来电消息
     */
    public static void MainActivity(AgoraCallMsg callMsg) {
        ARouter.getInstance().build(ACTIVITY_MAIN).withSerializable("AgoraCallMsg", callMsg).navigation();
    }

    /**
     * 获取主页的完整类名
     */
    public static String getMainActivityClassAllPathName() {
        Postcard postcard = ARouter.getInstance().build(ACTIVITY_MAIN);
        // completion fills in the destination class registered for the path without navigating; if
        // none is set the method returns the plain name MainActivity instead of a full class name.
        LogisticsCenter.completion(postcard);
        String className;
        Class destination = postcard.getDestination();
        if (destination != null) {
            className = postcard.getDestination().getName();
        } else {
            className = "MainActivity";
        }
        return className;
    }

    /**
     * 进入web页面
     */
    public static void goToWeb(String mUrl) {
        goToWeb(mUrl, "");
    }

    /**
     * 进入web页面
     */
    public static void goToWeb(String mUrl, String mHeadGson) {
        // Empty or null URLs are dropped silently, so callers get no page and no error.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // greenChannel skips ARouter interceptors, and the new-task flag lets the page start when
        // navigation runs without an Activity context.
        ARouter.getInstance()
                .build(ACTIVITY_APP_WEB_VIEW)
                .greenChannel()
                .withString("mUrl", mUrl)
                .withString("mHeadGson", mHeadGson)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }
}

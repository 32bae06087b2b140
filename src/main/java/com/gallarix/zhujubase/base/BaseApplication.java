/*
 * Application base that stores itself in a static field and initialises shared utilities and
 * ARouter. It counts started activities through lifecycle callbacks so that isAppForeground can
 * report whether any activity is visible. The e-sign and Baidu map setups are static and are not
 * run by onCreate, so callers invoke them when needed. A video cache proxy is built lazily on the
 * first request and reused.
 */
package com.gallarix.zhujubase.base;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.danikula.videocache.HttpProxyCacheServer;
import com.belretra.esignsdk.EsignSdk;
import com.gallarix.zhujubase.application.BaseApp;
import com.gallarix.zhujubase.arouter.BaseRouter;
import com.gallarix.zhujubase.config.AppConfig;
import com.gallarix.zhujubase.utils.CacheUtils;
import com.gallarix.zhujubase.utils.Utils;
import com.gallarix.zhujubase.utils.map.MapHelper;

public class BaseApplication extends BaseApp {
    protected int foregroundCount = 0;
    private static BaseApplication baseApplication;
    private HttpProxyCacheServer proxy; // 视频缓存代理
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
        Utils.init(this);
        BaseRouter.getInstance().init(this);//初始化路由ARouter
        // foregroundCount: the started activities, so isAppForeground says whether the app is in front
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Started adds one and stopped subtracts one. If A starts (1), B starts (2) and A
            // stops (1), the app still counts as foreground until B stops (0).
            @Override public void onActivityStarted(android.app.Activity a) { foregroundCount++; }
            @Override public void onActivityStopped(android.app.Activity a) { foregroundCount--; }
            @Override public void onActivityCreated(android.app.Activity a, android.os.Bundle b) { }
            @Override public void onActivityResumed(android.app.Activity a) { }
            @Override public void onActivityPaused(android.app.Activity a) { }
            @Override public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b) { }
            @Override public void onActivityDestroyed(android.app.Activity a) { }
        });
    }

    //e签宝初始化
    public static void initEsign() {
        EsignSdk.getInstance().init(
                //平台的AppID
                "YOUR_ESIGN_APP_ID",
                //平台的公钥
                "YOUR_ESIGN_LICENSE_KEY");
    }

    //百度地图初始化
    public static void initMap() {
        // Privacy consent for the map SDK and the location client is set before
        // SDKInitializer.initialize; the coordinate type and the MapHelper defaults follow.
        SDKInitializer.setAgreePrivacy(Utils.getApp(), true);
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.initialize(Utils.getApp());
        /**
         * [可选]设置百度经纬度坐标系 ，默认bd09ll(百度经纬度坐标);
         * 设置国测局经纬度坐标系为 gcj02(国测局坐标); 注意：设置坐标系后，可由BD09ToGCJ02Encrypt、BD09ToGCJ02Decrypt
         * 进行百度坐标系和国测局坐标系之间的转
         */
        SDKInitializer.setCoordType(CoordType.BD09LL);
        MapHelper.initContext(Utils.getApp());//初始化地图加载SDK
        MapHelper.setMapType(MapHelper.MapType.BAIDU);//设置默认加载地图BAIDUMAP
    }

    public static HttpProxyCacheServer getVideoCacheProxy(Context context) {
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        // The proxy is built on the first call and kept on the application; the context's
        // application must be a BaseApplication, or the cast throws.
        return application.proxy == null ? (application.proxy = application.newProxy()) : application.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this)
                .cacheDirectory(CacheUtils.getVideoCacheDir(this))
                .build();
    }

    public static boolean isAppForeground(Context context) {
        // The context argument is not used; AppConfig.application must be a BaseApplication, or
        // the cast throws.
        BaseApplication app = (BaseApplication) AppConfig.application;
        return app.isAppForeground();
    }

    private boolean isAppForeground() {
        return foregroundCount > 0;
    }
}

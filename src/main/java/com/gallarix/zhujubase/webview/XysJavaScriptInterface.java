/*
 * Bridges a WebView page to the host app: the page calls the annotated methods, and the native
 * side answers by running JavaScript back in the page. JavaScript interface calls arrive off the
 * UI thread, so work that touches the WebView or the UI is posted to the WebView's or the main
 * thread. The constructor subscribes to WebViewEvent on RxBus and calls the page's onResume() each
 * time one arrives. That subscription stays live until onDerstoy is called, so the owner should
 * call it when the page is torn down.
 */
package com.gallarix.zhujubase.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.p_base.utils.AppInfoUtils;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.config.AppConfig;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.web.WebRouterEvent;
import com.gallarix.zhujubase.event.web.WebViewEvent;
import com.gallarix.zhujubase.permission.PermissionsUtils;
import com.gallarix.zhujubase.utils.DeviceUtils;
import com.gallarix.zhujubase.utils.SDKInitManager;
import com.gallarix.zhujubase.utils.ViewUtils;

import java.util.List;

import org.json.JSONException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class XysJavaScriptInterface {
    /**
     * Used for Activity checks (finishing, permission prompts) and for resource and app-info
     * lookups.
     */
    private final Context context;
    private final WebView mWebView;
    /**
     * Set by the constructor and cleared by onDerstoy.
     */
    private Subscription subscription;

    public XysJavaScriptInterface(Context context, WebView webView) {
        this.context = context;
        this.mWebView = webView;
        subscription = RxBus.getDefault().observerRxBus(WebViewEvent.class, new Action1<WebViewEvent>() {
            @Override
            public void call(WebViewEvent webViewEvent) {
                // The bus may deliver on any thread, while evaluateJavascript must run on the
                // WebView's thread.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.evaluateJavascript("javascript:onResume()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }
                });
            }
        });
    }

    public void onDerstoy() {
        // A null or already-ended subscription means nothing is left to release, so repeated calls
        // do nothing.
        if (subscription == null) {
            return;
        }
        if (subscription.isUnsubscribed()) {
            return;
        }
        subscription.unsubscribe();
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = null;
        }
    }

    @JavascriptInterface
    public void webGoBack(int action) {
        // With a non-Activity context there is no screen to close, so the call is ignored; the
        // action argument is not read.
        if (!(context instanceof Activity)) {
            return;
        }
        ((Activity) context).finish();
    }

    /**
     * 获取状态栏高度
     */
    @JavascriptInterface
    public int webGetStatusBarHeight() {
        return ViewUtils.getStatusBarHeight(context);
    }


    /**
     * 可以传递给前台一些配置信息
     */
    @JavascriptInterface
    public String getAppConfig() {
        String apiToken = RXingUtils.getLoginToken();
        JSONObject jsonObject = new JSONObject();
        // The login token and the device id go only to pages of the app's own server.
        boolean appPage = ZhuJuJavaScriptInterface.isAppPage(mWebView);
        // On pages outside the app's server the resulting JSON has no apiToken and no deviceId
        // key.
        if (appPage) jsonObject.put("apiToken", apiToken);
        if (appPage && !SDKInitManager.isFirstInstalled()) {
            //第一次安装不传deviceid
            jsonObject.put("deviceId", DeviceUtils.getDeviceUuid(AppConfig.application).replace("-", ""));
        }
        jsonObject.put("deviceType", "2");
        jsonObject.put("deviceBrand", DeviceUtils.getDeviceBrand());
        jsonObject.put("apiVersion", "410");   //给前台的APi H5 版本
        jsonObject.put("appOsVersion", DeviceUtils.getSysVersion());
        // Version code is sent as a string here, unlike getAppInfo, which puts the raw value.
        jsonObject.put("appVersionCode", AppInfoUtils.getAppVersionCode(AppConfig.context) + "");
        jsonObject.put("appVersionName", AppInfoUtils.getAppVersionName(AppConfig.context));
        jsonObject.put("appPackage", AppInfoUtils.getAppPackageName());
        jsonObject.put("channel", AppInfoUtils.getAppMetaData("UMENG_CHANNEL"));
        jsonObject.put("h", "410");
        return jsonObject.toJSONString();
    }

    @JavascriptInterface
    public void updateWallet() {
        // Closes the hosting Activity, the same as webGoBack.
        if (!(context instanceof Activity)) {
            return;
        }
        ((Activity) context).finish();
    }

    @JavascriptInterface
    public void sensors(String identifier, String eventProperties) {
        try {
            // The properties are only parsed; malformed JSON prints a stack trace and the call
            // still returns normally.
            new org.json.JSONObject(eventProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 存入图片的功能
     */
    @JavascriptInterface
    public void save2Photos(String... args) {
        // Nothing happens without at least one argument or outside an Activity.
        if (args == null || args.length == 0) return;
        if (!(context instanceof Activity)) {
            return;
        }
        // The permission check shows UI, so it is moved from the bridge thread onto the main
        // thread.
        AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionsUtils.getInstance().checkPermission((Activity) context, permissions, "Album", new PermissionsUtils.OnCallBackListener() {
                    @Override
                    public void open(List<String> permissionList) {
                        //全部开启
                    }

                    @Override
                    public void notOpen(List<String> permissionList, String lately) {
                        //未全部开启
                    }
                });
            }
        });
    }


    @JavascriptInterface
    public void getAppInfo() {

        if (mWebView != null) {
            // The answer goes back asynchronously through the page's setAppInfo function rather
            // than as a return value, because building the call touches the WebView.
            mWebView.post(() -> {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("versionName", AppInfoUtils.getAppVersionName(context));
                jsonObject.put("versionCode", AppInfoUtils.getAppVersionCode(context));
                jsonObject.put("packageName", AppInfoUtils.getAppPackageName());
                jsonObject.put("channelName", AppInfoUtils.getAppMetaData("UMENG_CHANNEL"));
                mWebView.evaluateJavascript("javascript:setAppInfo('" + jsonObject.toJSONString() + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            });
        }

    }

    @JavascriptInterface
    public void routerJump(String router, String json) {
        if (mWebView != null) {
            mWebView.post(() -> {
                JSONObject jsonObject = null;
                try {
                    // An empty or null json string posts the event with a null payload; only
                    // malformed JSON stops the event from being posted.
                    if (!TextUtils.isEmpty(json)) jsonObject = JSONObject.parseObject(json);
                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Subscribers receive the event on the WebView's thread, since this runs inside
                // the posted block.
                RxBus.getDefault().post(new WebRouterEvent(router, jsonObject));

            });
        }

    }

    @JavascriptInterface
    public void appLog(String message) {
        Log.d("web_log", message);
        if (mWebView != null) {
            mWebView.post(() -> {
                // toJSONString turns the message into a quoted, escaped string literal, so it can
                // be passed straight into the page's appLog call.
                mWebView.evaluateJavascript("javascript:appLog(" + JSONObject.toJSONString(message) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            });
        }

    }


}

/*
 * Gives script in a WebView a set of callable methods, and calls the page's onResume() each time a
 * WebViewEvent arrives on RxBus. The constructor opens that RxBus subscription, and onDerstoy must
 * be called when the page is done to end it. Bridge methods close the hosting Activity, return the
 * status-bar height or a JSON config string, or push app info back into the page through its
 * setAppInfo function. getAppConfig asks isAppPage whether the current page may receive the token
 * and device id.
 */
package com.gallarix.zhujubase.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.p_base.utils.AppInfoUtils;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.config.AppConfig;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.main.OpenWithdrawEvent;
import com.gallarix.zhujubase.event.web.WebViewEvent;
import com.gallarix.zhujubase.network.HttpUrlManager;
import com.gallarix.zhujubase.utils.DeviceUtils;
import com.gallarix.zhujubase.utils.SDKInitManager;
import com.gallarix.zhujubase.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import okhttp3.HttpUrl;

import rx.Subscription;
import rx.functions.Action1;

public class ZhuJuJavaScriptInterface {
    private final Context context;
    private final WebView mWebView;
    private Subscription subscription;

    public ZhuJuJavaScriptInterface(Context context, WebView webView) {
        this.context = context;
        this.mWebView = webView;
        // The event's content is never read, so every WebViewEvent leads to the same onResume()
        // call. Posting to the view keeps evaluateJavascript on the view's thread, as WebView
        // requires.
        subscription = RxBus.getDefault().observerRxBus(WebViewEvent.class, new Action1<WebViewEvent>() {
            @Override
            public void call(WebViewEvent webViewEvent) {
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

    /**
     * After the first call the subscription is unsubscribed and then set to null, so any later
     * call returns at the null check.
     */
    public void onDerstoy() {
        if (subscription == null) return;
        if (subscription.isUnsubscribed()) return;
        subscription.unsubscribe();
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = null;
        }
    }

    @JavascriptInterface
    public void webGoBack(int type) {
        // The type argument is not read. The method only finishes the hosting Activity, and does
        // nothing when the context is not an Activity.
        if (!(context instanceof Activity)) return;
        ((Activity) context).finish();
    }

    @JavascriptInterface
    public void goBackMinePage() {
        if (!(context instanceof Activity)) return;
        ((Activity) context).finish();
    }

    @JavascriptInterface
    public void showWithdrawPop() {
        if (!(context instanceof Activity)) return;
        // The event is posted before finish, so any EventBus subscriber of OpenWithdrawEvent gets
        // it. Without an Activity context nothing is posted at all.
        EventBus.getDefault().post(new OpenWithdrawEvent());
        ((Activity) context).finish();
    }

    /***
     * 获取状态栏高度
     */
    @JavascriptInterface
    public int webGetStatusBarHeight() {
        return ViewUtils.getStatusBarHeight(context);
    }

    /**
     * Apart from the two guarded fields, every key is always present, and deviceType, apiVersion
     * and h are fixed strings.
     */
    @JavascriptInterface
    public String getAppConfig() {
        String apiToken = RXingUtils.getLoginToken();
        JSONObject jo = new JSONObject();
        // The login token and the device id go only to pages of the app's own server.
        boolean appPage = isAppPage(mWebView);
        if (appPage) jo.put("apiToken", apiToken);
        if (appPage && !SDKInitManager.isFirstInstalled()) {
            // Every '-' is removed from the id, e.g. 'ab-cd-ef' becomes 'abcdef'. The id is also
            // left out while SDKInitManager reports a first install.
            jo.put("deviceId", DeviceUtils.getDeviceUuid(AppConfig.application).replace("-", ""));
        }
        jo.put("deviceType", "2");
        jo.put("deviceBrand", DeviceUtils.getDeviceBrand());
        jo.put("apiVersion", "410");
        jo.put("appOsVersion", DeviceUtils.getSysVersion());
        // Concatenation with "" sends the version code as a JSON string rather than a number.
        jo.put("appVersionCode", "" + AppInfoUtils.getAppVersionCode(AppConfig.context));
        jo.put("appVersionName", AppInfoUtils.getAppVersionName(AppConfig.context));
        jo.put("appPackage", AppInfoUtils.getAppPackageName());
        jo.put("channel", AppInfoUtils.getAppMetaData("UMENG_CHANNEL"));
        jo.put("h", "410");
        return jo.toJSONString();
    }

    /**
     * Whether the page shown now has the origin of the app's server. The address is read on the
     * main thread, as the web view asks, while bridge calls come on their own thread.
     */
    static boolean isAppPage(WebView webView) {
        // On the main thread the task runs inline, because posting it and then blocking on get()
        // there would wait on itself. Off the main thread it is posted, and get() blocks the
        // bridge thread until the main thread has run it.
        FutureTask<String> page = new FutureTask<>(webView::getUrl);
        if (Looper.myLooper() == Looper.getMainLooper()) page.run(); else webView.post(page);
        try {
            // A null address, meaning no page yet, becomes the text "null". HttpUrl.parse rejects
            // that and returns null, so the result is false.
            HttpUrl url = HttpUrl.parse(String.valueOf(page.get()));
            // resolve("/") drops path, query and fragment and keeps scheme, host and port. So
            // /a?b=1 and /c on the same origin both match, while another scheme or port does not.
            return url != null && url.resolve("/").equals(HttpUrl.get(HttpUrlManager.getAppHttpUrl()).resolve("/"));
        } catch (InterruptedException | ExecutionException e) {
            // An interrupted wait or a failing getUrl counts as not an app page, so the guarded
            // fields are left out.
            return false;
        }
    }

    /**
     * 获取APP信息
     */
    @JavascriptInterface
    public void getAppInfo(){
        // Nothing is returned to the calling script. The JSON is built after posting to the view,
        // then passed back by calling setAppInfo with the text inside single quotes.
        if(mWebView != null){
            mWebView.post(()->{
                JSONObject object = new JSONObject();
                object.put("versionName", AppInfoUtils.getAppVersionName(context));// 版本名称
                // Unlike getAppConfig, the code goes in as getAppVersionCode returns it, without
                // turning it into a string.
                object.put("versionCode", AppInfoUtils.getAppVersionCode(context));// 版本code
                object.put("packageName", AppInfoUtils.getAppPackageName());// app包名
                object.put("channelName", AppInfoUtils.getAppMetaData("UMENG_CHANNEL"));// app渠道
                mWebView.evaluateJavascript("javascript:setAppInfo('"+object.toJSONString()+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            });
        }
    }


}

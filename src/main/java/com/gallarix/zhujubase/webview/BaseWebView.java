/*
 * Wraps a WebView in a RelativeLayout, configures it in init, and loads URLs with a header map.
 * The WebView is built on the application context from AppConfig rather than the view's context,
 * gets JavaScript, DOM storage, geolocation and file access turned on, and has its user agent
 * extended with an app marker, the package name and the UMENG_CHANNEL metadata. A
 * ZhuJuJavaScriptInterface is exposed to page scripts under the name "yzt" and is released through
 * onDestroy. Every load sends the status bar height as a header.
 */
package com.gallarix.zhujubase.webview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.gallarix.p_base.utils.AppInfoUtils;
import com.gallarix.p_base.utils.LogDataUtils;
import com.gallarix.p_base.utils.StringUtils;
import com.gallarix.zhujubase.config.AppConfig;
import com.gallarix.zhujubase.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class BaseWebView extends RelativeLayout {

    private WebView mWebView;
    /**
     * Kept between loads, so headers from an earlier call are sent again when a later call passes
     * none.
     */
    private Map<String, String> mHeader;

    /**
     * Bridge object reachable from page JavaScript; it lives as long as this view until onDestroy.
     */
    private ZhuJuJavaScriptInterface xysJavaScriptInterface;

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public WebView getWebView(){
        return mWebView;
    }
    public Map<String, String> getHeader(){
        return  mHeader;
    }

    public void loadUrl(String url) {
        // Reuses the header map already stored from an earlier load.
        loadUrl(url, null);
    }

    public void loadUrl(String url, String header) {
        if (!StringUtils.isEmpty(header)) {
            // The header argument is a JSON object string; each key becomes a request header.
            mHeader = JSON.parseObject(header, Map.class);
        }
        if (mHeader == null) {
            mHeader = new HashMap<>();
        }
        // Added on every load so the page can read the status bar height, which also means mHeader
        // is non-null from here on.
        mHeader.put("androidStatusBarHeight",String.valueOf(ViewUtils.getStatusBarHeight(getContext())));
        if (mHeader == null) {
            LogDataUtils.d("webview_url", "url:" + url);
            mWebView.loadUrl(url);
        } else {
            LogDataUtils.d("webview_url", "url:" + url + "\nheader:" + mHeader);
            mWebView.loadUrl(url, mHeader);
        }
    }

    public void init() {
        // Built on the application context from AppConfig, not this view's context.
        mWebView = new WebView(AppConfig.context);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        addView(mWebView);
        WebSettings webSetting = mWebView.getSettings();
        String userAgent = webSetting.getUserAgentString();
        // The user agent becomes the default string plus ";xys_app;", the package name, ";" and
        // the UMENG_CHANNEL metadata value.
        webSetting.setUserAgentString(userAgent + ";xys_app;" + AppInfoUtils.getAppPackageName() + ";" + AppInfoUtils.getAppMetaData("UMENG_CHANNEL"));
        LogDataUtils.d("WebView", "UserAgent == " + webSetting.getUserAgentString());
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAllowFileAccess(true);
        // Geolocation data is stored in the app's private "database" directory.
        webSetting.setGeolocationDatabasePath(AppConfig.context.getDir("database", Context.MODE_PRIVATE).getPath());
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setDomStorageEnabled(true);
        // Compatibility mode lets an HTTPS page load some HTTP content.
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        xysJavaScriptInterface = new ZhuJuJavaScriptInterface(getContext(),mWebView);
        // Page scripts reach the bridge as window.yzt.
        mWebView.addJavascriptInterface(xysJavaScriptInterface, "yzt");
    }

    public void onDestroy() {
        // Only the JavaScript bridge is released here; the WebView itself is left as is.
        if(xysJavaScriptInterface!=null)
            xysJavaScriptInterface.onDerstoy();
    }

}

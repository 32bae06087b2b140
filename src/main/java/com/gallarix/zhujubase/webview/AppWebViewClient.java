/*
 * Intercepts navigation and page-load events for a WebView hosted in a BaseActivity. On each
 * navigation it logs the URL, cancels empty URLs, and toggles the activity's full-screen mode when
 * the URL starts with the app's own HTTP base address. When a page finishes it closes the progress
 * indicator on the Activity given through setActivity and forwards the event to the listener.
 */
package com.gallarix.zhujubase.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallarix.p_base.utils.LogDataUtils;
import com.gallarix.p_base.utils.NetworkUtils;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.HttpUrlManager;

/**
 * WebView处理类
 */
public class AppWebViewClient extends WebViewClient {
    /**
     * 跳转指定Activity页面
     */
    public static final String TYPE_OPEN_PAGE = "open_page";

    /**
     * Set only through setActivity and used only to close the progress display, so it must be a
     * BaseActivity.
     */
    private Activity mActivity;

    private final BaseActivity baseActivity;

    private final WebViewListener mListener;

    private String mUrl;

    public AppWebViewClient(BaseActivity activity, WebViewListener listener) {
        mListener = listener;
        baseActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String  url) {
        LogDataUtils.d("TEST","WebViewUrl == "+url);

        // Stores the last requested URL.
        mUrl = url;

        if (TextUtils.isEmpty(mUrl)) {
            // Returning true cancels the navigation, so an empty URL loads nothing.
            return true;
        }

        // 使用WiFi代理时不传递地址
        String mWebViewUrl = "";
        // When a WiFi proxy is detected, an empty string is passed on to the base method instead
        // of the URL.
        if (!NetworkUtils.isWifiProxy()) {
            mWebViewUrl = url;
        }
        if(baseActivity!=null){
            String httpUrl = HttpUrlManager.getAppHttpUrl();
            // Pages under the app's own base address are shown full screen, any other page is not.
            baseActivity.setFullScreen(mUrl.startsWith(httpUrl));
        }
        return super.shouldOverrideUrlLoading(view, mWebViewUrl);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Closes the progress display only if setActivity was called.
        if (mActivity!=null) ((BaseActivity)mActivity).closeProgress();
        if (null != mListener) {
            mListener.onPageFinished(view, url);
        }
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The base implementation cancels the load on an SSL error.
        super.onReceivedSslError(view, handler, error);
    }

    public interface WebViewListener {
        /**
         * 页面加载完成回调
         *
         * @param view
         * @param url
         */
        void onPageFinished(WebView view, String url);

        /*** 结束Activity*/
        void finish();
    }

}

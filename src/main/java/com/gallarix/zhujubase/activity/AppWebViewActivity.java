/*
 * Shows a web page in the shared web view base, building its URL from the launching intent and
 * handling page events and file picks. installViews resolves the URL and header data before
 * handing over to the base installViews. onCreate subscribes to WebRouterEvent so an open_page
 * event routes to a native page, and the chrome client stores the pending file chooser callback.
 * onActivityResult later delivers the picked URIs to whichever callback is pending and clears it.
 */
package com.gallarix.zhujubase.activity;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.p_base.utils.NetworkUtils;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.base.BaseWebViewActivity;
import com.gallarix.zhujubase.event.web.WebRouterEvent;
import com.gallarix.zhujubase.network.HttpUrlManager;
import com.gallarix.zhujubase.utils.UrlUtil;
import com.gallarix.zhujubase.webview.AppWebChromeClient;

import java.io.File;

/**
 * webview的页面
 */

@Route(path = RouterMain.ACTIVITY_APP_WEB_VIEW)
public class AppWebViewActivity extends BaseWebViewActivity {
    private static final String TAG = "AppWebViewActivity";

    private String mUrl;
    private String mHeadGson;

    /**
     * Pending single-URI chooser callback; per result at most one of this and
     * mUploadCallbackAboveL is answered, then set to null.
     */
    private ValueCallback<Uri> mUploadMessage;
    /*5.0以上文件回调*/
    private ValueCallback<Uri[]> mUploadCallbackAboveL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置状态栏的高度
        updateStatusBarHeight();

        observerRxBus(WebRouterEvent.class,
                webRouterEvent -> {

                    openNewPage(webRouterEvent.getEventName(), webRouterEvent.getJson());
                });
        // The listener only stores callbacks; they are answered in onActivityResult, so each is
        // kept until request code 1 or 2 returns.
        mWebView.setWebChromeClient(new AppWebChromeClient(this, new AppWebChromeClient.OnWebChromeListener() {
            @Override
            public void onOpenFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
            }

            @Override
            public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {
                mUploadCallbackAboveL = filePathCallback;
            }
        }));
    }

    /**
     * Reads the mUrl extra; a relative path has double slashes collapsed and is joined to the app
     * base URL with one slash, e.g. base B without a trailing slash and path p//q give B/p/q.
     */
    @Override
    public void installViews() {

        if (getIntent().getExtras() != null) {
            mUrl = getIntent().getExtras().getString("mUrl");
        }
        if (!TextUtils.isEmpty(mUrl)) {
            String baseUrl = HttpUrlManager.getAppHttpUrl();
            if (!mUrl.startsWith("file://")) {
                if (!mUrl.startsWith("http://") && !mUrl.startsWith("https://")) {
                    mUrl = mUrl.replaceAll("//", "/");

                    if (baseUrl.endsWith("/")) {
                        mUrl = baseUrl + mUrl;
                    } else {
                        mUrl = baseUrl + File.separator + mUrl;
                    }
                }
            }


            // Header data is read only when a URL was supplied.
            mHeadGson = getIntent().getExtras().getString("mHeadGson");

            // When a Wi-Fi proxy is reported the URL is blanked, so getUrl returns an empty
            // string.
            if (NetworkUtils.isWifiProxy()) {
                mUrl = "";
            }
        }
        super.installViews();
        llBackContainer.setVisibility(View.VISIBLE);
    }

    public void openNewPage(String path, JSONObject map) {

        // Only open_page is handled; other event names do nothing.
        switch (path) {
            case "open_page":
                UrlUtil.turnToARoutePage4JO(map);
                break;
        }
    }

    @Override
    public String getUrl() {
        return mUrl;
    }


    @Override
    public String getHeadGson() {
        return mHeadGson;
    }

    @Override
    public boolean getCleanCookie() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 1 and 2 are answered; with no callback pending the result is dropped,
        // and a cancelled pick or missing data gives null.
        if (requestCode == 1 || requestCode == 2) {
            try {
                if (null == mUploadMessage && null == mUploadCallbackAboveL) {
                    return;
                }
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                // The multi-URI callback takes precedence when both are set.
                if (mUploadCallbackAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, data);
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Clip data fills one URI per item, but a non-null data string then replaces them with a
     * single URI; e.g. two clip items plus a data string yield one URI. The callback is cleared
     * after firing so it answers once.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 1 || requestCode == 2) && mUploadCallbackAboveL != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the cache including disk files and drops the view reference before the base
        // teardown runs.
        mWebView.clearCache(true);
        mWebView = null;
        super.onDestroy();
    }

}

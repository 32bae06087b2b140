package com.gallarix.zhujubase.base;

import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.databinding.ActivityBaseWebviewBinding;
import com.gallarix.zhujubase.utils.ViewUtils;

/**
 * A page that shows a web address (activity_base_webview): the web view with the app's JS bridge,
 * and a back bar above it that subclasses show. Subclasses name the address, its request headers
 * (JSON) and whether cookies are cleared first.
 */
public abstract class BaseWebViewActivity extends BaseActivity {
    protected ActivityBaseWebviewBinding binding;
    protected WebView mWebView;
    protected LinearLayout llBackContainer;

    public abstract String getUrl();

    public abstract String getHeadGson();

    public abstract boolean getCleanCookie();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_webview;
    }

    @Override
    public void installViews() {
        mTitleBar.setVisibility(View.GONE);
        binding = ActivityBaseWebviewBinding.bind(mNormalLayout.getChildAt(0));
        mWebView = binding.activityWebviewLayout.getWebView();
        mWebView.setWebViewClient(new WebViewClient());
        llBackContainer = binding.llBackContainer;
        llBackContainer.setOnClickListener(v -> onBackPressed());
        if (getCleanCookie()) {
            CookieManager.getInstance().removeAllCookies(null);
        }
        if (!TextUtils.isEmpty(getUrl())) {
            binding.activityWebviewLayout.loadUrl(getUrl(), getHeadGson());
        }
    }

    /**
     * The page runs under the status bar (it gets the bar's height in its request headers); the
     * back bar keeps clear of it.
     */
    protected void updateStatusBarHeight() {
        setFullScreen(true);
        llBackContainer.setPadding(llBackContainer.getPaddingLeft(), ViewUtils.getStatusBarHeight(this),
                llBackContainer.getPaddingRight(), llBackContainer.getPaddingBottom());
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        binding.activityWebviewLayout.onDestroy();
        binding.activityWebviewLayout.getWebView().destroy();
        super.onDestroy();
    }
}

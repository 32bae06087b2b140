/*
 * Checks AppWebViewActivity, the app's web page screen. A page's address is the server URL with a
 * relative path. An empty address opens nothing. The page can call the app through the JavaScript
 * interface registered as "yzt". It can also open an app route through a WebRouterEvent posted on
 * RxBus. webView() asserts the web screen is on top and then unwraps BaseWebView to the WebView,
 * whose shadow exposes the loaded URL, the evaluated script and the interfaces.
 */
package com.gallarix.zhujubase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.loginmodule.login.LoginActivity;
import com.gallarix.loginmodule.login.PasswordLoginActivity;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.web.WebRouterEvent;
import com.gallarix.zhujubase.webview.BaseWebView;
import com.gallarix.zhujubase.webview.ZhuJuJavaScriptInterface;

import org.junit.Test;

public class AppWebViewActivityTest extends AppTest {

    private WebView webView() {
        phone.top(AppWebViewActivity.class);
        return ((BaseWebView) phone.byId("activity_webview_layout")).getWebView();
    }

    @Test
    public void theAgreementLinkOpensTheAgreementPageOfTheServer() {
        open(RouterAccount.ACTIVITY_LOGIN).tap("《用户服务协议》");

        // The agreement link loads the server's h5 page into the web screen, which shows a 返回
        // button.
        assertEquals(phone.server.url() + "h5/user_agreement.html", shadowOf(webView()).getLastLoadedUrl());
        assertTrue(phone.texts().contains("返回"));
    }

    @Test
    public void anEmptyAddressOpensNothing() {
        open(RouterAccount.ACTIVITY_LOGIN);

        // An empty address leaves the login page on top.
        RouterMain.goToWeb("");
        phone.settle();

        phone.top(LoginActivity.class);
    }

    @Test
    public void thePageAsksTheAppForItsInfoAndThenGoesBack() {
        open(RouterAccount.ACTIVITY_LOGIN).tap("《隐私权政策》");
        WebView web = webView();
        ZhuJuJavaScriptInterface bridge = (ZhuJuJavaScriptInterface) shadowOf(web).getJavascriptInterface("yzt");

        bridge.getAppInfo();
        phone.settle();
        // getAppInfo answers by running setAppInfo with a JSON string that includes the app's
        // package name.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:setAppInfo('{"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"packageName\":\"com.gallarix.zhuju\""));

        // webGoBack closes the web page and returns to the login page.
        bridge.webGoBack(0);
        phone.settle();
        phone.top(LoginActivity.class);
    }

    @Test
    public void aPageOpensAnAppPageByItsRoute() {
        RouterMain.goToWeb("h5/privacy_policy.html");
        phone.settle();
        webView();

        JSONObject page = new JSONObject();
        page.put("path", RouterAccount.ACTIVITY_PASSWORD_LOGIN);
        // An open_page event carrying a route path opens that app page over the web page.
        RxBus.getDefault().post(new WebRouterEvent("open_page", page));
        phone.settle();

        phone.top(PasswordLoginActivity.class);
    }

    @Test
    public void onlyPagesOfTheAppsServerGetTheLoginToken() {
        loggedInAs("13800000000");
        RouterMain.goToWeb("h5/privacy_policy.html");
        phone.settle();
        WebView web = webView();
        ZhuJuJavaScriptInterface bridge = (ZhuJuJavaScriptInterface) shadowOf(web).getJavascriptInterface("yzt");
        // On a page of the app's server, getAppConfig includes the logged-in user's token.
        assertEquals("token-of-13800000000", JSONObject.parseObject(bridge.getAppConfig()).getString("apiToken"));

        web.loadUrl("https://example.com/page.html");
        // After an outside page is loaded, the same call leaves apiToken out.
        assertNull(JSONObject.parseObject(bridge.getAppConfig()).getString("apiToken"));
    }
}

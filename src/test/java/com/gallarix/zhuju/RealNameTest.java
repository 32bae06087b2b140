package com.gallarix.zhuju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belretra.esignsdk.EsignSdk;
import com.gallarix.index.MainActivity;
import com.gallarix.zhuju.activity.H6Activity;
import com.gallarix.zhuju.wallet.UserAuthActivity;
import com.gallarix.zhuju.wallet.WalletActivity;
import com.gallarix.zhujubase.utils.RechargeUtil;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Real-name auth and e-sign, from the wallet and from the candy recharge dialog. */
public class RealNameTest extends MineTest {

    /** What the face check and e-sign pages do when they are done: go to this address. */
    private void pageGoesTo(String url) {
        WebView web = (WebView) phone.byId("webview");
        // Calls the client the activity installed on the web view directly, as a navigation
        // started by the page would, so the activity's own address handling decides what happens.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        phone.settle();
    }

    @Test
    public void openingTheWalletAsksForRealNameAuthThenFaceCheckAndESign() {
        onMyMineTab();
        // With no real-name auth yet, the withdraw button shows a prompt instead of opening
        // anything.
        phone.tap("我的钱包").tapId("diamonds_withdraw_tv");
        assertTrue(phone.texts().contains("您还未认证个人信息，请先前往个人实名认证"));
        phone.tap("确定");

        phone.top(UserAuthActivity.class);
        phone.type("et_name", "林小橘").type("et_number", "110105194912310021").tap("下一步");
        // The first ID number is rejected before any request is sent; only the one ending in X
        // reaches auth/personal/face.
        assertToast("身份证号格式不正确");
        phone.type("et_number", "11010519491231002X").tap("下一步");
        assertEquals("林小橘", phone.server.last("auth/personal/face").param("realName"));

        H6Activity page = phone.top(H6Activity.class);
        assertEquals(phone.server.url() + "/h5/face_verify.html", shadowOf((WebView) phone.byId("webview")).getLastLoadedUrl());
        // The e-sign SDK has been set up with the app's configured id by the time the face page
        // opens.
        assertEquals("YOUR_ESIGN_APP_ID", ReflectionHelpers.getField(EsignSdk.getInstance(), "appId"));

        // The e-sign return address with tsignCode=0 moves the page on to the result page and sets
        // authState to done on the server.
        pageGoesTo("esign://demo/signBack?tsignCode=0");
        assertEquals(phone.server.url() + "/h5/auth_result.html", shadowOf((WebView) phone.byId("webview")).getLastLoadedUrl());
        assertEquals("done", phone.server.find("user", "userId", "10001").getString("authState"));

        // the result page's button opens the withdraw account dialog on the wallet
        pageGoesTo("yzt://showWithdrawPop");
        assertTrue(page.isFinishing() || page.isDestroyed());
        phone.top(WalletActivity.class);
        phone.tap("去开通");
        // The wallet now knows the user is verified, so 去开通 answers with a toast instead of
        // sending to auth again.
        assertToast("你已经实名认证了～");
    }

    @Test
    public void theRechargeDialogSendsMeToRealNameAuthWhenICannotPayYet() {
        // With authFace false on the wallet, confirming the payment in the recharge dialog leads
        // to UserAuthActivity instead of paying.
        phone.server.find("wallet", "userId", "10001").put("authFace", false);
        onMyMineTab();
        RechargeUtil.toRecharge(phone.top(MainActivity.class), false);
        phone.settle().tap("确认支付（6)").tap("确定");
        phone.top(UserAuthActivity.class);
    }
}

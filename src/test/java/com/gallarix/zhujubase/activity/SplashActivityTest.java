/*
 * Drives the splash screen's first-run consent flow through the Phone test host and checks where
 * each choice leads. Each test builds its own Phone, either booted with the consent dialog already
 * showing or bare and then launched. The After method shuts that Phone down. The tests check which
 * screen ends up on top, which requests the phone's server recorded, and the first-install flag
 * SDKInitManager reports: accepting consent clears it and declining leaves it set.
 */
package com.gallarix.zhujubase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gallarix.index.MainActivity;
import com.gallarix.loginmodule.login.LoginActivity;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.dialog.SplashDialog;
import com.gallarix.zhujubase.utils.SDKInitManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.host.Phone;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Every test must assign this, because shutdown() dereferences it after each test.
     */
    private Phone phone;

    @After
    public void shutdown() {
        phone.shutdown();
    }

    @Test
    public void firstRunAsksConsentAndAcceptingOpensTheLoginPageWhichLoggingInCloses() {
        phone = Phone.boot();
        assertTrue(phone.texts().containsAll(Arrays.asList("用户协议与隐私政策", "不同意", "同意")));

        phone.tap("同意");

        phone.top(LoginActivity.class);
        assertEquals(Arrays.asList("欢迎登录", "微信登录", "验证码登录", "密码登录", "我已阅读并同意《用户服务协议》和《隐私权政策》"),
                phone.texts());
        // Accepting consent must make the app load both its system config and the country list
        // from the server.
        assertNotNull(phone.server.last("api/sys/loadAppSysConfig"));
        assertNotNull(phone.server.last("api/sys/listOfCountries"));
        assertEquals(false, SDKInitManager.isFirstInstalled());

        // logging in leaves no login page under the main screen
        phone.tapId("img_check").tap("验证码登录").type("et_input_mobile_no", "13800000000").tap("获取验证码");
        // The code typed is the one the server issued for this number after the request-code tap,
        // so the login only succeeds if that request went out.
        phone.type("et_code", phone.server.codeFor("13800000000")).tap("登录");
        phone.top(MainActivity.class);
        // A null top after one back press means the stack held only the main screen.
        phone.back();
        assertNull(phone.top());
    }

    @Test
    public void decliningConsentClosesTheAppWithoutStartingIt() {
        phone = Phone.boot();

        phone.tap("不同意");

        assertNull(phone.top());
        assertTrue(SDKInitManager.isFirstInstalled());
        // Declining has to happen before any network call, so the server has recorded nothing at
        // all.
        assertTrue(phone.server.requests.isEmpty());
    }

    @Test
    public void aStoredLoginTokenOpensTheMainPage() {
        // Marks the app as past its first install before the launch below, so the splash goes
        // straight to the stored-login check.
        SharedPreferenceUtil.getInstance().putValue("isFirstInstalled", false);
        phone = new Phone();
        // The server's user record carries the same token that is saved locally, so the stored
        // login is one the server recognises.
        phone.server.find("user", "phone", "13800000000").put("token", "token-1");
        RXingUtils.saveLoginToken("token-1");

        phone.launch();

        phone.top(MainActivity.class);
    }

    @Test
    public void theConsentDialogComesBackAfterTheScreenTurnsAndAcceptingStillStartsTheApp() {
        phone = new Phone();
        // recreate() rebuilds the activity as a configuration change does, so the dialog looked up
        // below is the one the fragment manager restored.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().recreate().get();
        // Runs the posted main-looper work so the restored dialog is attached and has a view
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        SplashDialog dialog = (SplashDialog) splash.getSupportFragmentManager().findFragmentByTag(SplashDialog.class.getName());
        dialog.requireView().findViewById(R.id.tv_accept).performClick();

        assertEquals(false, SDKInitManager.isFirstInstalled());
        // Only the next started intent is checked, because this test drives the activity directly
        // instead of through a booted Phone.
        assertEquals(LoginActivity.class.getName(), shadowOf(phone.app).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Covers the two reset pages. Password reset takes the phone and a cookie from the code step as
 * route extras, so the test reads the cookie from the resetCookie record and first passes a
 * different one to see it refused. The new password must mix letters and digits, and the server
 * then stores its MD5. Changing the phone ends the session at the login page, and the new number
 * then logs in with the old password.
 */
package com.gallarix.loginmodule.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gallarix.AppTest;
import com.gallarix.index.MainActivity;
import com.gallarix.p_base.utils.MD5Util;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.arouter.RouterMain;

import org.junit.Test;

public class ResetActivitiesTest extends AppTest {

    @Test
    public void aNewPasswordNeedsTheCookieOfTheCodeStepAndMustMixLettersAndDigits() {
        phone.start(new Intent(phone.app, FindPasswordActivity.class));
        phone.type("et_input_mobile_no", "13800000000").tap("确定");
        assertEquals("2", phone.server.last("login/code").param("smsType"));
        // the app reads no answer of this step: the test takes the cookie the server handed out
        String cookie = phone.server.find("resetCookie", "phone", "13800000000").getString("cookie");
        ARouter.getInstance().build(RouterAccount.ACTIVITY_RESET_PASSWORD).withString("mobile", "13800000000")
                .withString("cookie", "cookie-of-someone-else").navigation();
        phone.settle().type("et_set_passwd", "abc12345").tap("确定");
        assertToast("验证已失效，请重新获取验证码");
        phone.back();

        ARouter.getInstance().build(RouterAccount.ACTIVITY_RESET_PASSWORD).withString("mobile", "13800000000")
                .withString("cookie", cookie).navigation();
        // The digits-only 123456 is refused under the letters-and-digits rule, while abc12345
        // passes.
        phone.settle().type("et_set_passwd", "123456").tap("确定");
        assertToast("密码需为6-16位字母和数字组合");

        phone.type("et_set_passwd", "abc12345").tap("确定");

        assertToast("修改成功");
        assertEquals(MD5Util.md5("abc12345"), phone.server.find("user", "phone", "13800000000").getString("password"));
    }

    @Test
    public void changingThePhoneEndsTheSessionAndShowsTheLoginPage() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN);
        // ResetPhoneActivity is opened by route while logged in. Confirming the code for the new
        // number clears the token, shows the login page and stores the new phone on user 10001.
        RouterAccount.ResetPhoneActivity();
        phone.settle().type("et_input_mobile_no", "13611112222").tap("获取验证码");

        phone.type("et_verify_code", phone.server.codeFor("13611112222")).tap("确定");

        phone.top(LoginActivity.class);
        assertEquals("", RXingUtils.getLoginToken());
        assertEquals("13611112222", phone.server.find("user", "userId", "10001").getString("phone"));

        // the new phone logs in with the password
        phone.tapId("img_check").tap("密码登录").type("et_input_mobile_no", "13611112222").type("et_passwd", "123456").tap("登录");
        phone.top(MainActivity.class);
        assertEquals("10001", RXingUtils.getUserId());
    }
}

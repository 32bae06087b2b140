/*
 * Covers code login. codeFor opens it from the login page with the agreement ticked, requests a
 * code and asserts that the server issued one; the tests then type a wrong code or the issued one.
 * A known number logs in and keeps its server record's token. An unknown number is created on the
 * server and sent to the avatar step of registration.
 */
package com.gallarix.loginmodule.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.gallarix.AppTest;
import com.gallarix.index.MainActivity;
import com.gallarix.loginmodule.regist.RegisterUploadAvatarActivity;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterAccount;

import org.junit.Test;

public class PhoneLoginActivityTest extends AppTest {

    private void codeFor(String phoneNo) {
        open(RouterAccount.ACTIVITY_LOGIN).tapId("img_check").tap("验证码登录");
        phone.type("et_input_mobile_no", phoneNo).tap("获取验证码");
        assertNotNull(phone.server.codeFor(phoneNo));
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndTheRightOneOpensTheMainPage() {
        codeFor("13800000000");

        phone.type("et_code", "000000").tap("登录");
        assertToast("验证码错误");
        phone.top(PhoneLoginActivity.class);

        // The stored login token must equal the token on the user's server record.
        phone.type("et_code", phone.server.codeFor("13800000000")).tap("登录");
        phone.top(MainActivity.class);
        assertEquals(phone.server.find("user", "phone", "13800000000").getString("token"), RXingUtils.getLoginToken());
    }

    @Test
    public void aNewPhoneNumberGoesOnToRegistration() {
        codeFor("13900000001");

        phone.type("et_code", phone.server.codeFor("13900000001")).tap("登录");

        phone.top(RegisterUploadAvatarActivity.class);
        assertNotNull(phone.server.find("user", "phone", "13900000001"));
    }
}

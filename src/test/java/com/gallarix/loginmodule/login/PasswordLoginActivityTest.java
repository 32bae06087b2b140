/*
 * Covers password login through passwordLogin, which ticks the agreement, opens 密码登录 and submits a
 * number and password. The tests then check where each kind of account ends up: a wrong password,
 * an account whose server record has no password, an unknown number, and an account that must bind
 * a phone first.
 */
package com.gallarix.loginmodule.login;

import static org.junit.Assert.assertEquals;

import com.gallarix.AppTest;
import com.gallarix.index.MainActivity;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterAccount;

import org.junit.Test;

public class PasswordLoginActivityTest extends AppTest {

    private void passwordLogin(String phoneNo, String password) {
        open(RouterAccount.ACTIVITY_LOGIN).tapId("img_check").tap("密码登录");
        phone.type("et_input_mobile_no", phoneNo).type("et_passwd", password).tap("登录");
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneOpensTheMainPage() {
        passwordLogin("13800000000", "654321");
        assertToast("密码错误");
        phone.top(PasswordLoginActivity.class);

        phone.type("et_passwd", "123456").tap("登录");
        phone.top(MainActivity.class);
        assertEquals("10001", RXingUtils.getUserId());
    }

    @Test
    public void anAccountMadeByCodeLoginHasNoPasswordAndIsToldSo() {
        // Removing the password field from the server's user record makes the account code-only,
        // and the login answers with advice to use code login.
        phone.server.find("user", "phone", "13800000000").remove("password");
        passwordLogin("13800000000", "123456");

        assertToast("该账号未设置密码，请用验证码登录");
        phone.top(PasswordLoginActivity.class);
    }

    @Test
    public void anUnknownNumberIsOfferedRegistrationBySms() {
        passwordLogin("13911112222", "123456");

        phone.tap("立即注册");

        phone.top(SMSLoginActivity.class);
    }

    @Test
    public void anAccountWithoutPhoneBindsOneBeforeTheMainPage() {
        // This number's login leads to BindPhoneActivity. The phone bound with the code sent to it
        // is then stored on user 10002.
        passwordLogin("13800000002", "123456");
        phone.top(BindPhoneActivity.class);

        phone.type("et_input_mobile_no", "13722223333").tap("获取验证码");
        phone.type("et_code", phone.server.codeFor("13722223333")).tap("绑定");

        phone.top(MainActivity.class);
        assertEquals("13722223333", phone.server.find("user", "userId", "10002").getString("phone"));
    }
}

package com.gallarix.zhuju.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gallarix.loginmodule.login.LoginActivity;
import com.gallarix.zhuju.MineTest;
import com.gallarix.zhujubase.RXingUtils;

import org.junit.Test;

/** Settings, then account and security: the bound phone, changing it, deleting the account. */
public class AccountSecurityActivityTest extends MineTest {

    @Test
    public void thePhoneIsChangedOnTheLoginModulesPage() {
        onMyMineTab();
        phone.tap("设置").tap("账号与安全");
        assertEquals("13800000000", text("tv_phone"));

        phone.tap("更换手机号").type("et_input_mobile_no", "13611112222").tap("获取验证码");
        // codeFor returns the code the server issued for the new number, so the change is
        // accepted.
        phone.type("et_verify_code", phone.server.codeFor("13611112222")).tap("确定");
        assertEquals("13611112222", phone.server.find("user", "userId", "10001").getString("phone"));
    }

    @Test
    public void deletingTheAccountRemovesItAtTheServerAndShowsTheLoginPage() {
        onMyMineTab();
        phone.tap("设置").tap("账号与安全").tap("注销账号").tap("确认注销");

        assertEquals("10001", phone.server.last("cancel/account").param("canUid"));
        // After cancel/account the user record is gone from the server, so find returns null.
        assertNull(phone.server.find("user", "userId", "10001"));
        assertEquals("账号已注销", phone.toast());
        phone.top(LoginActivity.class);
        // Deletion clears the stored token to an empty string and sends the app to LoginActivity.
        assertEquals("", RXingUtils.getLoginToken());
    }
}

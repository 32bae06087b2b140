/*
 * Checks the login page's entries. 验证码登录 stays on the page with a toast until img_check ticks the
 * agreement, and after that it and 密码登录 open their pages. 微信登录 without that app installed only
 * toasts.
 */
package com.gallarix.loginmodule.login;

import com.gallarix.AppTest;
import com.gallarix.zhujubase.arouter.RouterAccount;

import org.junit.Test;

public class LoginActivityTest extends AppTest {

    @Test
    public void eachWayInWaitsForTheAgreementThenOpensItsPage() {
        open(RouterAccount.ACTIVITY_LOGIN);

        phone.tap("验证码登录");
        assertToast("请先阅读并同意用户服务协议和隐私权政策");
        phone.top(LoginActivity.class);

        phone.tapId("img_check").tap("验证码登录");
        phone.top(PhoneLoginActivity.class);
        phone.back().tap("密码登录");
        phone.top(PasswordLoginActivity.class);
    }

    @Test
    public void weChatLoginWithoutWeChatInstalledAsksToInstallIt() {
        open(RouterAccount.ACTIVITY_LOGIN).tapId("img_check").tap("微信登录");

        assertToast("请安装微信应用");
        phone.top(LoginActivity.class);
    }
}

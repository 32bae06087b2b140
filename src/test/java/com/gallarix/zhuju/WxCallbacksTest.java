/*
 * Plays the WeChat app answering the app's wxapi activities after a login request and after a
 * payment. weChatAnswers() builds the answer the way the SDK expects, putting the response into a
 * bundle and adding the sender package, SDK version, content and checksum extras, and then starts
 * the entry activity with it. The login test installs a package named as WeChat, seeds a server
 * grant for the code and checks that the answer logs in through wechat/login. The payment test
 * starts the answer while a chat is open and checks it is handled over that chat.
 */
package com.gallarix.zhuju;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.index.MainActivity;
import com.gallarix.message.activity.ConversationActivity;
import com.gallarix.zhuju.wxapi.WXEntryActivity;
import com.gallarix.zhuju.wxapi.WXPayEntryActivity;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.arouter.RouterMessage;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

/** The WeChat app answers a login and a payment through the app's wxapi activities. */
public class WxCallbacksTest extends MineTest {

    /** Starts the entry activity with the answer as the WeChat app sends it (the SDK's own bundle and checksum). */
    private void weChatAnswers(Class<?> entry, BaseResp resp) {
        Bundle answer = new Bundle();
        // The response writes its own fields into the bundle, so the entry activity reads back the
        // same errCode, code and state.
        resp.toBundle(answer);
        // The content, SDK version and package given here are the same values the checksum extra
        // below is built from.
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        phone.start(new Intent().setClassName(phone.app, entry.getName()).putExtras(answer)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", b.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token"));
    }

    @Test
    public void aWeChatLoginAnswerLogsMeInOnTheLoginPage() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        // The login page only starts a WeChat login when a package with this name is installed, so
        // one with a dummy signature is added.
        shadowOf(phone.app.getPackageManager()).installPackage(weChat);
        JSONObject grant = new JSONObject();
        grant.put("code", "wx-code-1");
        grant.put("userId", "10001");
        // The server's grant ties the code wx-code-1 to user 10001, which is what wechat/login
        // looks up.
        phone.server.records("wxAuthCode").add(grant);
        open(RouterAccount.ACTIVITY_LOGIN);
        // img_check ticks the agreement box before the WeChat button is tapped.
        phone.tapId("img_check").tapId("tv_wx_login");

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        resp.state = "login";
        weChatAnswers(WXEntryActivity.class, resp);

        assertEquals("wx-code-1", phone.server.last("wechat/login").param("code"));
        phone.top(MainActivity.class);
        // Being logged in means the stored login token is the one the server gave user 10001.
        assertEquals(phone.server.find("user", "userId", "10001").getString("token"), RXingUtils.getLoginToken());
    }

    @Test
    public void aWeChatPayAnswerReachesTheChatThatWaitsForIt() {
        onMyMineTab();
        RouterMessage.ConversationActivity("10002", "阿桔", false);
        phone.settle().top(ConversationActivity.class);

        PayResp resp = new PayResp();
        // A cancelled payment only shows a toast; the chat stays on top and no page replaces it.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-prepay-1";
        resp.extData = "{\"tag\":\"buy\"}";
        weChatAnswers(WXPayEntryActivity.class, resp);

        assertToast("取消支付");
        phone.top(ConversationActivity.class);
    }
}

package com.gallarix.dynamicmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallarix.AppTest;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.arouter.RouterMain;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** An activity's page, from a tap on the home tab's list. */
@Config(qualifiers = "w360dp-h740dp")
public class GameDetailActivityTest extends AppTest {

    @Before
    public void login() {
        loggedInAs("13800000000");
    }

    @Test
    public void aTapOnTheHomeListOpensTheActivityAndSigningUpJoinsIt() {
        open(RouterMain.ACTIVITY_MAIN).tapId("img_close").tap("周日羽毛球");
        assertEquals("302", phone.top(GameDetailActivity.class).getIntent().getStringExtra("gameId"));
        assertTrue(phone.screenText(), phone.texts().contains("上海市徐汇区体育馆"));

        phone.tapId("tv_enter_game");

        assertToast("报名成功～");
        assertTrue(phone.server.find("partner", "id", "302").getJSONArray("partnerUserIds").contains("10001"));
    }

    @Test
    public void aPaidActivityAsksForThePaymentWhichNeedsWeChat() {
        phone.server.find("partner", "id", "302").put("amount", "30");
        RouterDynamic.GameDetailActivity("302");
        phone.settle().tapId("tv_enter_game");

        phone.top(GamePayActivity.class);
        assertEquals("unpaid", phone.server.records("payOrder").get(0).getString("status"));
        phone.tap("确认支付(¥30)");
        assertToast("请安装微信进行支付！");
    }
}

/*
 * Opens activity 302's detail page and walks three flows. The first signs up and then joins the
 * group chat. The second is a paid sign-up, which creates an unpaid order and stops at payment.
 * The third shares to a mutual follower's chat and then to WeChat. The class runs on a fixed
 * screen size, and each test first logs in as 10001. pause() zeroes the page's static last-click
 * time instead of sleeping, so the next tap is not dropped.
 */
package com.gallarix.dynamicmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.message.activity.ConversationActivity;
import com.gallarix.message.activity.GroupCreateActivity;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.utils.FastClickUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** An activity's page, from a tap on the home tab's list. */
@Config(qualifiers = "w360dp-h740dp")
public class GameDetailActivityTest extends AppTest {

    @Before
    public void login() {
        loggedInAs("13800000000");
    }

    /** A person's pause between taps: the page drops a tap within 500 ms of the last, by the wall clock. */
    private void pause() {
        ReflectionHelpers.setStaticField(FastClickUtils.class, "lastClickTime", 0L);
    }

    @Test
    public void aTapOnTheHomeListOpensTheActivityAndSigningUpJoinsIt() {
        open(RouterMain.ACTIVITY_MAIN).tapId("img_close").tap("周日羽毛球");
        // The home list hands the activity id to the page as the string extra gameId.
        assertEquals("302", phone.top(GameDetailActivity.class).getIntent().getStringExtra("gameId"));
        assertTrue(phone.screenText(), phone.texts().containsAll(List.of("上海市徐汇区体育馆", "1人已报名 >", "联系发起人", "分享")));

        // The sign-up button carries the fee; at ¥0 it joins directly, unlike the paid case below.
        phone.tap("报名(¥0)");

        assertToast("报名成功～");
        assertTrue(phone.server.find("partner", "id", "302").getJSONArray("partnerUserIds").contains("10001"));
        // the activity's group chat takes the new one in; both who signed up are counted and listed
        pause();
        phone.tap("加入群聊");
        String groupId = phone.server.find("partner", "id", "302").getString("groupId");
        // The chat opens with the group's id passed as the mHisAccid extra.
        assertEquals(groupId, phone.top(ConversationActivity.class).getIntent().getStringExtra("mHisAccid"));
        assertTrue(phone.server.find("group", "groupId", groupId).getJSONArray("memberIds").contains("10001"));
        pause();
        // The count was 1 before; 10001's sign-up makes it 2, and the list shows both names.
        phone.back().tap("2人已报名 >");
        assertTrue(phone.screenText(), phone.texts().containsAll(List.of("阿桔", "小橘")));
    }

    @Test
    public void aPaidActivityAsksForThePaymentWhichNeedsWeChat() {
        // Setting the amount to 30 sends the same sign-up button to the pay page instead.
        phone.server.find("partner", "id", "302").put("amount", "30");
        RouterDynamic.GameDetailActivity("302");
        phone.settle().tapId("tv_enter_game");

        phone.top(GamePayActivity.class);
        assertEquals("unpaid", phone.server.records("payOrder").get(0).getString("status"));
        phone.tap("确认支付(¥30)");
        // The order is created unpaid before any payment, and with no WeChat installed, confirming
        // ends in a toast.
        assertToast("请安装微信进行支付！");
    }

    @Test
    public void itIsSharedToAFriendsChatAndWeChatIsNotThere() {
        // Both users follow each other before the share picker opens, so 阿桔 is there to tap.
        phone.server.find("user", "userId", "10001").put("follows", Arrays.asList("10002"));
        phone.server.find("user", "userId", "10002").put("follows", Arrays.asList("10001"));
        RouterDynamic.GameDetailActivity("302");
        phone.settle().tapId("tv_share").tapId("tv_share_friend").wait(1000);
        phone.top(GroupCreateActivity.class);
        phone.tap("阿桔").tap("分享好友");

        assertToast("分享成功！");
        assertEquals("302", phone.server.last("user/share/friend").param("shareId"));
        JSONObject card = phone.server.records("imMessage").get(0);
        assertEquals("10002", card.getString("targetId"));
        // The share goes out as one chat message of the custom activity-card type, addressed to
        // 10002.
        assertEquals("OCM:shareFriendActivity", card.getString("objectName"));

        // no WeChat on this phone: the SDK refuses the card and nothing leaves the page
        phone.top(GameDetailActivity.class);
        phone.tapId("tv_share").tapId("tv_share_wechat").wait(1000);
        phone.top(GameDetailActivity.class);
        assertTrue(phone.otherApps.isEmpty());
    }
}

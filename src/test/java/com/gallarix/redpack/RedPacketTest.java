package com.gallarix.redpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.message.ImPeer;
import com.gallarix.message.activity.ConversationActivity;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.arouter.RouterMessage;
import com.gallarix.zhujubase.network.entity.dynamic.RedPkgDetailBean;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;

import org.junit.Test;

import stubs.server.StandInServer;

/** Red packets in the chat: send one (private, lucky or exclusive in a group), grab one, see who got what. */
public class RedPacketTest extends AppTest {
    /**
     * The group id used both when seeding the group and when opening group chats.
     */
    private static final String GROUP = "rg-weekend-games";

    /**
     * 小橘 (10001, 100 candy) on the messages tab, having seen her profile on the mine tab; 阿桔
     * (10002) has 50 candy; both in GROUP.
     */
    private void loggedIn() {
        loggedInAs("13800000000");
        UserLoginInfo account = new UserLoginInfo();
        account.setToken(RXingUtils.getLoginToken());
        UserLoginInfo.LoginInfo me = new UserLoginInfo.LoginInfo();
        me.setUid("10001");
        account.setUserInfo(me);
        RXingUtils.saveLoginAccount(account);
        open(RouterMain.ACTIVITY_MAIN).tap("我的").tap("消息");
        phone.server.records("wallet").add(JSONObject.parseObject("{\"userId\":\"10002\",\"candyNum\":50}"));
        phone.server.records("group").add(JSONObject.parseObject(
                "{\"groupId\":\"" + GROUP + "\",\"groupName\":\"周末局\",\"memberIds\":[\"10001\",\"10002\"]}"));
    }

    private void chatWith(String targetId, String title, boolean group) {
        RouterMessage.ConversationActivity(targetId, title, group);
        phone.settle().top(ConversationActivity.class);
    }

    private double candyOf(String userId) {
        // Reads the balance from the server's wallet record, not from the screen, so the checks
        // see what the server charged or paid.
        return phone.server.find("wallet", "userId", userId).getDoubleValue("candyNum");
    }

    @Test
    public void aPrivatePacketIsSentFromTheChatAndShowsThere() {
        loggedIn();
        chatWith("10002", "阿桔", false);

        phone.tapId("img_more").tapId("rl_base_redpack_container");
        // Eleven digits exceed the per-send cap of 10000, which gives only a toast; the next type
        // replaces the field, so "20" is what gets sent.
        phone.type("et_count", "12345678901").tap("塞进红包");
        assertToast("糖币总数每次不能超过10000个");
        phone.type("et_count", "20").type("et_msg", "请你喝奶茶").tap("塞进红包");

        StandInServer.Request send = phone.server.last("red/packet/exclusive/send");
        assertEquals("10002", send.param("targetUserId"));
        assertEquals("20", send.param("candyCoin"));
        // scenarioType 1 marks a private exclusive packet; the group exclusive test expects 3.
        assertEquals("1", send.param("scenarioType"));
        assertToast("红包发送成功");
        // 100 minus the 20 sent leaves 80.
        assertEquals(80, candyOf("10001"), 0);
        phone.wait(1000);
        assertTrue(phone.texts().toString(), phone.texts().contains("请你喝奶茶"));
        assertTrue(phone.texts().contains("专属红包"));
    }

    @Test
    public void aPacketFromThePeerIsGrabbedAndItsDetailListsWhoGotWhat() {
        loggedIn();
        ImPeer peer = new ImPeer(phone.server, "10002");
        // An exclusive packet of 8 candy from the peer to 10001, with redType false; the random
        // group packet later uses true.
        JSONObject packet = JSONObject.parseObject("{\"scenarioType\":1,\"targetUserId\":\"10001\",\"candyCoin\":\"8\",\"dsc\":\"周末愉快\",\"redType\":false}");
        peer.api("red/packet/exclusive/send", packet);
        phone.wait(1000);
        chatWith("10002", "阿桔", false);

        phone.tap("周末愉快");
        assertTrue(phone.texts().contains("阿桔的红包"));
        phone.tapId("view_open");
        assertTrue(phone.texts().contains("8"));
        // 100 plus the 8 grabbed gives 108.
        assertEquals(108, candyOf("10001"), 0);
        // the chat tells both sides that the packet was taken
        assertEquals("OCM:RedPacketTip", phone.server.last("im/send").param("objectName"));

        phone.tapId("img_close");
        // The tip message must not show as its object name in brackets.
        assertFalse(phone.texts().contains("[OCM:RedPacketTip]"));
        phone.tap("周末愉快");
        phone.top(RedPkgDetailActivity.class);
        assertTrue(phone.texts().contains("小橘"));
        assertTrue(phone.texts().contains("8糖币"));
        // One of one share taken and 8 of 8 candy, since this exclusive packet has a single taker.
        assertTrue(phone.texts().contains("已领取1/1个，共8/8糖币"));
    }

    @Test
    public void aGroupLuckyPacketHasNoMoreSharesThanMembersAndAShortWalletOffersRecharge() {
        loggedIn();
        chatWith(GROUP, "周末局", true);
        phone.tapId("img_more").tapId("rl_base_redpack_container");
        // The seeded group has two members.
        assertTrue(phone.texts().contains("共2人"));

        phone.type("et_count", "5");
        // Typing 5 shares in a two-member group is clamped to 2.
        assertEquals("2", ((EditText) phone.byId("et_count")).getText().toString());
        // A total of 300 is more than the sender's balance of 100; the recharge link must then
        // open the recharge page.
        phone.type("et_total", "300").tapId("tv_recharge");
        assertTrue(phone.texts().contains("糖币充值"));
    }

    @Test
    public void aGroupExclusivePacketGoesToTheMemberPickedFromTheGroup() {
        loggedIn();
        chatWith(GROUP, "周末局", true);
        phone.tapId("img_more").tapId("rl_base_redpack_container");

        // Sending with no receiver picked only shows a toast.
        phone.tap("专属红包").tap("塞进红包");
        assertToast("请选择发送对象");
        phone.tap("选择领取人");
        phone.top(GameTransHostActivity.class);
        // The member list is fetched by the chat group id.
        assertEquals(GROUP, phone.server.last("group/member/list").param("rongGroupId"));
        phone.tap("阿桔").tap("确定");
        phone.type("et_exclusive_count", "5").tap("塞进红包");

        StandInServer.Request send = phone.server.last("red/packet/exclusive/send");
        assertEquals("10002", send.param("targetUserId"));
        assertEquals(GROUP, send.param("chatGroupId"));
        // scenarioType 3 marks a group exclusive packet, with chatGroupId naming the group.
        assertEquals("3", send.param("scenarioType"));
        assertToast("红包发送成功");
    }

    @Test
    public void anExpiredPacketSaysSo() {
        loggedIn();
        ImPeer peer = new ImPeer(phone.server, "10002");
        peer.api("red/packet/random/send", JSONObject.parseObject(
                "{\"scenarioType\":3,\"chatGroupId\":\"" + GROUP + "\",\"redPacketNum\":\"2\",\"candyCoin\":\"6\",\"dsc\":\"昨天的\",\"redType\":true}"));
        // Backdates the only packet record by 25 hours so it counts as expired; the test relies on
        // the expiry limit being under 25 hours.
        phone.server.records("redPacket").get(0).put("sentTime", System.currentTimeMillis() - 25L * 3600 * 1000);
        phone.wait(1000);
        chatWith(GROUP, "周末局", true);

        assertTrue(phone.texts().contains("已过期"));
        phone.tap("昨天的");
        assertToast("红包已过期");
    }

    @Test
    public void aPacketsDetailPassedThroughAParcelKeepsItsIdPayFlagAndTakers() {
        RedPkgDetailBean detail = JSON.parseObject(
                "{\"redPackageId\":\"rp-1\",\"pay\":true,\"userList\":[{\"nickName\":\"阿桔\",\"candyCoin\":\"8\"}]}", RedPkgDetailBean.class);
        Parcel parcel = Parcel.obtain();
        detail.writeToParcel(parcel, 0);
        // Resets the read position to the start so CREATOR reads from the first byte written.
        parcel.setDataPosition(0);

        RedPkgDetailBean received = RedPkgDetailBean.CREATOR.createFromParcel(parcel);

        assertEquals("rp-1", received.getRedPackageId());
        assertTrue(received.isPay());
        assertEquals("阿桔", received.getUserList().get(0).getNickName());
        // Returns the pooled Parcel taken by obtain.
        parcel.recycle();
    }
}

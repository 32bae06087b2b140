/*
 * Covers group chats end to end against the test server. Helpers seed mutual follows and a saved
 * local account, and the second helper can also seed a group with a chosen creator and open its
 * chat after peer 10002 writes in it. Each test acts through the UI and then checks two things. It
 * checks the server's group record and the notices peer 10002 received as OCM command messages.
 * Tests cover creation, invite and remove, mute, rename, quit, a non-creator's limits, and sharing
 * a moment to a friend.
 */
package com.gallarix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.message.activity.ConversationActivity;
import com.gallarix.message.activity.GroupCreateActivity;
import com.gallarix.message.activity.GroupCreateStep2Activity;
import com.gallarix.message.activity.GroupInfoActivity;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;

import io.rong.message.TextMessage;

import org.junit.Test;

/** Groups: create one from the messages tab, invite and remove from its info page, share to friends. */
public class GroupsTest extends AppTest {

    /** 小橘 (10001) with friends (who follow each other) 阿桔 (10002) and 小林 (10003), logged in, on the messages tab. */
    private void onTheMessagesTab() {
        // Adds user 10003, makes 10001 follow both 10002 and 10003, and has each follow 10001
        // back; 10002's follows are overwritten to hold only 10001.
        phone.server.records("user").add(JSONObject.parseObject(
                "{\"userId\":\"10003\",\"userName\":\"13800000003\",\"nickName\":\"小林\",\"gender\":0,\"follows\":[\"10001\"]}"));
        phone.server.find("user", "userId", "10001").put("follows", JSONArray.parseArray("[\"10002\",\"10003\"]"));
        phone.server.find("user", "userId", "10002").put("follows", JSONArray.parseArray("[\"10001\"]"));
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN).tap("消息");
        // Stores an account with the current token and uid 10001 so the local login matches the
        // server-side user.
        UserLoginInfo account = new UserLoginInfo();
        account.setToken(RXingUtils.getLoginToken());
        UserLoginInfo.LoginInfo me = new UserLoginInfo.LoginInfo();
        me.setUid("10001");
        account.setUserInfo(me);
        RXingUtils.saveLoginAccount(account);
    }

    @Test
    public void aGroupMadeFromThePlusButtonShowsInTheListAndItsMembersGetTheNotice() {
        onTheMessagesTab();
        // Creating the peer gets 10002 an IM token; received() later reads everything delivered to
        // it from the start.
        ImPeer aJu = new ImPeer(phone.server, "10002");

        phone.tapId("img_add").top(GroupCreateActivity.class);
        // Searching "林" must narrow the friend list to 10003's name only; going back and reopening
        // the picker clears the filter.
        phone.type("et_content", "林").tapId("tv_search");
        assertTrue(phone.texts().contains("小林"));
        assertFalse(phone.texts().contains("阿桔"));
        phone.back().tapId("img_add").top(GroupCreateActivity.class);
        // The button label counts the chosen friends, 2 here; the creator is not in that count but
        // is the first id in the group's memberIds.
        phone.tap("阿桔").tap("小林").tap("发起群聊(2)").top(GroupCreateStep2Activity.class);
        // Two one-second waits let creation and its IM notices finish before the server record and
        // the list are inspected.
        phone.type("edit_name_info", "周末局").tapId("tv_confirm").wait(1000).wait(1000);

        JSONObject group = phone.server.find("group", "groupName", "周末局");
        assertEquals(JSONArray.parseArray("[\"10001\",\"10002\",\"10003\"]"), group.getJSONArray("memberIds"));
        assertTrue(phone.texts().contains("周末局"));
        // The creation notice reaches 10002 as a message whose object name starts with
        // OCM:createGroup and whose content names 10003's nickname.
        assertTrue(aJu.received().stream().anyMatch(m -> m.startsWith("OCM:createGroup") && m.contains("小林")));

        phone.tap("周末局").top(ConversationActivity.class);
        // The group chat must show the invite line naming both invitees; the screen texts are the
        // failure message.
        assertTrue(phone.texts().toString(), phone.texts().contains("你邀请了阿桔、小林加入群聊"));
    }

    /** The group 周末局 of 小橘 and 阿桔, in which 阿桔 has written; its chat is open. */
    private ImPeer groupChatOpen() {
        // Defaults the creator to 10001, so the app's user owns the seeded group.
        return groupChatOpen("10001");
    }

    /**
     * The group record is added before login so the tab's list load can see it. Its fixed groupId
     * is the target of 10002's message and of every later lookup. mutedIds starts empty so the
     * mute test can check for emptiness after unmuting.
     */
    private ImPeer groupChatOpen(String creator) {
        phone.server.records("group").add(JSONObject.parseObject("{\"groupId\":\"9f2c4e7a1b3d4c5e8f60718293a4b5c6\",\"groupName\":\"周末局\","
                + "\"createUserId\":\"" + creator + "\",\"memberIds\":[\"10001\",\"10002\"],\"mutedIds\":[]}"));
        onTheMessagesTab();
        ImPeer aJu = new ImPeer(phone.server, "10002");
        aJu.send(ImPeer.GROUP, "9f2c4e7a1b3d4c5e8f60718293a4b5c6", TextMessage.obtain("今晚谁来"));
        phone.wait(1000).wait(1000);
        phone.tap("周末局").top(ConversationActivity.class);
        return aJu;
    }

    @Test
    public void theInfoPageInvitesAFriendAndRemovesAMember() {
        ImPeer aJu = groupChatOpen();
        phone.tapId("iv_setting").top(GroupInfoActivity.class);
        // The title shows the member count, two from the seeded memberIds.
        assertTrue(phone.texts().contains("周末局(2)"));

        phone.tap("邀请").top(GroupCreateActivity.class);
        // Tapping a current member chooses nothing, so after also tapping 10003 the label reads
        // 邀请好友(1).
        phone.tap("阿桔");  // already a member: not chosen
        phone.tap("小林").tap("邀请好友(1)").wait(500);
        assertToast("邀请成功！");
        assertTrue(phone.server.find("group", "groupId", "9f2c4e7a1b3d4c5e8f60718293a4b5c6").getJSONArray("memberIds").contains("10003"));

        // Asserts the info page is back on top once the invite finishes.
        phone.top(GroupInfoActivity.class);
        phone.tap("移除").top(GroupCreateActivity.class);
        // In remove mode the picker does not show the invite label.
        assertFalse(phone.texts().contains("邀请"));
        phone.tap("小林").tap("移除成员(1)").wait(500);
        assertToast("移除成功！");
        assertFalse(phone.server.find("group", "groupId", "9f2c4e7a1b3d4c5e8f60718293a4b5c6").getJSONArray("memberIds").contains("10003"));
        // Both membership changes are announced to 10002 as OCM command messages naming 10003's
        // nickname.
        assertTrue(aJu.received().stream().anyMatch(m -> m.startsWith("OCM:joinGroup") && m.contains("小林")));
        assertTrue(aJu.received().stream().anyMatch(m -> m.startsWith("OCM:kickingGroup") && m.contains("小林")));
    }

    @Test
    public void theInfoPageMutesRenamesAndQuits() {
        ImPeer aJu = groupChatOpen();
        phone.tapId("iv_setting").top(GroupInfoActivity.class);

        // After each tap of img_status, its selected state must match whether 10001 is in the
        // server's mutedIds; the second tap empties the list.
        phone.tapId("img_status").wait(300);
        assertTrue(phone.byId("img_status").isSelected());
        assertTrue(phone.server.find("group", "groupId", "9f2c4e7a1b3d4c5e8f60718293a4b5c6").getJSONArray("mutedIds").contains("10001"));
        phone.tapId("img_status").wait(300);
        assertFalse(phone.byId("img_status").isSelected());
        assertTrue(phone.server.find("group", "groupId", "9f2c4e7a1b3d4c5e8f60718293a4b5c6").getJSONArray("mutedIds").isEmpty());

        // Opens the name editor, types the new name and submits; the server's record and 10002's
        // OCM:GroupModifyName notice must both carry it.
        phone.tapId("tv_group_name").type("et_content", "周六剧本局").tapId("tv_submit").wait(1000);
        assertEquals("周六剧本局", phone.server.find("group", "groupId", "9f2c4e7a1b3d4c5e8f60718293a4b5c6").getString("groupName"));
        assertTrue(aJu.received().stream().anyMatch(m -> m.startsWith("OCM:GroupModifyName") && m.contains("周六剧本局")));

        phone.top(GroupInfoActivity.class);
        phone.tapId("tv_quit").wait(500);
        assertToast("退出成功！");
        assertFalse(phone.server.find("group", "groupId", "9f2c4e7a1b3d4c5e8f60718293a4b5c6").getJSONArray("memberIds").contains("10001"));
        // After quitting and going back to the list, neither the old nor the new name may show, so
        // the conversation left the list.
        phone.back().wait(1000).wait(1000);
        assertFalse(phone.texts().toString(), phone.texts().contains("周末局") || phone.texts().contains("周六剧本局"));
        assertTrue(aJu.received().stream().anyMatch(m -> m.startsWith("OCM:quitGroup") && m.contains("小橘")));
    }

    @Test
    public void aMemberWhoDidNotCreateTheGroupCanNeitherRenameItNorRemoveMembers() {
        // With 10002 as creator, the app's user 10001 is a plain member.
        groupChatOpen("10002");
        phone.tapId("iv_setting").top(GroupInfoActivity.class);
        assertFalse(phone.texts().contains("移除"));
        // Tapping the name as a non-creator must leave the info page on top, so no rename editor
        // opened.
        phone.tapId("tv_group_name");
        phone.top(GroupInfoActivity.class);

        // Confirming with nobody chosen warns, and no group/invite request reaches the server.
        phone.tap("邀请").tapId("tv_create");
        assertToast("请选择用户对象");
        assertEquals(null, phone.server.last("group/invite"));
    }

    @Test
    public void aMomentIsSharedToAFriend() {
        onTheMessagesTab();
        ImPeer aJu = new ImPeer(phone.server, "10002");

        // Started with extra_type 9 and extra_groupId "401", the picker's button reads 分享好友 and
        // the share carries moment 401's text to 10002.
        Intent share = new Intent(phone.app, GroupCreateActivity.class).putExtra("extra_type", 9).putExtra("extra_groupId", "401");
        phone.start(share);
        assertTrue(phone.texts().contains("分享好友"));
        phone.tap("阿桔").tap("分享好友").wait(500);
        assertToast("分享成功！");
        assertTrue(aJu.received().stream().anyMatch(m -> m.startsWith("OCM:shareFriendMoment") && m.contains("今天天气真好")));

        // the moment gets a photo, and is shared again
        JSONObject photo = new JSONObject();
        photo.put("fileType", 1);
        photo.put("fileUrl", phone.server.ossEndpoint() + "/partner/cover.png");
        // Appends an image entry (fileType 1, on the server's OSS endpoint) to moment 401's media
        // list, then starts the same intent again for a second share.
        phone.server.find("moment", "momentId", 401).getJSONArray("contentUrlList").add(photo);
        phone.start(share).tap("阿桔").tap("分享好友").wait(500);

        // the cards, in my chat with 阿桔: the text one, and the photo one with its picture
        phone.wait(1000);
        RouterDynamic.UserDetailActivity("10002");
        phone.settle().tapId("img_say_hi").top(ConversationActivity.class);
        assertTrue(phone.texts().toString(), phone.texts().contains("今天天气真好，一起去爬山吧"));
        // The second row of the message list is the photo card; its left image must be shown and
        // hold a decoded bitmap once loaded.
        ImageView picture = ((ViewGroup) phone.byId("rc_message_list")).getChildAt(1).findViewById(R.id.iv_photo_left);
        assertTrue(picture.isShown());
        assertTrue("the picture loaded", picture.getDrawable() instanceof BitmapDrawable);
    }
}

/*
 * Checks the messages tab's conversation list against texts that peers send through the server. A
 * helper logs in, opens the tab and asserts the IM token and connect requests were made. receive
 * then sends a text and waits for it to arrive. Tests cover the unread badge, the clear sheet's
 * three actions, long-press delete, the banner shown when notifications are off, and the
 * system-notice row's unread count.
 */
package com.gallarix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.provider.Settings;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.gallarix.AppTest;
import com.gallarix.zhujubase.arouter.RouterMain;

import org.junit.Test;

public class MessageTabTest extends AppTest {

    /** After login the main screen connects to IM; the messages tab lists what another user wrote. */
    private void onTheMessagesTab() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN).tap("消息");
        // Opening the tab must already have fetched the IM token and connected, before any peer
        // writes.
        assertNotNull(phone.server.last("profile/rong/info"));
        assertNotNull(phone.server.last("im/connect"));
    }

    private void receive(ImPeer peer, String text) {
        peer.sendText("10001", text);
        // Two one-second waits give delivery and the list refresh time.
        phone.wait(1000).wait(1000);
    }

    @Test
    public void aMessageFromAnotherUserShowsInTheListWithTheirNameAndUnreadCount() {
        onTheMessagesTab();

        receive(new ImPeer(phone.server, "10002"), "今晚一起打球吗");

        assertTrue(phone.texts().contains("阿桔"));
        assertTrue(phone.texts().contains("今晚一起打球吗"));
        // The single unread message shows as "1" on the row.
        assertTrue(phone.texts().contains("1"));
    }

    @Test
    public void theSettingsSheetMarksReadDeletesStrangersAndDeletesAll() {
        // 10001 follows only 10003 and 10003 follows back. After the delete-strangers action,
        // 10002's conversation must go while 10003's stays.
        phone.server.records("user").add(com.alibaba.fastjson.JSONObject.parseObject(
                "{\"userId\":\"10003\",\"userName\":\"13800000003\",\"nickName\":\"小林\",\"follows\":[\"10001\"]}"));
        phone.server.find("user", "userId", "10001").put("follows", JSONArray.parseArray("[\"10003\"]"));
        onTheMessagesTab();
        receive(new ImPeer(phone.server, "10002"), "陌生人的消息");
        receive(new ImPeer(phone.server, "10003"), "好友的消息");

        // Each sheet action asks for confirmation; ignoring unread clears the "1" badges before
        // the two delete actions run.
        phone.tapId("iv_clear").tap("忽略未读").tap("确定").wait(1000);
        assertFalse(phone.texts().contains("1"));

        phone.tapId("iv_clear").tap("删除陌生人消息").tap("确定").wait(1000);
        assertFalse(phone.texts().contains("阿桔"));
        assertTrue(phone.texts().contains("小林"));

        phone.tapId("iv_clear").tap("删除全部消息").tap("确定").wait(1000);
        assertFalse(phone.texts().contains("小林"));
    }

    @Test
    public void aLongPressDeletesTheConversationAfterConfirming() {
        onTheMessagesTab();
        receive(new ImPeer(phone.server, "10002"), "删掉我吧");

        phone.longPress("删掉我吧").tap("删除").wait(1000);

        assertFalse(phone.texts().contains("阿桔"));
    }

    @Test
    public void withNotificationsOffTheBannerShowsAndOpensTheirSettings() {
        // Notifications are disabled on the shadowed manager before the tab opens. The banner's
        // button must launch the app notification settings action and hide the banner.
        shadowOf(phone.app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        onTheMessagesTab();
        View banner = phone.byId("layout_open_notify");

        phone.tapId("btn_open");
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(phone.app).getNextStartedActivity().getAction());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void thePinnedSystemNoticeShowsHowManyNoticesAreUnread() {
        // Seeds two unread notices for 10001, so the pinned 系统通知 row must show the count 2.
        for (int i = 0; i < 2; i++) {
            phone.server.records("systemNotice").add(com.alibaba.fastjson.JSONObject.parseObject(
                    "{\"sysMsgId\":\"n" + i + "\",\"userId\":\"10001\",\"title\":\"通知\",\"read\":false}"));
        }
        onTheMessagesTab();
        receive(new ImPeer(phone.server, "10002"), "在吗");

        // The whole screen text is the failure message.
        assertTrue(phone.screenText(), phone.texts().containsAll(java.util.List.of("系统通知", "2")));
    }
}

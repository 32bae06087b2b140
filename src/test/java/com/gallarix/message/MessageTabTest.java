package com.gallarix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.gallarix.AppTest;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.main.ExitAppEvent;

import org.junit.Test;

public class MessageTabTest extends AppTest {

    /** After login the main screen connects to IM; the messages tab lists what another user wrote. */
    private void onTheMessagesTab() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN).tap("消息");
        assertNotNull(phone.server.last("profile/rong/info"));
        assertNotNull(phone.server.last("im/connect"));
    }

    private void receive(ImPeer peer, String text) {
        peer.sendText("10001", text);
        phone.wait(1000).wait(1000);
    }

    @Test
    public void aMessageFromAnotherUserShowsInTheListWithTheirNameAndUnreadCount() {
        onTheMessagesTab();

        receive(new ImPeer(phone.server, "10002"), "今晚一起打球吗");

        assertTrue(phone.texts().contains("阿桔"));
        assertTrue(phone.texts().contains("今晚一起打球吗"));
        assertTrue(phone.texts().contains("1"));
    }

    @Test
    public void logoutDisconnects() {
        onTheMessagesTab();

        RxBus.getDefault().post(new ExitAppEvent());
        phone.wait(1000);
        int polls = phone.server.requests.size();
        phone.wait(3000);

        assertEquals(polls, phone.server.requests.size());
    }

    @Test
    public void theSettingsSheetMarksReadDeletesStrangersAndDeletesAll() {
        phone.server.records("user").add(com.alibaba.fastjson.JSONObject.parseObject(
                "{\"userId\":\"10003\",\"userName\":\"13800000003\",\"nickName\":\"小林\"}"));
        phone.server.find("user", "userId", "10001").put("friendIds", JSONArray.parseArray("[\"10003\"]"));
        onTheMessagesTab();
        receive(new ImPeer(phone.server, "10002"), "陌生人的消息");
        receive(new ImPeer(phone.server, "10003"), "好友的消息");

        phone.tapId("iv_clear").tap("忽略未读").tap("确定").wait(1000);
        assertFalse(phone.texts().contains("1"));

        phone.tapId("iv_clear").tap("删除陌生人消息").tap("确定").wait(1000);
        assertFalse(phone.texts().contains("阿桔"));
        assertTrue(phone.texts().contains("小林"));

        phone.tapId("iv_clear").tap("删除全部消息").tap("确定").wait(1000);
        assertFalse(phone.texts().contains("小林"));
    }
}

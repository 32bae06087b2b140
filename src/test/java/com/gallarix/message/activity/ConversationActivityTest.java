package com.gallarix.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.gallarix.AppTest;
import com.gallarix.message.ImPeer;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;

import org.junit.Test;

public class ConversationActivityTest extends AppTest {

    /** Logged in as 小橘 (10001), on the messages tab, where 阿桔 (10002) has written. */
    private ImPeer chatFromTheMessagesTab() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN).tap("消息");
        UserLoginInfo account = new UserLoginInfo();
        account.setToken(RXingUtils.getLoginToken());
        UserLoginInfo.LoginInfo me = new UserLoginInfo.LoginInfo();
        me.setUid("10001");
        account.setUserInfo(me);
        RXingUtils.saveLoginAccount(account);
        ImPeer peer = new ImPeer(phone.server, "10002");
        peer.sendText("10001", "在吗");
        phone.wait(1000).wait(1000);
        phone.tap("阿桔");
        phone.top(ConversationActivity.class);
        return peer;
    }

    @Test
    public void aTextIsSentAndTheOtherUsersReplyArrivesWhileThePageIsOpen() {
        ImPeer peer = chatFromTheMessagesTab();
        assertTrue(phone.texts().contains("在吗"));

        phone.type("aurora_et_chat_input_1", "在的，晚上打球吗").tapId("aurora_menuitem_ib_send");

        assertTrue(phone.server.last("im/send").body.getString("content").contains("在的，晚上打球吗"));
        assertEquals("10002", phone.server.last("im/send").param("targetId"));
        assertTrue(phone.texts().contains("在的，晚上打球吗"));

        peer.sendText("10001", "好啊，七点见");
        phone.wait(1000);
        assertTrue(phone.texts().contains("好啊，七点见"));
    }

    @Test
    public void anUnsentTextIsKeptAsADraft() {
        chatFromTheMessagesTab();

        phone.type("aurora_et_chat_input_1", "还没写完").back().wait(1000);
        assertTrue(phone.texts().contains("[草稿] 还没写完"));

        phone.tap("阿桔");
        assertEquals("还没写完", ((EditText) phone.byId("aurora_et_chat_input_1")).getText().toString());
    }
}

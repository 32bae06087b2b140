/*
 * Checks the in-app message popup. A text from user 10002 that arrives while the main screen is in
 * front shows the sender and the text. Tapping it opens the conversation, and a later message to
 * that open chat adds no window.
 */
package com.gallarix.message.msgdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallarix.AppTest;
import com.gallarix.message.ImPeer;
import com.gallarix.message.activity.ConversationActivity;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;

import org.junit.Test;

public class MsgFloatDialogTest extends AppTest {

    /** On the main screen's home tab a message from 阿桔 pops up; a tap opens the chat, where no popup shows. */
    @Test
    public void aMessageWhileTheMainScreenIsInFrontPopsUpAndATapOpensTheChat() {
        loggedInAs("13800000000");
        UserLoginInfo account = new UserLoginInfo();
        account.setToken(RXingUtils.getLoginToken());
        UserLoginInfo.LoginInfo me = new UserLoginInfo.LoginInfo();
        me.setUid("10001");
        account.setUserInfo(me);
        RXingUtils.saveLoginAccount(account);
        open(RouterMain.ACTIVITY_MAIN).wait(1000);
        ImPeer peer = new ImPeer(phone.server, "10002");

        peer.sendText("10001", "今晚一起打球吗");
        phone.wait(1000).wait(1000);
        assertTrue(phone.texts().contains("阿桔"));
        assertTrue(phone.texts().contains("今晚一起打球吗"));

        phone.tap("今晚一起打球吗");
        phone.top(ConversationActivity.class);
        peer.sendText("10001", "七点见");
        phone.wait(1000).wait(1000);
        // One window is the activity alone: no popup was added for a message to the chat already
        // open.
        assertEquals(1, phone.windows().size());
    }
}

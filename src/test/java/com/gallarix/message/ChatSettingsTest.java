/*
 * Drives the private-chat settings page against the test server. A helper logs user 10001 in,
 * saves a matching local account, and has peer 10002 write so the conversation appears on the
 * messages tab. It then opens that chat and its settings. The test checks the peer's name and the
 * report page's target user. It also checks that blacklisting and unblacklisting change both the
 * server's record and the switch, with only blocking going through a confirm choice.
 */
package com.gallarix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallarix.AppTest;
import com.gallarix.loginmodule.report.ReportActivity;
import com.gallarix.message.activity.ConversationActivity;
import com.gallarix.message.activity.ConversationSettingActivity;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;

import org.junit.Test;

/** The private chat's settings: the peer's profile, report, blacklist. */
public class ChatSettingsTest extends AppTest {

    /** Logged in as 小橘 (10001), in the chat with 阿桔 (10002) from the messages tab, on its settings. */
    private void settingsOfTheChatWithAJu() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN).tap("消息");
        // Saves an account holding the current login token and uid 10001, so the locally stored
        // login names the same user the server logged in.
        UserLoginInfo account = new UserLoginInfo();
        account.setToken(RXingUtils.getLoginToken());
        UserLoginInfo.LoginInfo me = new UserLoginInfo.LoginInfo();
        me.setUid("10001");
        account.setUserInfo(me);
        RXingUtils.saveLoginAccount(account);
        // The peer's text makes the conversation row with 10002 appear; the two one-second waits
        // give delivery time before the row is tapped.
        new ImPeer(phone.server, "10002").sendText("10001", "在吗");
        phone.wait(1000).wait(1000);
        phone.tap("阿桔").top(ConversationActivity.class);
        phone.tapId("iv_setting").top(ConversationSettingActivity.class);
    }

    /**
     * The blacklist switch shows its state through the view's selected flag, which the test reads
     * before and after each change.
     */
    private boolean switchOn() {
        return phone.byId("sv_to_backlist").isSelected();
    }

    @Test
    public void showsThePeerReportsBlocksAndUnblocks() {
        settingsOfTheChatWithAJu();
        assertTrue(phone.texts().contains("阿桔"));
        assertFalse(switchOn());

        phone.tapId("ll_report");
        assertEquals("10002", phone.top(ReportActivity.class).mUserId);
        phone.back();

        phone.tapId("sv_to_backlist").tap("加入黑名单").wait(500);
        // The last blacklist-setting request must carry blocked=true, and server-side user 10001's
        // blacklist array must now hold 10002.
        assertEquals("true", phone.server.last("user/chat/blacklist/setting").param("blocked"));
        assertTrue(phone.server.find("user", "userId", "10001").getJSONArray("blacklist").contains("10002"));
        assertTrue(switchOn());

        // removing takes no confirmation
        phone.tapId("sv_to_backlist").wait(500);
        // The server record and the switch must both go back, and a toast confirms the removal.
        assertFalse(phone.server.find("user", "userId", "10001").getJSONArray("blacklist").contains("10002"));
        assertFalse(switchOn());
        assertToast("已移出黑名单");
    }
}

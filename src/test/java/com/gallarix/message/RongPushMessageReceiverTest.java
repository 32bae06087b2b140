/*
 * Sends the broadcast that a tap on a push notification produces and checks which screen ends on
 * top. A server-notice push carrying a jump route must open the main screen with the named chat
 * above it. A plain text push must open the chat with its target directly.
 */
package com.gallarix.message;

import android.content.Intent;

import com.gallarix.AppTest;
import static org.junit.Assert.assertTrue;

import com.gallarix.index.MainActivity;
import com.gallarix.message.activity.ConversationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RongPushMessageReceiverTest extends AppTest {

    /**
     * Builds the click broadcast, limited to this app's package, with the push type, target id and
     * message object name as extras.
     */
    private Intent tap(String targetId, String objectName) {
        Intent tap = new Intent("io.rong.push.intent.MESSAGE_CLICKED").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        tap.putExtra("pushType", "RONG");
        tap.putExtra("targetId", targetId);
        tap.putExtra("objectName", objectName);
        return tap;
    }

    @Test
    public void aTapOnAServerNoticeOpensTheMainScreenUnderThePageItNamesAndOnATextItsChat() {
        loggedInAs("13800000000");
        Intent tap = tap("10002", "RX:ServerNoticeMsg");
        // pushData nests JSON inside strings: appData.data.jumpUrl is itself a JSON string naming
        // the chat route and peer 10002, hence the triple-escaped quotes.
        tap.putExtra("pushData", "{\"appData\":{\"data\":{\"jumpUrl\":\"{\\\"path\\\":\\\"/message/ConversationActivity\\\",\\\"mHisAccid\\\":\\\"10002\\\",\\\"mHisNickname\\\":\\\"阿桔\\\"}\"}}}");

        RuntimeEnvironment.getApplication().sendBroadcast(tap);
        phone.settle();

        // the tap opens the main screen and on it the page the notice names (the chat with 阿桔)
        phone.top(ConversationActivity.class);
        // Going back from the chat must reveal the main screen beneath it.
        phone.back().top(MainActivity.class);

        // a text message's push opens its chat
        RuntimeEnvironment.getApplication().sendBroadcast(tap("10002", "RC:TxtMsg"));
        phone.settle();
        phone.top(ConversationActivity.class);
        assertTrue(phone.texts().contains("阿桔"));
    }
}

package com.gallarix.message;

import android.content.Intent;

import com.gallarix.AppTest;
import static org.junit.Assert.assertEquals;

import com.gallarix.index.MainActivity;
import com.gallarix.message.activity.ConversationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RongPushMessageReceiverTest extends AppTest {

    @Test
    public void aTapOnAServerNoticeOpensTheMainScreenAndThePageItNames() {
        loggedInAs("13800000000");
        Intent tap = new Intent("io.rong.push.intent.MESSAGE_CLICKED").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        tap.putExtra("pushType", "RONG");
        tap.putExtra("targetId", "10002");
        tap.putExtra("objectName", "RX:ServerNoticeMsg");
        tap.putExtra("pushData", "{\"appData\":{\"data\":{\"jumpUrl\":\"{\\\"path\\\":\\\"/message/ConversationActivity\\\",\\\"mHisAccid\\\":\\\"10002\\\",\\\"mHisNickname\\\":\\\"阿桔\\\"}\"}}}");

        RuntimeEnvironment.getApplication().sendBroadcast(tap);
        phone.settle();

        // the tap opens the main screen and the page the notice names (the chat with 阿桔)
        java.util.Set<Class<?>> opened = new java.util.HashSet<>();
        opened.add(phone.top().getClass());
        opened.add(phone.back().top().getClass());
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(MainActivity.class, ConversationActivity.class)), opened);
    }
}

/*
 * Starts message screens directly from plain intents and checks what they show with no routing in
 * front of them. One test covers the member controller's empty-choice warning and the interactive
 * list's title. The other inserts a broadcast message into the SYSTEM conversation and checks that
 * the office notice page shows its title and content.
 */
package com.gallarix.message;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gallarix.AppTest;
import com.gallarix.message.activity.GroupUserControllerActivity;
import com.gallarix.message.activity.InteractiveMessagesActivity;
import com.gallarix.message.activity.OfficeNoticeActivity;
import com.gallarix.message.custom.BroadcastMessageContent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Test;

/** Screens that nothing in the app starts show what their own intent gives them. */
public class UnroutedScreensTest extends AppTest {

    @Test
    public void theMemberControllerAsksForAChoiceAndTheInteractiveListIsEmpty() {
        loggedInAs("13800000000");
        // With no extras, confirming before any friend is chosen must show a warning toast.
        phone.start(new Intent(phone.app, GroupUserControllerActivity.class));
        assertTrue(phone.texts().contains("邀请好友"));
        phone.tapId("tv_confirm");
        assertToast("请选择想要邀请的好友");

        // Started with an empty intent, this page must still show its title.
        phone.start(new Intent(phone.app, InteractiveMessagesActivity.class));
        assertTrue(phone.texts().contains("互动消息"));
    }

    @Test
    public void theOfficeNoticesShowTheBroadcastsInTheSystemConversation() {
        loggedInAs("13800000000");
        BroadcastMessageContent broadcast = new BroadcastMessageContent();
        broadcast.setExtra("{\"title\":\"春节营业时间\",\"content\":\"除夕至初三门店休息\"}");
        // Inserts a received broadcast into the SYSTEM conversation with target and sender "11";
        // the office notice page must show the title and content from its extra JSON.
        RongIMClient.getInstance().insertMessage(Conversation.ConversationType.SYSTEM, "11", "11", Message.SentStatus.RECEIVED, broadcast);

        phone.start(new Intent(phone.app, OfficeNoticeActivity.class)).top(OfficeNoticeActivity.class);
        assertTrue(phone.texts().contains("官方公告"));
        assertTrue(phone.texts().contains("春节营业时间"));
        assertTrue(phone.texts().contains("除夕至初三门店休息"));
    }
}

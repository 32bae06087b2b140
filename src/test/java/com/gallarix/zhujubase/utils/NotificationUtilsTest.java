/*
 * Posts a notification with id 7 through NotificationUtils and reads it back from Robolectric's
 * notification manager by the same id, checking its title, text and channel. With the user logged
 * in first, sending its content intent and settling the phone must bring the main screen to the
 * top.
 */
package com.gallarix.zhujubase.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.gallarix.AppTest;
import com.gallarix.index.MainActivity;

import org.junit.Test;

public class NotificationUtilsTest extends AppTest {

    @Test
    public void aNotificationShowsAndATapOpensTheMainScreen() throws Exception {
        loggedInAs("13800000000");
        new NotificationUtils(phone.app).sendNotification(7, "新消息", "你有一条新消息");

        Notification shown = shadowOf(phone.app.getSystemService(NotificationManager.class)).getNotification(7);
        assertEquals("新消息", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("你有一条新消息", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("chat_channel", shown.getChannelId());

        shown.contentIntent.send();
        phone.settle();

        phone.top(MainActivity.class);
    }
}

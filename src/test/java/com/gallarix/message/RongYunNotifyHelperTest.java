package com.gallarix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.gallarix.AppTest;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.network.entity.call.AgoraCallMsg;

import org.junit.Test;

/** An incoming call is announced by a notification only while the app is in the background. */
public class RongYunNotifyHelperTest extends AppTest {

    private NotificationManager notifications() {
        return (NotificationManager) phone.app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aCallInTheBackgroundIsNotifiedAndInTheForegroundIsNot() {
        RongYunNotifyHelper.IncomeCallNotify(phone.app, new AgoraCallMsg());
        assertEquals(1, shadowOf(notifications()).size());
        Notification n = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("来电提醒", shadowOf(n).getContentTitle().toString());
        notifications().cancelAll();

        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN);
        RongYunNotifyHelper.IncomeCallNotify(phone.app, new AgoraCallMsg());
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }
}

/*
 * Stand-in for RongCloud's PushNotificationMessage (not served): a push notification's
 * conversation target, message object name and the sender's push data.
 */
package io.rong.push.notification;

import android.content.Intent;

public class PushNotificationMessage {
    private final String targetId;
    private final String objectName;
    private final String pushData;

    PushNotificationMessage(Intent intent) {
        targetId = intent.getStringExtra("targetId");
        objectName = intent.getStringExtra("objectName");
        pushData = intent.getStringExtra("pushData");
    }

    public String getTargetId() {
        return targetId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getPushData() {
        return pushData;
    }
}

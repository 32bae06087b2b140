/*
 * Stand-in for RongCloud IMLib's ChannelClient (not served): a conversation's notification level,
 * kept by the stand-in client (a blocked conversation raises no new-message notice).
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

public class ChannelClient {
    private static final ChannelClient INSTANCE = new ChannelClient();

    public static ChannelClient getInstance() {
        return INSTANCE;
    }

    public void setConversationNotificationLevel(Conversation.ConversationType type, String targetId,
                                                 IRongCoreEnum.PushNotificationLevel level, IRongCoreCallback.OperationCallback callback) {
        RongIMClient.getInstance().setBlocked(type, targetId, level == IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_BLOCKED);
        if (callback != null) {
            RongIMClient.getInstance().post(callback::onSuccess);
        }
    }
}

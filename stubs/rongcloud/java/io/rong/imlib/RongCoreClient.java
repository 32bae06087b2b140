/*
 * Stand-in for RongCloud IMLib's RongCoreClient (not served): the conversation list of the
 * stand-in client (RongIMClient keeps the store).
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public void getConversationList(IRongCoreCallback.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = RongIMClient.getInstance().conversations(types);
        RongIMClient.getInstance().post(() -> callback.onCallback(list));
    }
}

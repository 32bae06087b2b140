/*
 * Stand-in for RongCloud IMKit's IMCenter (not served): the kit's entry to the stand-in client
 * (io.rong.imlib.RongIMClient), answering on the main thread.
 */
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {
    /** Hears of a message whose shown state changed (refreshMessage). */
    public interface MessageRefreshListener {
        void onRefresh(Message message);
    }

    private static final IMCenter INSTANCE = new IMCenter();
    private final List<MessageRefreshListener> refreshListeners = new CopyOnWriteArrayList<>();

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    private static RongIMClient client() {
        return RongIMClient.getInstance();
    }

    public Context getContext() {
        return client().getContext();
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        client().sendMessage(message, pushContent, pushData, callback);
    }

    /**
     * The message goes down the same path as sendMessage, with no upload step, unlike IMKit, which
     * uploads the media file first and reports its progress through the callback.
     */
    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        client().sendMessage(message, pushContent, pushData, callback);
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        client().addOnReceiveMessageListener(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        client().removeOnReceiveMessageListener(listener);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        client().deleteMessages(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        client().removeConversation(type, targetId, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        client().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate, RongIMClient.ResultCallback<Boolean> callback) {
        client().setConversationToTop(type, targetId, isTop, needCreate);
        // Success with true is posted whatever the client did, unlike IMKit, which can answer with
        // an error through onError.
        if (callback != null) {
            client().post(() -> callback.onSuccess(true));
        }
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        Message message = client().insertMessage(type, targetId, client().getCurrentUserId(), sentStatus, content);
        if (callback != null) {
            client().post(() -> callback.onSuccess(message));
        }
    }

    /** As above, with the time it was sent. */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        Message message = client().insertMessage(type, targetId, client().getCurrentUserId(), sentStatus, content);
        message.setSentTime(sentTime);
        if (callback != null) {
            client().post(() -> callback.onSuccess(message));
        }
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content, RongIMClient.ResultCallback<Boolean> callback) {
        client().saveTextMessageDraft(type, targetId, content);
        if (callback != null) {
            client().post(() -> callback.onSuccess(true));
        }
    }

    public void clearTextMessageDraft(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        saveTextMessageDraft(type, targetId, null, callback);
    }

    public void refreshMessage(Message message) {
        for (MessageRefreshListener l : refreshListeners) {
            l.onRefresh(message);
        }
    }

    public void addMessageRefreshListener(MessageRefreshListener listener) {
        refreshListeners.add(listener);
    }

    public void removeMessageRefreshListener(MessageRefreshListener listener) {
        refreshListeners.remove(listener);
    }
}

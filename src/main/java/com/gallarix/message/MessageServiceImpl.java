package com.gallarix.message;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gallarix.zhujubase.IService.message.IMessageService;
import com.gallarix.zhujubase.IService.message.MessageCallback;
import com.gallarix.zhujubase.IService.message.UnReadMessageCountChangeObserver;
import com.gallarix.zhujubase.IService.message.UnreadCountCallback;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The message module's IMessageService (ARouter provider) over IMManager and the IM kit.
 */
@Route(path = "/message/MessageService")
public class MessageServiceImpl implements IMessageService {
    private static final String CHANNEL_ID = "im_message";
    private final Map<UnReadMessageCountChangeObserver, Runnable> observers = new ConcurrentHashMap<>();
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
        IMManager.getInstance().init(this.context);
    }

    @Override
    public NotificationChannel getMessageNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.im_channel_name), NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(context.getString(R.string.im_channel_desc));
        return channel;
    }

    @Override
    public void login() {
        IMManager.getInstance().login();
    }

    @Override
    public void logout() {
        IMManager.getInstance().logout();
    }

    @Override
    public int getUnreadConversationCount() {
        return IMManager.getInstance().getUnreadConversationCount();
    }

    @Override
    public void getTotalUnreadMessageCount(UnreadCountCallback callback) {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                callback.onSuccess(count);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                callback.onError(e.getValue(), e.name());
            }
        });
    }

    @Override
    public void addUnReadCountChangeObserver(UnReadMessageCountChangeObserver observer) {
        Runnable recount = () -> getTotalUnreadMessageCount(new UnreadCountCallback() {
            @Override
            public void onSuccess(int unreadCount) {
                observer.onChange(unreadCount);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                observer.onError(errorCode, errorMessage);
            }
        });
        observers.put(observer, recount);
        RongIMClient.getInstance().addStoreChangeListener(recount);
        recount.run();
    }

    @Override
    public void removeUnReadCountChangeObserver(UnReadMessageCountChangeObserver observer) {
        Runnable recount = observers.remove(observer);
        if (recount != null) {
            RongIMClient.getInstance().removeStoreChangeListener(recount);
        }
    }

    @Override
    public void clearHistory(MessageCallback callback) {
        for (Conversation c : RongIMClient.getInstance().conversations()) {
            IMCenter.getInstance().deleteMessages(c.getConversationType(), c.getTargetId(), null);
        }
        RongIMClient.getInstance().post(callback::onSuccess);
    }

    @Override
    public void deleteConversationList(MessageCallback callback) {
        for (Conversation c : RongIMClient.getInstance().conversations()) {
            IMCenter.getInstance().removeConversation(c.getConversationType(), c.getTargetId(), null);
        }
        RongIMClient.getInstance().post(callback::onSuccess);
    }

    @Override
    public void sendTextMessage(String to, String text, MessageCallback callback) {
        Message message = Message.obtain(to, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, text, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
            }

            @Override
            public void onSuccess(Message m) {
                callback.onSuccess();
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode.getValue(), errorCode.name());
            }
        });
    }

    /**
     * The user's own id, name and avatar (RXingUtils.savePersonDetail passes them in this order,
     * the last argument null).
     */
    @Override
    public void updateUserInfo(String userId, String nickName, String avatar, String unused) {
        if (RongIMClient.getInstance().getCurrentUserId() == null || RongIMClient.getInstance().getCurrentUserId().equals(userId)) {
            IMManager.getInstance().updateCurrentUser(userId, nickName, avatar);
        } else {
            IMManager.getInstance().updateUserInfoCache(userId, nickName, avatar == null ? null : Uri.parse(avatar));
        }
    }
}

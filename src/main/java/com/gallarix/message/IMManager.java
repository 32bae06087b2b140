/*
 * Eager singleton whose setup is keyed to one application context: init does its work only when
 * handed a different one, and records the time it did so. login needs a logged-in app user; it
 * ensures init, sets the server info, then chains two asynchronous steps, the token request and
 * the kit connect. It reports either outcome on the RxBus. The bulk actions read the kit's local
 * conversations of the given types and act on each in turn.
 */
package com.gallarix.message;

import com.gallarix.zhujubase.network.entity.user.PersonalDetailBasic;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.gallarix.message.custom.*;
import com.gallarix.message.msgdialog.MsgFloatDialogHelper;
import com.gallarix.message.util.MessageInfoUtil;
import com.gallarix.zhujubase.message.RXGameMessageContent;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMessage;
import com.gallarix.zhujubase.base.BaseApplication;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.im.RongYunExceptionEvent;
import com.gallarix.zhujubase.event.im.RongYunLoginSuccessEvent;
import com.gallarix.zhujubase.event.im.RongYunMessageUnreadStatusEvent;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.HttpUrlManager;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.mine.FriendBaseBean;
import com.gallarix.zhujubase.network.entity.mine.FriendUserBean;
import com.gallarix.zhujubase.network.entity.user.PersonalDetail;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;
import com.gallarix.zhujubase.utils.Utils;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.GroupConversation;
import io.rong.imkit.conversationlist.model.SingleConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's IM connection: sets the kit up once (server, message types, item providers, the
 * conversation list's tap, user info), connects with the token the app's server issues
 * (profile/rong/info) after login, disconnects on logout, and does the message list's bulk
 * actions.
 */
public class IMManager {
    private static final String APP_KEY = "gallarix-im";
    /**
     * Created at class load; every caller shares this one instance, its context and startedAt.
     */
    private static final IMManager INSTANCE = new IMManager();

    /**
     * The application context of the last init; compared on entry, so repeated calls such as the
     * one in login do nothing.
     */
    private Context context;
    /** When this app run set the kit up. */
    private long startedAt;

    public static IMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Accepts any Context but keeps only its application context, which is cast to Application for
     * the kit.
     */
    public void init(Context context) {
        if (this.context == context.getApplicationContext()) {
            return;
        }
        this.context = context.getApplicationContext();
        // deleteReadMessage treats messages sent before this instant as belonging to earlier runs.
        startedAt = System.currentTimeMillis();
        MsgFloatDialogHelper.getInstance().release(); // a new app process starts the popup afresh at login
        RongIM.init((Application) this.context, APP_KEY);
        // The custom content classes are collected here and registered in one call.
        List<Class<? extends MessageContent>> types = new ArrayList<>();
        types.add(BroadcastMessageContent.class);
        types.add(InteractiveMsgContent.class);
        types.add(RXChatRoomGameMessageContent.class);
        types.add(RXChatRoomJoinContent.class);
        types.add(RXChatRoomNoticeFensContent.class);
        types.add(RXChatRoomQuitContent.class);
        types.add(RXCreateGroupContent.class);
        types.add(RXCustomTipMessageContent.class);
        types.add(RXDiceMessageContent.class);
        types.add(RXGiftMessageContent.class);
        types.add(RXGroupEditContent.class);
        types.add(RXGroupJoinContent.class);
        types.add(RXGroupKickContent.class);
        types.add(RXGroupQuitContent.class);
        types.add(RXLongTipMessageContent.class);
        types.add(RXOfficeNoticeMessageContent.class);
        types.add(RXPunishMessageContent.class);
        types.add(RXRedPkgMessageContent.class);
        types.add(RXShareMessageContent.class);
        types.add(RXShareMessageMomentContent.class);
        types.add(RXShowGameCreateTipMessageContent.class);
        types.add(RXShowTipMessageContent.class);
        types.add(RedPackageTipMessageContent.class);
        types.add(RxAgoraCallMessageContent.class);
        types.add(TempNotifyMsgContent.class);
        types.add(RXGameMessageContent.class);
        // RxVoiceMessageContent is not registered: it has the kit's own HQVoiceMessage name (RC:HQVCMsg)
        RongIMClient.registerMessageType(types);
        RongConfigCenter.conversationConfig().addMessageProvider(new CustomGIFMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new CustomImageMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new CustomTextMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXChatRoomGameMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXChatRoomJoinMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXChatRoomQuitMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXCreateGroupMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXCustomTipMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXDiceMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXGiftMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXGroupEditMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXGroupJoinMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXGroupKickMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXGroupQuitMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXPunishMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXRedPkgMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXShareMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXShareMomentMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXShowGameCreateTipMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RXShowTipMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RxAgoraCallMessageProvider());
        // Returning true marks the tap as handled, so the app's own pages open instead of the
        // kit's default behavior.
        RongConfigCenter.conversationListConfig().setBehaviorListener((ctx, view, conversation) -> {
            Conversation core = conversation.mCore;
            // the pinned system notice opens the system messages, not a chat
            if (MessageInfoUtil.isSystemNotice(core.getTargetId())) {
                // A target id that MessageInfoUtil recognises as the system notice goes to the
                // system message list, with the conversation title and the type's numeric value.
                RouterMessage.SystemMessageActivity("1", core.getConversationTitle(), core.getConversationType().getValue());
                return true;
            }
            // Every other conversation opens the chat page, with a flag telling it whether it is a
            // group.
            RouterMessage.ConversationActivity(core.getTargetId(), core.getConversationTitle(),
                    core.getConversationType() == Conversation.ConversationType.GROUP);
            return true;
        });
        new IMInfoProvider().init(this.context);
        IMCenter.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                // left counts the messages still to come in the current batch, so the unread event
                // is posted once per batch, at its last message.
                if (left == 0) {
                    RxBus.getDefault().post(new RongYunMessageUnreadStatusEvent());
                }
                // the new-message popup, while the app is in front (it skips the chat page itself)
                Conversation c = RongIMClient.getInstance().getConversation(message.getConversationType(), message.getTargetId());
                // No popup for offline catch-up messages, for a conversation the kit cannot find,
                // or while the app is in the background. Group conversations are wrapped as
                // GroupConversation, all others as SingleConversation.
                if (!offline && c != null && BaseApplication.isAppForeground(IMManager.this.context)) {
                    MsgFloatDialogHelper.getInstance().showFloatDialog(IMManager.this.context,
                            c.getConversationType() == Conversation.ConversationType.GROUP
                                    ? new GroupConversation(IMManager.this.context, c) : new SingleConversation(IMManager.this.context, c));
                }
                return false;
            }
        });
    }

    /** Fetches the IM token of the logged-in user and connects with it. */
    public void login() {
        // With no logged-in app user nothing happens: no init, no token request, no event.
        if (!RXingUtils.isLogin()) {
            return;
        }
        // Ensures setup with the application context; a no-op when init already ran with it.
        init(Utils.getApp());
        MsgFloatDialogHelper.getInstance().init();
        // the app's server may have been switched (HttpUrlManager) since the kit was set up
        String files = SharedPreferenceUtil.getInstance().getSystemValue("system_oss_endpoint", "");
        // An empty stored endpoint is passed as null rather than as an empty string.
        RongIMClient.setServerInfo(HttpUrlManager.getAppHttpUrl(), files.isEmpty() ? null : files);
        BizLayer.getInstance().getAccountModule().getIMToken(new AresSubscriber<UserLoginInfo>() {
            @Override
            protected void onSuccess(UserLoginInfo info) {
                // The token from the app's server is the credential; the kit answers with the
                // connected user id or an error code.
                RongIM.connect(info.getToken(), new RongIMClient.ConnectCallback() {
                    @Override
                    public void onSuccess(String userId) {
                        UserLoginInfo.LoginInfo me = info.getUserInfo();
                        // Name and avatar come from the saved profile when it has basic info,
                        // otherwise from the token response, which is also saved as a minimal
                        // profile. With neither, no current user is set.
                        PersonalDetail detail = RXingUtils.getPersonDetail();
                        if (detail != null && detail.getUserBasic() != null) {
                            updateCurrentUser(userId, detail.getUserBasic().getNickName(), detail.getUserBasic().getAvatar());
                        } else if (me != null) {
                            updateCurrentUser(userId, me.getUserName(), me.getAvatar());
                            // the user's own profile, which the group notices and renaming read
                            PersonalDetailBasic basic = new PersonalDetailBasic();
                            basic.setUserId(userId);
                            basic.setNickName(me.getUserName());
                            basic.setAvatar(me.getAvatar());
                            RXingUtils.savePersonDetail(basic);
                        }
                        // Posted on every successful connect, whichever branch above ran.
                        RxBus.getDefault().post(new RongYunLoginSuccessEvent());
                    }

                    @Override
                    public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                        // Both failures post the same event type: here with the kit's error value,
                        // below with the app server's error code after the default handling.
                        RxBus.getDefault().post(new RongYunExceptionEvent(errorCode.getValue()));
                    }
                });
            }

            @Override
            protected void onError(int errorCode, String info) {
                super.onError(errorCode, info);
                RxBus.getDefault().post(new RongYunExceptionEvent(errorCode));
            }
        });
    }

    public void logout() {
        // The popup helper is released before the kit logs out, as init also does.
        MsgFloatDialogHelper.getInstance().release();
        RongIM.getInstance().logout();
    }

    /** The logged-in user's own name and avatar, shown on and sent with their messages. */
    public void updateCurrentUser(String userId, String name, String avatar) {
        // A null or empty avatar becomes a null portrait Uri instead of an empty string being
        // parsed.
        UserInfo user = new UserInfo(userId, name, avatar == null || avatar.isEmpty() ? null : Uri.parse(avatar));
        RongIM.getInstance().setCurrentUserInfo(user);
        // Makes the kit attach this user info to outgoing messages.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
    }

    public void updateUserInfoCache(String userId, String name, Uri portrait) {
        // Replaces the kit's cached name and portrait for this user id.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, name, portrait));
    }

    private List<Conversation> conversations(Conversation.ConversationType[] types) {
        return RongIMClient.getInstance().conversations(types);
    }

    /** Marks every conversation of these types read. */
    public void clearMessageUnreadStatus(Conversation.ConversationType[] types) {
        // Clears unread state one conversation at a time; conversations of other types keep their
        // counts.
        for (Conversation c : conversations(types)) {
            IMCenter.getInstance().clearMessagesUnreadStatus(c.getConversationType(), c.getTargetId(), null);
        }
    }

    /** Deletes every conversation of these types with its messages, here and on the server. */
    public void deleteMessage(Conversation.ConversationType[] types) {
        for (Conversation c : conversations(types)) {
            remove(c);
        }
    }

    /**
     * Deletes the messages of earlier app runs in the conversations of these types that hold
     * nothing unread; a conversation left empty goes too (pinned ones stay).
     */
    public void deleteReadMessage(Conversation.ConversationType[] types) {
        // Example for a conversation with nothing unread: of 5 fetched messages, 3 predate
        // startedAt, so those 3 ids are deleted and the conversation stays. If all 5 predate it
        // and it is not pinned, the conversation is removed too. A conversation with any unread
        // message is skipped whole.
        for (Conversation c : conversations(types)) {
            if (c.getUnreadMessageCount() != 0) {
                continue;
            }
            List<Message> old = new ArrayList<>();
            List<Message> all = RongIMClient.getInstance().getHistoryMessages(c.getConversationType(), c.getTargetId(), -1, Integer.MAX_VALUE);
            for (Message m : all) {
                if (m.getSentTime() < startedAt) {
                    old.add(m);
                }
            }
            // The old messages are reduced to an array of their ids for deleteMessages.
            int[] ids = new int[old.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = old.get(i).getMessageId();
            }
            RongIMClient.getInstance().deleteMessages(ids, null);
            // When every fetched message was old, including when none were fetched (0 equals 0),
            // an unpinned conversation is removed.
            if (!c.isTop() && old.size() == all.size()) {
                IMCenter.getInstance().removeConversation(c.getConversationType(), c.getTargetId(), null);
            }
        }
    }

    /** Deletes the private conversations with users who are not the user's friends. */
    public void deleteStrangerMessage(Runnable done) {
        // Private conversations are judged only once the friend list arrives; done runs on both
        // the success and the error path, after any deletions.
        BizLayer.getInstance().getAccountModule().friendList("", RXingUtils.getUserId(), 1, 999, new AresSubscriber<FriendBaseBean>() {
            @Override
            protected void onSuccess(FriendBaseBean bean) {
                Set<String> friends = new HashSet<>();
                // A null response or null friend list leaves the set empty, so every private
                // conversation except the system notice is then deleted.
                if (bean != null && bean.getFriends() != null) {
                    for (FriendUserBean f : bean.getFriends()) {
                        friends.add(f.getUserId());
                    }
                }
                for (Conversation c : conversations(new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE})) {
                    if (!friends.contains(c.getTargetId()) && !MessageInfoUtil.isSystemNotice(c.getTargetId())) {
                        remove(c);
                    }
                }
                done.run();
            }

            @Override
            protected void onError(int errorCode, String info) {
                super.onError(errorCode, info);
                done.run();
            }
        });
    }

    private void remove(Conversation c) {
        // Three steps: local messages, then the conversation entry, then the server-side history,
        // each without a callback.
        IMCenter.getInstance().deleteMessages(c.getConversationType(), c.getTargetId(), null);
        IMCenter.getInstance().removeConversation(c.getConversationType(), c.getTargetId(), null);
        RongIMClient.getInstance().cleanRemoteHistoryMessages(c.getConversationType(), c.getTargetId(), 0, null);
    }

    /** The number of conversations with unread messages. */
    public int getUnreadConversationCount() {
        // Counts conversations, not messages, across every conversation the kit returns: unread
        // counts of 3 and 1 in two conversations give 2.
        int count = 0;
        for (Conversation c : RongIMClient.getInstance().conversations()) {
            if (c.getUnreadMessageCount() > 0) {
                count++;
            }
        }
        return count;
    }
}

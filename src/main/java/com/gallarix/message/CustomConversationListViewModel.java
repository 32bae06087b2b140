/*
 * The constructor registers three IM listeners, and onCleared removes the same three instances,
 * which is why each is kept in a field. Store changes prune entries whose conversation the client
 * no longer returns and repost the list. User info changes repost the unchanged list so rows
 * redraw. Connection changes post a fresh notice object. All three publish through postValue.
 */
package com.gallarix.message;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.event.Event;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conversation list's view model (the part the message list's own MessageListViewModel builds
 * on): the shown conversations, kept up to date with the IM client (a change of its store reloads
 * the list and drops removed conversations; new names and avatars redraw it), the connection
 * notice, and the refresh state.
 */
public class CustomConversationListViewModel extends AndroidViewModel {
    protected final Application mApplication;
    /**
     * Only these two types are fetched when the store changes, so any list entry of another type
     * would be pruned as missing.
     */
    protected final Conversation.ConversationType[] mSupportedTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
    /**
     * Copy-on-write, so the store listener can remove entries while iterating it, and the same
     * instance can be posted and read elsewhere.
     */
    protected final CopyOnWriteArrayList<BaseUiConversation> mUiConversationList = new CopyOnWriteArrayList<>();
    protected final MutableLiveData<List<BaseUiConversation>> mConversationListLiveData = new MutableLiveData<>();
    private final MutableLiveData<NoticeContent> noticeContentLiveData = new MutableLiveData<>();
    private final MutableLiveData<Event.RefreshEvent> refreshEventLiveData = new MutableLiveData<>();

    /**
     * Example: the list shows A and B and the store now holds only A; B is removed, the list is
     * posted once, then getConversationList runs without load-more. Matching uses type and target
     * id together, so a private and a group chat sharing an id stay distinct.
     */
    private final Runnable onStoreChanged = () -> {
        List<Conversation> existing = RongIMClient.getInstance().conversations(mSupportedTypes);
        boolean removed = false;
        for (BaseUiConversation ui : mUiConversationList) {
            boolean found = false;
            for (Conversation c : existing) {
                if (c.getConversationType() == ui.mCore.getConversationType() && c.getTargetId().equals(ui.mCore.getTargetId())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                mUiConversationList.remove(ui);
                removed = true;
            }
        }
        if (removed) {
            // postValue may be called from any thread; the value posted is the live list itself.
            mConversationListLiveData.postValue(mUiConversationList);
        }
        getConversationList(false);
    };
    private final Runnable onUserInfoChanged = () -> mConversationListLiveData.postValue(mUiConversationList);
    private final RongIMClient.ConnectionStatusListener onStatus = status -> {
        NoticeContent notice = new NoticeContent();
        // The notice shows for every status except connected and signed out: CONNECTING shows the
        // connecting text, and any other shown status shows the disconnected text.
        notice.setShowNotice(status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                && status != RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        notice.setContent(status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING ? "连接中..." : "连接已断开");
        notice.setIconResId(R.mipmap.icon_message_error);
        noticeContentLiveData.postValue(notice);
    };

    public CustomConversationListViewModel(@NonNull Application application) {
        super(application);
        mApplication = application;
        RongIMClient.getInstance().addStoreChangeListener(onStoreChanged);
        RongUserInfoManager.getInstance().addChangeListener(onUserInfoChanged);
        RongIMClient.setConnectionStatusListener(onStatus);
    }

    public void getConversationList(boolean loadMore) {
    }

    public LiveData<Event.RefreshEvent> getRefreshEventLiveData() {
        return refreshEventLiveData;
    }

    public LiveData<List<BaseUiConversation>> getConversationListLiveData() {
        return mConversationListLiveData;
    }

    public LiveData<NoticeContent> getNoticeContentLiveData() {
        return noticeContentLiveData;
    }

    /** Takes away the new-message notifications of the app. */
    public void clearAllNotification() {
        NotificationManager manager = (NotificationManager) mApplication.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    public BaseUiConversation findConversationFromList(Conversation.ConversationType type, String targetId, boolean includeGathered) {
        for (BaseUiConversation ui : mUiConversationList) {
            // Linear scan on type and target id; returns the first match, or null when none
            // matches.
            if (ui.mCore.getConversationType() == type && ui.mCore.getTargetId().equals(targetId)) {
                return ui;
            }
        }
        return null;
    }

    /** Pinned first, then the latest first. */
    public void sort() {
        List<BaseUiConversation> sorted = new ArrayList<>(mUiConversationList);
        // Pinned rows come before unpinned; within the same pin state a later sentTime comes
        // first, e.g. unpinned times 100 and 500 order as 500, 100, and a pinned row at 100
        // precedes both.
        Collections.sort(sorted, (a, b) -> a.mCore.isTop() != b.mCore.isTop() ? (a.mCore.isTop() ? -1 : 1)
                : Long.compare(b.mCore.getSentTime(), a.mCore.getSentTime()));
        // The sorted copy replaces the contents in place, so holders of the list instance see the
        // new order; nothing is posted here.
        mUiConversationList.clear();
        mUiConversationList.addAll(sorted);
    }

    @Override
    protected void onCleared() {
        RongIMClient.getInstance().removeStoreChangeListener(onStoreChanged);
        RongUserInfoManager.getInstance().removeChangeListener(onUserInfoChanged);
        RongIMClient.removeConnectionStatusListener(onStatus);
    }
}

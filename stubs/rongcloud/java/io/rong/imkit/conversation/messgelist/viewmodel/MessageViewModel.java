/*
 * Stand-in for RongCloud IMKit's MessageViewModel (not served): the conversation page's messages.
 * It shows the newest messages of the bound conversation (20 more on each refresh), follows the
 * client's store (a message sent, received or changed redraws the list and scrolls to its end),
 * marks the conversation read while the page is in front, and resends a failed message when its
 * mark is tapped.
 */
package io.rong.imkit.conversation.messgelist.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.event.Event;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.event.uievent.ToastEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageViewModel extends AndroidViewModel {
    private static final int PAGE = 20;

    private final MutableLiveData<List<UiMessage>> uiMessages = new MutableLiveData<>();
    private final MutableLiveData<PageEvent> pageEvents = new MutableLiveData<>();
    private final Map<Message, UiMessage> shown = new HashMap<>();
    private ConversationIdentifier conversation;
    private int count = PAGE;
    private int lastSize;
    private boolean inFront;

    private final Runnable onStoreChanged = this::reload;
    private final IMCenter.MessageRefreshListener onRefresh = message -> reload();

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindConversation(ConversationIdentifier identifier, Bundle args) {
        conversation = identifier;
        RongIMClient.getInstance().addStoreChangeListener(onStoreChanged);
        IMCenter.getInstance().addMessageRefreshListener(onRefresh);
        reload();
    }

    public LiveData<PageEvent> getPageEventLiveData() {
        return pageEvents;
    }

    public LiveData<List<UiMessage>> getUiMessageLiveData() {
        return uiMessages;
    }

    private void reload() {
        if (conversation == null) {
            return;
        }
        List<Message> messages = RongIMClient.getInstance().getHistoryMessages(conversation.getType(), conversation.getTargetId(), -1, count);
        List<UiMessage> list = new ArrayList<>();
        Map<Message, UiMessage> next = new HashMap<>();
        for (Message m : messages) {
            UiMessage ui = shown.get(m);
            if (ui == null) {
                ui = new UiMessage(m);
            }
            next.put(m, ui);
            list.add(ui);
        }
        shown.clear();
        shown.putAll(next);
        boolean grew = list.size() > lastSize;
        lastSize = list.size();
        uiMessages.setValue(list);
        if (inFront) {
            markRead();
        }
        if (grew) {
            pageEvents.setValue(new ScrollToEndEvent());
        }
    }

    private void markRead() {
        IMCenter.getInstance().clearMessagesUnreadStatus(conversation.getType(), conversation.getTargetId(), null);
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int headerCount, int footerCount) {
        // the list pages by refresh (older) only; nothing to do while scrolling
    }

    /** Older messages: the next 20. */
    public void onRefresh() {
        count += PAGE;
        int before = lastSize;
        reload();
        lastSize = Math.max(lastSize, before);
        pageEvents.setValue(new Event.RefreshEvent(RefreshState.RefreshFinish));
    }

    /** Newer messages are always shown, so loading more ends at once. */
    public void onLoadMore() {
        pageEvents.setValue(new Event.RefreshEvent(RefreshState.LoadFinish));
    }

    public void onResume() {
        inFront = true;
        if (conversation != null) {
            markRead();
        }
    }

    public void onPause() {
        inFront = false;
    }

    public void onStop() {
        inFront = false;
    }

    public void onDestroy() {
        RongIMClient.getInstance().removeStoreChangeListener(onStoreChanged);
        IMCenter.getInstance().removeMessageRefreshListener(onRefresh);
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onViewClick(int clickType, UiMessage uiMessage) {
        Message message = uiMessage.getMessage();
        if (clickType == BaseMessageItemProvider.CLICK_RESEND && message.getSentStatus() == Message.SentStatus.FAILED) {
            RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
            Message again = Message.obtain(message.getTargetId(), message.getConversationType(), message.getContent());
            IMCenter.getInstance().sendMessage(again, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message m) {
                }

                @Override
                public void onSuccess(Message m) {
                }

                @Override
                public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                    pageEvents.setValue(new ToastEvent("发送失败"));
                }
            });
        }
    }

    public boolean onViewLongClick(int clickType, UiMessage uiMessage) {
        // A long press does nothing in this stub; the kit's conversation page opens a menu of
        // message actions such as copy and delete.
        return false;
    }

    /** The stand-in kit has no forward picker, so there is never a picked forward to send. */
    public void forwardMessage(Intent data) {
    }

    @Override
    protected void onCleared() {
        onDestroy();
    }
}

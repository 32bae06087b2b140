/*
 * Loads the conversation list from the Rong core client and merges it into the UI list inherited
 * from CustomConversationListViewModel. Requests are debounced on a main-looper handler: the first
 * one schedules a single fetch 500 ms later, and requests made in that window schedule nothing.
 * The result is merged on a ThreadCenter thread. Private and group conversations are updated in
 * place or appended, the list is sorted, and the same list instance is posted to
 * mConversationListLiveData. Manual refreshes and load-mores also get a finish event so the
 * refresh widget can stop.
 */
package com.gallarix.message;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.gallarix.p_base.utils.ThreadCenter;

import io.rong.common.RLog;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.model.GroupConversation;
import io.rong.imkit.conversationlist.model.SingleConversation;
import io.rong.imkit.event.Event;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageListViewModel extends CustomConversationListViewModel {
    /**
     * Set when a delayed fetch is posted and cleared when it starts running, so calls in between
     * schedule nothing.
     */
    private boolean isTaskScheduled;
    /**
     * Sent time of the last conversation in the latest non-empty result; an empty result or a
     * failed call leaves it unchanged.
     */
    protected long mLastSyncTime;
    private final String TAG="MessageListViewModel";
    /**
     * Bound to the main looper, so the debounced fetch starts on the main thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    public MessageListViewModel(Application application) {
        super(application);
    }

    @Override
    public void getConversationList(boolean isEventManual) {
        // One flag serves as both loadMore and isEventManual, so a manual call finishes as a
        // load-more, and a non-manual call posts no finish event on success.
        getConversationList(isEventManual, isEventManual);
    }

    public void getConversationList(boolean loadMore, boolean isEventManual) {

        // Requests arriving within the delay are merged into one load
        if (!isTaskScheduled) {
            isTaskScheduled = true;

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Cleared before the fetch is issued, so a request that arrives while this
                    // fetch is in flight schedules another one.
                    isTaskScheduled = false;

                    RongCoreClient.getInstance()
                            .getConversationList(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
                                @Override
                                public void onCallback(List<Conversation> conversations) {

                                    // Runs onSuccess on a ThreadCenter thread, which is why the
                                    // LiveData updates below use postValue.
                                    ThreadCenter.postNormalThread(() -> onSuccess(conversations));
                                }

                                @Override
                                public void onSuccess(List<Conversation> conversations) {
                                    // The flags are those of the call that scheduled the fetch;
                                    // requests dropped during the delay don't change them. The
                                    // finish event is posted before the empty check, so a manual
                                    // refresh that returns no conversations still stops the
                                    // indicator.
                                    if (isEventManual) {
                                        if (loadMore) {
                                            ((MutableLiveData<Event.RefreshEvent>) getRefreshEventLiveData()).postValue(new Event.RefreshEvent(RefreshState.LoadFinish));
                                        } else {
                                            ((MutableLiveData<Event.RefreshEvent>) getRefreshEventLiveData()).postValue(new Event.RefreshEvent(RefreshState.RefreshFinish));
                                        }
                                    }
                                    if (conversations == null || conversations.size() == 0) {
                                        return;
                                    }
                                    RLog.d(TAG, "getConversationListByPage. size:" + conversations.size());

                                    // Takes the sent time of the list's last element, for example
                                    // the third of three results.
                                    mLastSyncTime = conversations.get(conversations.size() - 1).getSentTime();
                                    // Iterates a snapshot copy of the result. Only private and
                                    // group conversations are merged; other types are skipped.
                                    for (Conversation conversation : new CopyOnWriteArrayList<>(conversations)) {
                                        if (conversation.getConversationType()
                                                .equals(Conversation.ConversationType.PRIVATE) || conversation.getConversationType()
                                                .equals(Conversation.ConversationType.GROUP)) {
                                            BaseUiConversation uiConversation = findConversationFromList(
                                                    conversation.getConversationType(), conversation.getTargetId(), false);
                                            // An entry already shown for this type and target id
                                            // is refreshed in place, so repeated loads don't
                                            // duplicate rows. A private conversation with an
                                            // unseen target id becomes a new SingleConversation
                                            // appended at the end.
                                            if (uiConversation != null) {
                                                uiConversation.onConversationUpdate(conversation);
                                            } else {
                                                if (conversation.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                                                    GroupConversation groupConversation = new GroupConversation(mApplication.getApplicationContext(), conversation);
                                                    mUiConversationList.add(groupConversation);
                                                } else {
                                                    SingleConversation singleConversation = new SingleConversation(mApplication.getApplicationContext(), conversation);
                                                    mUiConversationList.add(singleConversation);
                                                }
                                            }
                                        }
                                    }

                                    // Sorting after all appends puts the new rows in order. The
                                    // list instance itself is posted, so observers receive the
                                    // shared list rather than a copy.
                                    sort();
                                    mConversationListLiveData.postValue(mUiConversationList);

                                }

                                @Override
                                public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                                    // Unlike the success path, this ignores isEventManual, so any
                                    // failed load posts a finish event: LoadFinish when loadMore
                                    // is true, otherwise RefreshFinish.
                                    if (loadMore) {
                                        ((MutableLiveData<Event.RefreshEvent>) getRefreshEventLiveData()).postValue(new Event.RefreshEvent(RefreshState.LoadFinish));
                                    } else {
                                        ((MutableLiveData<Event.RefreshEvent>) getRefreshEventLiveData()).postValue(new Event.RefreshEvent(RefreshState.RefreshFinish));
                                    }
                                }
                            }, mSupportedTypes);
                }
            }, 500);
        }
    }

    /**
     * Returns the shared list itself, so changes a caller makes show up in the view model's state.
     */
    public CopyOnWriteArrayList<BaseUiConversation> getUiConversationList() {
        return mUiConversationList;
    }

}

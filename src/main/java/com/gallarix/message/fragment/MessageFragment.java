/*
 * Shows one Rong IM conversation: a RecyclerView inside a SmartRefreshLayout lists the messages,
 * and a ChatInputView below it is used to compose new ones. onViewCreated takes the target id and
 * conversation type from initConversation or from the host activity's intent. It binds a
 * fragment-scoped MessageViewModel and registers two forever observers: new message lists go to
 * refreshList, and page events go to mPageObserver after the configured renderers have had a
 * chance to take them. Reaching the top of the list asks for more history, guarded by the
 * isDataLoading and isDataEnd flags. Text, images and videos are sent through Rong's managers. The
 * input draft is loaded when the conversation is bound and saved in onDestroyView, which also
 * removes the observers, the scroll listener and the RxBus subscriptions.
 */
package com.gallarix.message.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallarix.message.R;
import com.gallarix.message.observer.ChatInputLoadManager;
import com.gallarix.message.widget.chatinput.widget.ChatInputView;
import com.gallarix.p_base.utils.KeyboardUtils;
import com.gallarix.p_base.utils.LogDataUtils;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.main.ShowSoftKeyboardEvent;
import com.gallarix.zhujubase.utils.GlideImageEngine;
import com.gallarix.zhujubase.utils.McImageCompressEngine;

import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.conversation.messgelist.processor.IConversationUIRenderer;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.event.Event;
import io.rong.imkit.event.uievent.InputBarEvent;
import io.rong.imkit.event.uievent.PageDestroyEvent;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.event.uievent.ScrollEvent;
import io.rong.imkit.event.uievent.ScrollMentionEvent;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.event.uievent.ShowLongClickDialogEvent;
import io.rong.imkit.event.uievent.ShowWarningDialogEvent;
import io.rong.imkit.event.uievent.SmoothScrollEvent;
import io.rong.imkit.event.uievent.ToastEvent;
import io.rong.imkit.feature.mention.DraftHelper;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.manager.SendMediaManager;
import io.rong.imkit.manager.hqvoicemessage.HQVoiceMsgDownloadManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;
import io.rong.imkit.widget.refresh.wrapper.RongRefreshHeader;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

/**
 * Acts as the touch listener for views it is attached to, as the pull-refresh and load-more
 * callback of the refresh layout, and as the listener that message item views report clicks to,
 * which it forwards to the view model.
 */
public class MessageFragment extends Fragment implements View.OnTouchListener, OnRefreshListener, OnLoadMoreListener, IViewProviderListener<UiMessage> {
    private final String TAG = "MessageFragment";

    private Window mWindow;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView rvMessageList;
    protected LinearLayoutManager mLinearLayoutManager;
    /**
     * Built while the fragment object is constructed, through the overridable onResolveAdapter, so
     * the adapter is non-null before any view exists.
     */
    protected MessageListAdapter mAdapter = onResolveAdapter();
    /**
     * Becomes true only after onViewCreated has bound the view model. initConversation checks it
     * to decide whether to bind now or to store the values for later.
     */
    private boolean onViewCreated = false;
    /**
     * Starts true so the scroll listener cannot request history before the first list arrives.
     * refreshList sets it back to false after each list it applies.
     */
    private boolean isDataLoading = true;
    /**
     * Set once a load started at the top returns a list no longer than the one already shown.
     * After that the scroll listener stops requesting older messages.
     */
    private boolean isDataEnd;
    /**
     * First visible adapter position recorded on the last scroll, and -1 before any scroll. Both
     * the scroll listener and refreshList test it for 0.
     */
    private int currentVisiblePosition = -1;
    private ChatInputView mInputView;
    private InputMethodManager mImm;
    /**
     * Edit text inside the input view. The keyboard is shown for this field when a
     * ShowSoftKeyboardEvent arrives.
     */
    private EditText auroraEtChatInput;

    protected MessageViewModel mMessageViewModel;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private Bundle mBundle;
    /**
     * Decoded draft read when the conversation is bound. destroyExtension compares the current
     * input with it to decide whether to save, clear or leave the stored draft.
     */
    private String mDraft;


    /**
     * Registered with observeForever, so it is not tied to the view lifecycle and has to be
     * removed in onDestroyView.
     */
    Observer<List<UiMessage>> mListObserver = new Observer<List<UiMessage>>() {
        @Override
        public void onChanged(List<UiMessage> uiMessages) {
            refreshList(uiMessages);
        }
    };

    /**
     * Handles page events from the view model: refresh completion, toasts, scrolling, leaving the
     * page, warning dialogs and re-edit requests.
     */
    Observer<PageEvent> mPageObserver = new Observer<PageEvent>() {
        @Override
        public void onChanged(PageEvent event) {
            // The configured renderers see each event first. The first one that returns true ends
            // the handling, and the fragment's own branches below are skipped.
            List<IConversationUIRenderer> renders = RongConfigCenter.conversationConfig().getViewProcessors();
            boolean isHandled = false;
            for (IConversationUIRenderer render : renders) {
                isHandled = isHandled || render.handlePageEvent(event);
                if (isHandled) {
                    return;
                }
            }
            // A RefreshEvent only stops the header or footer spinner. Other states are ignored.
            if (event instanceof Event.RefreshEvent) {
                Event.RefreshEvent refreshEvent = (Event.RefreshEvent) event;
                if (refreshEvent.state.equals(RefreshState.RefreshFinish)) {
                    mRefreshLayout.finishRefresh();
                } else if (refreshEvent.state.equals(RefreshState.LoadFinish)) {
                    mRefreshLayout.finishLoadMore();
                }
            } else if (event instanceof ToastEvent) {
                String msg = ((ToastEvent) event).getMessage();
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            } else if (event instanceof ScrollToEndEvent) {
                // The item count includes headers and footers, so this is the very last adapter
                // row.
                rvMessageList.scrollToPosition(mAdapter.getItemCount() - 1);
            } else if (event instanceof ScrollMentionEvent) {
                // Calls the same view model hook the scroll listener uses, with zero deltas, as
                // though a scroll had happened without movement.
                mMessageViewModel.onScrolled(rvMessageList, 0, 0, mAdapter.getHeadersCount(), mAdapter.getFootersCount());
            } else if (event instanceof ScrollEvent) {
                // Event positions are data indices. Adding the header count maps them to adapter
                // rows, so position 5 with one header scrolls to row 6.
                rvMessageList.scrollToPosition(((ScrollEvent) event).getPosition() + mAdapter.getHeadersCount());
            } else if (event instanceof SmoothScrollEvent) {
                rvMessageList.scrollToPosition(((SmoothScrollEvent) event).getPosition() + mAdapter.getHeadersCount());
            } else if (event instanceof ShowLongClickDialogEvent) {
                // Nothing to do for long-click dialog events.
            } else if (event instanceof PageDestroyEvent) {
                // Pops this fragment's own child back stack if it has entries, and otherwise
                // finishes the host activity. The warning dialog's OK button follows the same
                // rule.
                FragmentManager fm = getChildFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            } else if (event instanceof ShowWarningDialogEvent) {
                String message = ((ShowWarningDialogEvent) event).getMessage();
                onWarningDialog(message);
            } else if (event instanceof InputBarEvent) {
                InputBarEvent inputEvent = (InputBarEvent) event;
                // Only ReEdit is acted on: its extra text is put back into the input box. Other
                // InputBarEvent types are ignored.
                if (inputEvent.mType == InputBarEvent.Type.ReEdit) {
                    if (mInputView != null) {
                        mInputView.setEditText(inputEvent.mExtra);
                    }
                }
            }
        }
    };

    /**
     * On every scroll this forwards the move to the view model with the header and footer counts,
     * then records the first visible row. When row 0 is visible, no load is running and the end
     * has not been reached, it asks the view model for onRefresh 200 ms later, the same call a
     * pull-down makes.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mMessageViewModel.onScrolled(recyclerView, dx, dy, mAdapter.getHeadersCount(), mAdapter.getFootersCount());
            currentVisiblePosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            if (mLinearLayoutManager != null && currentVisiblePosition == 0 && !isDataLoading && !isDataEnd) {
                try {
                    // Set before the delayed post, so scroll callbacks during the 200 ms wait do
                    // not queue further requests. refreshList clears it when the next list
                    // arrives.
                    isDataLoading = true;
                    rvMessageList.postDelayed(() -> {
                        if (mMessageViewModel != null) {
                            mMessageViewModel.onRefresh();
                        }
                    }, 200);
                } catch (NullPointerException e) {
                    isDataLoading = false;
                }
            }
        }
    };

    /**
     * Public so other code can start the forward screen with it. onActivityResult passes the
     * forward result to the view model.
     */
    public static final int REQUEST_CODE_FORWARD = 104;
    private static final int REQUEST_CS_LEAVEL_MESSAGE = 102;
    private final int REQUEST_IMAGE = 17;
    /**
     * RxBus subscriptions created while the view is built. They are ended and cleared in
     * onDestroyView.
     */
    private final List<Subscription> mSubscriptions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        mRefreshLayout = view.findViewById(R.id.rc_refresh);
        rvMessageList = view.findViewById(R.id.rc_message_list);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        // Lays the list out from the bottom, so a short conversation sits just above the input and
        // the newest rows stay next to it.
        mLinearLayoutManager.setStackFromEnd(true);
        rvMessageList.setLayoutManager(mLinearLayoutManager);
        // Any touch on the list closes the input menu. Returning false leaves the touch to the
        // list, so scrolling still works.
        rvMessageList.setOnTouchListener((View v, MotionEvent event) -> {
            closeExpand();
            return false;
        });
        mRefreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeExpand();
                return false;
            }
        });
        // A tap on a message closes the input menu. A long click returns false here and is not
        // consumed.
        mAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ViewHolder holder, int position) {
                closeExpand();
            }

            @Override
            public boolean onItemLongClick(View v, ViewHolder holder, int position) {
                return false;
            }
        });
        if (rvMessageList != null) {
            rvMessageList.setAdapter(mAdapter);
            rvMessageList.addOnScrollListener(mScrollListener);
            // Items change without animation when setDataCollection replaces the data.
            rvMessageList.setItemAnimator(null);

            // Closes the input menu as soon as a drag is recognized and passes on the default
            // gesture result.
            GestureDetector gd = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    closeExpand();
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
            });

            // Every touch reaching the list passes through the detector. Its result decides
            // whether the list intercepts the event, and nothing is done in onTouchEvent.
            rvMessageList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    return gd.onTouchEvent(e);
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                }
            });
        }
        mRefreshLayout.setNestedScrollingEnabled(false);

        // Runs after the adapter and listeners are set up. It wires the input view and the
        // keyboard event subscription.
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without a host activity or intent nothing is bound, and onViewCreated stays false.
        if (getActivity() == null || getActivity().getIntent() == null) {
            RLog.e(TAG, "Must put targetId and conversation type to intent when start conversation.");
        } else {
            super.onViewCreated(view, savedInstanceState);
            Intent intent = getActivity().getIntent();
            // Values given earlier through initConversation take precedence. The intent fills only
            // the fields that are still null.
            if (mTargetId == null) {
                mTargetId = intent.getStringExtra("targetId");
            }
            if (mConversationType == null) {
                String conversationType = intent.getStringExtra("ConversationType");
                if (conversationType != null) {
                    // Upper-casing with Locale.US turns, for example, "private" into PRIVATE
                    // whatever the device locale. valueOf throws IllegalArgumentException for a
                    // name that is not in the enum.
                    mConversationType =
                            Conversation.ConversationType.valueOf(conversationType.toUpperCase(Locale.US));
                }
            }
            // 聊天室屏蔽刷新布局
            if (mConversationType == Conversation.ConversationType.CHATROOM) {
                // Only the pull gestures are switched off here. The scroll listener's request at
                // the top of the list does not depend on these listeners.
                mRefreshLayout.setOnRefreshListener(null);
                mRefreshLayout.setOnLoadMoreListener(null);
            } else {
                mRefreshLayout.setRefreshHeader(new RongRefreshHeader(getContext()));
                mRefreshLayout.setRefreshFooter(new RongRefreshHeader(getContext()));
                mRefreshLayout.setEnableRefresh(true); // 是否启用下拉刷新功能
                mRefreshLayout.setOnRefreshListener(this); // 下拉刷新回调
                mRefreshLayout.setOnLoadMoreListener(this); // 上拉加载回调
            }
            if (mBundle == null) {
                mBundle = intent.getExtras();
            }
            // Scoped to this fragment, so the view model is kept across configuration changes of
            // this fragment.
            mMessageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
            // bindConversation logs and binds nothing if the type is null or the target id is
            // empty, so the observers are not registered in that case.
            bindConversation(mTargetId, mConversationType, mBundle);
            getTextMessageDraft();
            onViewCreated = true;
        }
    }

    /**
     * Lets a host supply the conversation directly. Before the view exists the values are stored
     * and picked up by onViewCreated; afterwards the conversation is bound at once.
     */
    public void initConversation(String targetId, Conversation.ConversationType conversationType, Bundle args) {
        if (onViewCreated) {
            bindConversation(targetId, conversationType, args);
        } else {
            mTargetId = targetId;
            mConversationType = conversationType;
            mBundle = args;
        }
    }

    /**
     * Requires a non-null type and a non-empty target id. Only then are the view model bound and
     * the observers attached.
     */
    private void bindConversation(String targetId, Conversation.ConversationType conversationType, Bundle args) {
        if (conversationType == null || TextUtils.isEmpty(targetId)) {
            RLog.e(TAG, "Invalid intent data !!! Must put targetId and conversation type to intent.");
        } else {
            ConversationIdentifier id = new ConversationIdentifier(conversationType, targetId);
            mMessageViewModel.bindConversation(id, args);
            subscribeUi();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getView is null when no view was created; otherwise the view model resumes and the back
        // key handler is installed.
        if (getView() != null) {
            mMessageViewModel.onResume();
            getView().setOnKeyListener(
                    new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // Only the release of the back key is handled. The result of
                            // onBackPressed is returned, so an unhandled back press is left to the
                            // rest of the key chain.
                            if (event.getAction() == KeyEvent.ACTION_UP
                                    && keyCode == KeyEvent.KEYCODE_BACK) {
                                return onBackPressed();
                            }
                            return false;
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMessageViewModel.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMessageViewModel.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Renderers are destroyed before the observers go, and the draft is saved while mInputView
        // still refers to this view's input.
        List<IConversationUIRenderer> renderers =
                RongConfigCenter.conversationConfig().getViewProcessors();
        for (IConversationUIRenderer renderer : renderers) {
            renderer.onDestroy();
        }
        rvMessageList.removeOnScrollListener(mScrollListener);

        if (mMessageViewModel != null) {
            // Forever observers would otherwise keep calling into a fragment that no longer has a
            // view.
            mMessageViewModel.getPageEventLiveData().removeObserver(mPageObserver);
            mMessageViewModel.getUiMessageLiveData().removeObserver(mListObserver);
            mMessageViewModel.onDestroy();
        }
        // Saves or clears the draft from the input text as it stands when the view is torn down.
        destroyExtension();
        // RxBus subscriptions from initCustom end with the view that made them. The list is
        // cleared so none is unsubscribed twice.
        for (Subscription viewSubscription : mSubscriptions) {
            if (viewSubscription != null && !viewSubscription.isUnsubscribed()) {
                viewSubscription.unsubscribe();
            }
        }
        mSubscriptions.clear();
    }

    private void subscribeUi() {
        // LiveData ignores an observer already registered forever on it, so binding again through
        // initConversation does not duplicate callbacks.
        mMessageViewModel.getPageEventLiveData().observeForever(mPageObserver);
        mMessageViewModel.getUiMessageLiveData().observeForever(mListObserver);
    }

    @Override
    public void onViewClick(int type, UiMessage uiMessage) {
        mMessageViewModel.onViewClick(type, uiMessage);
    }

    @Override
    public boolean onViewLongClick(int type, UiMessage uiMessage) {
        return mMessageViewModel.onViewLongClick(type, uiMessage);
    }

    private void refreshList(List<UiMessage> uiMessages) {
        // Adapter data must not change during a layout pass, so the list is retried every 50 ms
        // until the layout pass has ended.
        if (rvMessageList.isComputingLayout()) {
            rvMessageList.postDelayed(() -> {
                refreshList(uiMessages);
            }, 50);
        } else {
            // A load started at the top that brings back the same number of items means there is
            // no older history. For example, with 40 rows shown, a reply of 40 sets isDataEnd.
            if (isDataLoading && currentVisiblePosition == 0 && mAdapter.getData().size() == uiMessages.size()) {
                isDataEnd = true;
            }

            if (mAdapter.getData().size() == 0) {
                mAdapter.setDataCollection(uiMessages);
                // On the first fill, the view jumps to the last row 200 ms later so the jump runs
                // after the new items are laid out. Integer.MIN_VALUE is LinearLayoutManager's
                // INVALID_OFFSET, so no explicit offset is applied.
                rvMessageList.postDelayed(() -> mLinearLayoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, Integer.MIN_VALUE), 200);
            } else {
                mAdapter.setDataCollection(uiMessages);
            }
            // Cleared after every applied list, including lists that no load asked for, which lets
            // the scroll listener request again.
            isDataLoading = false;
        }
    }

    public boolean onBackPressed() {
        boolean isHandled = false;
        List<IConversationUIRenderer> renderers =
                RongConfigCenter.conversationConfig().getViewProcessors();
        // Every renderer gets the back press, even after one has handled it
        for (IConversationUIRenderer renderer : renderers) {
            if (renderer.onBackPressed()) {
                isHandled = true;
            }
        }
        // The view model is asked too. The method returns true if any renderer or the view model
        // handled the press.
        if (mMessageViewModel != null && mMessageViewModel.onBackPressed()) {
            isHandled = true;
        }
        return isHandled;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked. Under request code 1000 a grant resumes the HQ
        // voice download service and a denial shows the failure alert; under 100 only a denial is
        // acted on; other codes are ignored.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                HQVoiceMsgDownloadManager.getInstance().resumeDownloadService();
            } else {
                PermissionCheckUtil.showRequestPermissionFailedAlter(getContext(), permissions, grantResults);
            }
        } else if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionCheckUtil.showRequestPermissionFailedAlter(getContext(), permissions, grantResults);
            }
        }
    }

    /**
     * 自定义AlertDialog-样式1
     */
    public void onWarningDialog(String msg) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setCancelable(false);
        AlertDialog alertDialog = builder1.create();
        alertDialog.show();
        Window mWindow = alertDialog.getWindow();
        if (mWindow != null) {
            mWindow.setContentView(R.layout.rc_cs_alert_warning);
            TextView tv = mWindow.findViewById(R.id.rc_cs_msg);
            tv.setText(msg);
            mWindow.findViewById(R.id.rc_btn_ok).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    alertDialog.dismiss();
                    FragmentManager fm = getChildFragmentManager();
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    } else {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * Hides the input view's menu panel. Touches on the list, drags, and taps on messages call it.
     */
    private void closeExpand() {
        if (mInputView != null) {
            mInputView.dismissMenuLayout();
        }
    }

    /**
     * Hook for subclasses. Passing this makes clicks inside message views arrive at onViewClick
     * and onViewLongClick.
     */
    protected MessageListAdapter onResolveAdapter() {
        return new MessageListAdapter(this);
    }

    public void setEmptyView(View emptyView) {
        mAdapter.setEmptyView(emptyView);
    }

    public void setEmptyView(int layoutRes) {
        mAdapter.setEmptyView(layoutRes);
    }

    /**
     * 初始化View
     */
    private void initViews(View view) {
        initCustom(view);
    }

    /**
     * **********************************初始化InputView*****************************************
     */
    private void initCustom(View view) {
        mWindow = getActivity().getWindow();
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputView = view.findViewById(R.id.chat_input);
        mInputView.setActivity(getActivity());
        // The input view is handed to ChatInputLoadManager's single instance.
        ChatInputLoadManager.getInstance().sendInputView(mInputView);
        auroraEtChatInput = mInputView.findViewById(R.id.aurora_et_chat_input_1);

        // The keyboard is shown 300 ms after the event instead of at once. The subscription is
        // kept so onDestroyView can end it.
        Subscription subscription = RxBus.getDefault().observerRxBus(ShowSoftKeyboardEvent.class, variable -> {
            auroraEtChatInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showSoftInput(auroraEtChatInput, 0);
                }
            }, 300);
        });
        mSubscriptions.add(subscription);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (mMessageViewModel != null) {
            mMessageViewModel.onLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
            if (mMessageViewModel != null) {
                mMessageViewModel.onRefresh();
            }
        } catch (NullPointerException e) {

        }
    }


    /**
     * Sends only text that contains at least one non-whitespace character, so "  " is rejected and
     * logged. The message goes to the current target and type. listener runs only on success;
     * errors are only logged.
     */
    public void onSendToggleClick(String content, OnSendTextSuccessListener listener) {
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
            TextMessage textMessage = TextMessage.obtain(content);
            Message message = Message.obtain(mTargetId, mConversationType, textMessage);
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                    LogDataUtils.d("sendMessage", "onAttached\t\t" + message.getSentStatus().getValue() + "\t\t" + message.getReceivedStatus().getFlag());
                }

                @Override
                public void onSuccess(Message message) {
                    LogDataUtils.d("sendMessage", "onSuccess\t\t" + message.getSentStatus().getValue() + "\t\t" + message.getReceivedStatus().getFlag());
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    LogDataUtils.d("sendMessage", "onError\t\t" + errorCode.getValue());
                }
            });

        } else {
            RLog.e(TAG, "text content must not be null");
        }
    }

    public interface OnSendTextSuccessListener {
        void onSuccess();
    }

    public String getTargetId() {
        return mTargetId;
    }

    /**
     * Opens the gallery for still images only: up to 9, no camera cell, no GIFs. The selection
     * returns through onActivityResult under REQUEST_IMAGE.
     */
    public void selectPhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.Companion.getInstance())
                .setCompressEngine(McImageCompressEngine.Companion.getInstance())
                .setMaxSelectNum(9)
                .isDirectReturnSingle(true)
                .isDisplayCamera(false)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isMaxSelectEnabledMask(true)
                .isGif(false)
                .forResult(REQUEST_IMAGE);
    }

    /**
     * Uses the same request code as the gallery, so a captured photo goes through onImageResult as
     * well.
     */
    public void startCamera() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(REQUEST_IMAGE);
    }

    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 发送图片消息
     *
     * @param data
     */
    public void onImageResult(@Nullable Intent data) {
        // Each selected item is converted from the selector's LocalMedia to Rong's type. Items
        // whose mime type is neither image nor video are skipped.
        List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
        if (result != null && !result.isEmpty()) {
            // The original-quality flag of the first item applies to every image in the batch.
            boolean isOriginal = result.get(0).isOriginal();
            for (LocalMedia localMedia : result) {
                String mimeType = localMedia.getMimeType();
                io.rong.imkit.picture.entity.LocalMedia media;
                if (mimeType.startsWith("image")) {
                    media = new io.rong.imkit.picture.entity.LocalMedia();
                    media.setPath(localMedia.getPath());
                    media.setDuration(localMedia.getDuration());
                    media.setChooseModel(localMedia.getChooseModel());
                    media.setWidth(localMedia.getWidth());
                    media.setHeight(localMedia.getHeight());
                    media.setSize(localMedia.getSize());
                    media.setPosition(localMedia.getPosition());
                    media.setNum(localMedia.getNum());
                    media.setMimeType(localMedia.getMimeType());
                    media.setChooseModel(localMedia.getChooseModel());
                    media.setOriginal(localMedia.isOriginal());


                    ConversationIdentifier conversationIdentifier = new ConversationIdentifier(mConversationType, mTargetId);
                    SendImageManager.getInstance().sendImage(conversationIdentifier, media, isOriginal);
                    // In private conversations each sent item is followed by a typing status
                    // carrying the message type name.
                    if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                        RongIMClient.getInstance()
                                .sendTypingStatus(mConversationType, mTargetId, "RC:ImgMsg");
                    }
                } else if (mimeType.startsWith("video")) {
                    Uri uri = Uri.parse(localMedia.getPath());
                    if (TextUtils.isEmpty(uri.getScheme())) {
                        uri = Uri.parse("file://" + localMedia.getPath());
                    }
                    ConversationIdentifier conversationIdentifier = new ConversationIdentifier(mConversationType, mTargetId);
                    SendMediaManager.getInstance().sendMedia(IMCenter.getInstance().getContext(), conversationIdentifier, uri, localMedia.getDuration());
                    if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                        RongIMClient.getInstance()
                                .sendTypingStatus(mConversationType, mTargetId, "RC:SightMsg");
                    }
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The forward and leave-message branches run whatever the result code is. Images are
        // handled only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_CODE_FORWARD) {
                mMessageViewModel.forwardMessage(data);
            } else if (requestCode == REQUEST_CS_LEAVEL_MESSAGE) {
                getActivity().finish();
            } else if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
                onImageResult(data);
            }
        } catch (Exception e) {

        }
    }

    private void scrollToBottom() {
        // Scrolls to the last adapter position, the newest item in the list.
        rvMessageList.smoothScrollToPosition(Math.max(mAdapter.getItemCount() - 1, 0));
    }

    /**
     * Returns false in every case, so the touched view still handles the event after this runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // performClick on release keeps click and accessibility handling consistent for
                // views that use this listener.
                v.performClick();
                break;
            case MotionEvent.ACTION_DOWN:
                // A press on the input field scrolls the list to the bottom. If the menu is open
                // while the keyboard is hidden, the menu is closed and the soft input mode is
                // reset.
                if (v.getId() == mInputView.getInputView().getId()) {
                    scrollToBottom();
                    if (mInputView.getMenuState() == View.VISIBLE && !mInputView.getSoftInputState()) {
                        mInputView.dismissMenuAndResetSoftMode();
                    }
                } else {
                    // A press anywhere else closes the menu, hides the keyboard from the focused
                    // view, restores the hidden input mode, clears focus and records the keyboard
                    // as hidden.
                    if (mInputView.getMenuState() == View.VISIBLE) {
                        mInputView.dismissMenuLayout();
                    }
                    try {
                        View v2 = getActivity().getCurrentFocus();
                        if (mImm != null && v2 != null) {
                            mImm.hideSoftInputFromWindow(v2.getWindowToken(), 0);
                            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            v.clearFocus();
                            mInputView.setSoftInputState(false);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Encodes the current text together with the mention block info. An empty encoding clears the
     * stored draft, and any other encoding is saved.
     */
    private void destroyExtension() {
        String content = mInputView.getInputEditText().getText().toString();
        String draft = DraftHelper.encode(content, RongMentionManager.getInstance().getMentionBlockInfo());

        // True when exactly one of the text and the loaded draft is empty, or when both are
        // non-empty and differ. For example, "hi" against no draft saves, while empty against
        // empty does nothing.
        if ((TextUtils.isEmpty(content) && !TextUtils.isEmpty(mDraft))
                || (!TextUtils.isEmpty(content) && TextUtils.isEmpty(mDraft))
                || (!TextUtils.isEmpty(content)
                && !TextUtils.isEmpty(mDraft)
                && !content.equals(mDraft))) {
            if (TextUtils.isEmpty(draft)) {
                IMCenter.getInstance()
                        .clearTextMessageDraft(mConversationType, mTargetId, null);
            } else {
                IMCenter.getInstance()
                        .saveTextMessageDraft(mConversationType, mTargetId, draft, null);
            }
        }
    }

    /**
     * Fetches the stored draft asynchronously. A non-empty decoded draft goes into the input with
     * its mentions restored, the cursor at the end and focus requested.
     */
    private void getTextMessageDraft() {
        try {
            RongIMClient.getInstance()
                    .getTextMessageDraft(mConversationType, mTargetId, new RongIMClient.ResultCallback<String>() {
                        @Override
                        public void onSuccess(String content) {

                            DraftHelper draftHelper = new DraftHelper(content);
                            // mDraft keeps the decoded value even when it is empty, which is what
                            // destroyExtension later compares against.
                            mDraft = draftHelper.decode();

                            if (!TextUtils.isEmpty(mDraft)) {
                                EditText editText = mInputView.getInputEditText();
                                editText.setText(mDraft);
                                draftHelper.restoreMentionInfo();
                                editText.setSelection(editText.length());
                                editText.requestFocus();
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {

                        }

                    });
        } catch (Exception e) {

        }
    }
}

/*
 * Shows the chat conversation list with a header for connection-error and notification-permission
 * banners, and keeps a system-notice conversation pinned at the top. Data arrives from
 * MessageListViewModel LiveData, which drives the adapter, and from RxBus and EventBus events,
 * which trigger reloads, unread bookkeeping, deletions and menu actions. Each list emission posts
 * UpdateSystemCountEvent. That fetches the system-notice unread count from the server, writes it
 * into the adapter item and posts MessageListRefreshEvent, which rebuilds the adapter from the
 * view model's list. installViews builds the header and the RxBus observers; onViewCreated wires
 * the RecyclerView, the refresh layout and the view model.
 */
package com.gallarix.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gallarix.message.adapter.MessageListAdapter;
import com.gallarix.message.util.ConversationMessageManager;
import com.gallarix.message.util.MessageInfoUtil;
import com.gallarix.message.widget.TopLinearSmoothScroller;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.zhujubase.IService.message.IMessageService;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.base.BaseFragment;
import com.gallarix.zhujubase.constants.PreferenceConstant;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.im.RongYunExceptionEvent;
import com.gallarix.zhujubase.event.im.RongYunLoginSuccessEvent;
import com.gallarix.zhujubase.event.im.RongYunMessageChangeEvent;
import com.gallarix.zhujubase.event.im.RongYunMessageUnreadStatusEvent;
import com.gallarix.zhujubase.event.main.MessageListRefreshEvent;
import com.gallarix.zhujubase.event.main.MessageReLoadEvent;
import com.gallarix.zhujubase.event.main.UpdateSystemCountEvent;
import com.gallarix.zhujubase.event.message.MessageListAction;
import com.gallarix.zhujubase.event.message.MessageSendErrorEvent;
import com.gallarix.zhujubase.event.message.QuitGroupEvent;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.message.SystemMessageBase;
import com.gallarix.zhujubase.utils.AppDialogUtil;
import com.gallarix.zhujubase.utils.PermissionUtils;
import com.gallarix.zhujubase.utils.SystemUtil;
import com.gallarix.zhujubase.widget.refreshHeader.WaterDropHeader;

import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *消息列表
 * */
public class MessageListFragment extends BaseFragment implements BaseAdapter.OnItemClickListener {

    /**
     * Log tag used when a click is intercepted by the configured behavior listener.
     */
    private static final String TAG = "MessageListFragment";

    /**
     * 系统通知会话的 targetId
     */
    private static final String SYSTEM_MESSAGE_ID = "fbff36a5b04c4daa9fd418eee5133ecc";

    /**
     * 会话列表列表
     */
    private RecyclerView mList;
    /**
     * 会话列表Adapter
     */
    protected ConversationListAdapter mAdapter = onResolveAdapter();
    /**
     * 会话列表刷新View
     */
    protected SmartRefreshLayout mRefreshLayout;
    /**
     * 关闭通知
     */
    private RelativeLayout layoutOpenNotify;
    /**
     * 多端intro text
     */
    private TextView tvRongCallback;

    /**
     * 会话列表ViewModel
     */
    private MessageListViewModel mConversationListViewModel;

    /**
     * Main-looper handler used to delay notice-banner updates by 4000 ms.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Last connection error code from exceptionCallback; the banner's click handler branches on
     * it.
     */
    private int rongExceptCode;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registration is guarded because the view can be created again while the same fragment
        // instance stays registered; unregistering happens only in onDestroy.
        super.onViewCreated(view, savedInstanceState);
        mList = view.findViewById(R.id.rc_conversation_list);
        // A null item animator turns off change animations, so full setDataCollection swaps redraw
        // in place without fading.
        mList.setItemAnimator(null);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRefreshLayout = view.findViewById(R.id.rc_refresh);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mAdapter.setItemClickListener(this);
        mAdapter.setEmptyView(R.layout.conversation_list_empty_layout);
        // One scroller instance is reused for every smoothScrollToPosition call; only its target
        // position changes.
        final TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                super.smoothScrollToPosition(recyclerView, state, position);
                // The scroll started by super is replaced by startSmoothScroll with the custom
                // scroller aimed at the same position.
                topLinearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(topLinearSmoothScroller);
            }


            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // An IndexOutOfBoundsException during layout is logged and swallowed, so that
                // layout pass is skipped instead of crashing the screen.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        mList.setLayoutManager(linearLayoutManager);
        mList.setAdapter(mAdapter);

        // Must run before subscribeUi so the refresh layout has its listeners before the first
        // load finishes and the refresh LiveData fires.
        initRefreshView();

        subscribeUi();



        // Needs tvRongCallback already assigned by inflateHeaderView; if it is still null here the
        // call throws NullPointerException. Worked example: after exceptionCallback(33001) a tap
        // routes to the login screen, after 34001 it just hides the banner, and after 31004 it
        // falls to the last branch and asks IMessageService to log in again.
        tvRongCallback.setOnClickListener(v -> {
            if (rongExceptCode == 34001) {
                tvRongCallback.setVisibility(View.GONE);
            } else if (rongExceptCode == -2 || rongExceptCode == 31002
                    || rongExceptCode == 31005 || rongExceptCode == 31008) {
                // 这些错误码点击不做处理
            } else if (rongExceptCode == 33001) {
                RouterAccount.LoginActivity();
            } else {
                ARouter.getInstance().navigation(IMessageService.class).login();
            }
        });

        // the system notice has no user profile: it is titled by its own name
        IMManager.getInstance().updateUserInfoCache(SYSTEM_MESSAGE_ID, getString(R.string.msg_system_notice), null);
         // Pins the PRIVATE conversation with the system-notice id through IMCenter; the callback
         // is null, so success or failure is not observed.
         topMsg();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Guarded because onResume may run before subscribeUi has created the view model.
        if (mConversationListViewModel != null) {
            mConversationListViewModel.clearAllNotification();
        }
    }

    protected void initRefreshView() {
        mRefreshLayout.setNestedScrollingEnabled(true);
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));


        // Pull-to-refresh reloads with (false, true), load-more with (true, true). The initial and
        // event-driven loads elsewhere use (false, false).
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onConversationListRefresh();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onConversationListLoadMore());
    }

    protected void onConversationListLoadMore() {
        if (mConversationListViewModel != null) {
            mConversationListViewModel.getConversationList(true, true);
        }
    }

    protected void onConversationListRefresh() {
        if (mConversationListViewModel != null) {
            mConversationListViewModel.getConversationList(false, true);
        }
    }

    /**
     * Runs from the field initializer of mAdapter, so the adapter exists when the fragment is
     * constructed, before installViews adds the header. The empty view set here is replaced later
     * in onViewCreated.
     */
    protected ConversationListAdapter onResolveAdapter() {
        mAdapter = new MessageListAdapter();
        mAdapter.setEmptyView(R.layout.rc_conversationlist_empty_view);
        return mAdapter;
    }

    protected void subscribeUi() {
        // The ViewModel is scoped to the fragment, so it survives view recreation, while the
        // observers below are tied to the view lifecycle and removed with the view.
        mConversationListViewModel = new ViewModelProvider(this).get(MessageListViewModel.class);
        mConversationListViewModel.getConversationList(false, false);//进入界面加载数据
        mConversationListViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), it -> {
            // the pinned system notice's unread count comes from the server, after each load
            EventBus.getDefault().post(new UpdateSystemCountEvent());
            // The first emission after the fragment is created takes this branch and sets
            // loadListAgain to 1. Every later emission takes the else branch, which also drops
            // CHATROOM conversations.
            if (loadListAgain == 0) {
                loadListAgain++;

                // Only the second item is checked: with a list of three where item 1 has an empty
                // portrait URL, one extra refresh is requested. A list of one item never triggers
                // it.
                if (it != null && !it.isEmpty() && it.size() >= 2) {
                    BaseUiConversation baseUiConversation = it.get(1);
                    String portraitUrl = baseUiConversation.mCore.getPortraitUrl();
                    if (portraitUrl == null || portraitUrl.isEmpty()) {
                        onConversationListRefresh();
                    }
                }

                mAdapter.setDataCollection(it);

                ArrayList<String> userId = new ArrayList<>();
                // Worked example: a conversation titled with 32 characters and a null portrait URL
                // has its targetId queued; a 20-character title is never queued, whatever its
                // portrait.
                for (int i = 0; i < it.size(); i++) {

                    Conversation conversation = it.get(i).mCore;
                    if (conversation.getConversationTitle().length() > 20) {//有可能是用户id，用户隐私，再接口获取下之前没获取到的头像和nicheng
                        if (conversation.getPortraitUrl() == null || conversation.getPortraitUrl().isEmpty()) {
                            userId.add(conversation.getTargetId());
                        }
                    }
                }
                IMInfoProvider.updateMessageListInfo(userId);
            } else {
                List<BaseUiConversation> valList = new ArrayList<>();
                for (int i = 0; i < it.size(); i++) {
                    if (!it.get(i).mCore.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {
                        if (!it.isEmpty()) {
                            valList.add(it.get(i));
                        }
                    }
                }
                // When every conversation is a chat room, the adapter keeps its previous data;
                // only the system notice is pinned again, which can lead to a later emission that
                // has it.
                if (valList.isEmpty()) {
                    topMsg();
                    return;
                }

                mAdapter.setDataCollection(valList);

                ArrayList<String> userId = new ArrayList<>();
                for (int i = 0; i < valList.size(); i++) {
                    Conversation conversation = valList.get(i).mCore;
                    if (conversation.getConversationTitle().length() > 20) {//有可能是用户id，用户隐私，再接口获取下之前没获取到的头像和nicheng
                        if (conversation.getPortraitUrl() == null || conversation.getPortraitUrl().isEmpty()) {
                            userId.add(conversation.getTargetId());
                        }
                    }
                }
                IMInfoProvider.updateMessageListInfo(userId);
            }

        });
        mConversationListViewModel.getNoticeContentLiveData().observe(getViewLifecycleOwner(), it -> {
            // While the banner is hidden, the update waits 4000 ms and then applies whatever
            // notice value the LiveData holds at that moment, not the value that triggered this
            // call.
            if (tvRongCallback.getVisibility() == View.GONE) {
                mHandler.postDelayed(() -> {
                    NoticeContent value = mConversationListViewModel.getNoticeContentLiveData().getValue();
                    updateNoticeContent(value);
                }, 4000);
            } else {
                updateNoticeContent(it);
            }
        });
        mConversationListViewModel.getRefreshEventLiveData().observe(getViewLifecycleOwner(), it -> {
            // Stops the refresh layout's header or footer animation once the view model reports
            // the matching load has finished.
            if (it.state.equals(RefreshState.LoadFinish)) {
                mRefreshLayout.finishLoadMore();
            } else if (it.state.equals(RefreshState.RefreshFinish)) {
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {
        // Positions are checked against the adapter data before getItem, so stale positions from a
        // list that just shrank are ignored.
        if (position < 0) return;
        if (position >= mAdapter.getData().size()) return;
        BaseUiConversation model = mAdapter.getItem(position);
        ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
        if (listener != null) {
            // The click is handed to the app-wide listener configured in RongConfigCenter; a true
            // return only produces a debug log, and nothing else runs here.
            if (listener.onConversationClick(view.getContext(), view, model)) {
                RLog.d(TAG, "ConversationList item click event has been intercepted by App.");
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder holder, int position) {
        // Always returns true so the long press is consumed, even when it is out of range or on
        // the system notice.
        if (position >= mAdapter.getData().size()) return true;
        BaseUiConversation model = mAdapter.getItem(position);
        if (SYSTEM_MESSAGE_ID.equals(model.mCore.getTargetId())) return true;//第一个系统通知屏蔽长按
        longClick(model, position);
        return true;
    }


    /**
     * 长按弹出删除框
     */
    private void longClick(BaseUiConversation conversation, int position) {
        // Type and id are read before the dialog opens, so the success callback uses the values of
        // the item that was long-pressed.
        Conversation.ConversationType conversationType = conversation.mCore.getConversationType();
        String targetId = conversation.mCore.getTargetId();
        AppDialogUtil.showTitleDialog(getActivity(),
                "会话删除",
                "您确定要删除这条会话消息吗？",
                "取消",
                "删除", new AppDialogUtil.DialogClickInterface() {
                    @Override
                    public void onSureClick() {
                        // Local and remote cleanup runs only after removeConversation succeeds; an
                        // error leaves the conversation untouched with no feedback.
                        RongIMClient.getInstance().removeConversation(conversation.mCore.getConversationType(), conversation.mCore.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                // IMCenter calls follow the RongIMClient removal with null
                                // callbacks.
                                IMCenter.getInstance().deleteMessages(conversationType, targetId, null);
                                IMCenter.getInstance().removeConversation(conversationType, targetId, null);

                                //清除服务器消息
                                RongIMClient.getInstance().cleanRemoteHistoryMessages(conversationType, targetId, 0, null);

                                // Notifies other screens through RxBus that the conversation set
                                // changed.
                                RxBus.getDefault().post(new RongYunMessageChangeEvent());
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    protected void updateNoticeContent(NoticeContent noticeContent) {
        // Both a null notice and isShowNotice() false end with the banner hidden. The text and
        // optional icon are still applied when the notice is shown.
        if (noticeContent != null) {
            if (noticeContent.isShowNotice()) {
                // 不显示间接回调的提醒
                tvRongCallback.setVisibility(View.GONE);
                tvRongCallback.setText(noticeContent.getContent());
                if (noticeContent.getContent() == null || "".equals(noticeContent.getContent())) {
                    tvRongCallback.setVisibility(View.GONE);
                }

                // An icon id of 0 leaves the existing start drawable in place rather than clearing
                // it.
                if (noticeContent.getIconResId() != 0) {
                    tvRongCallback.setCompoundDrawablesRelativeWithIntrinsicBounds(noticeContent.getIconResId(), 0, 0, 0);
                }


            } else {
                tvRongCallback.setVisibility(View.GONE);
            }
        } else {
            tvRongCallback.setVisibility(View.GONE);
        }
    }


    @Override
    public void netWorkRequest() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_main;
    }

    /***
     * 初始化界面
     */
    @Override
    public void installViews() {
        // inflateHeaderView must come first: it assigns tvRongCallback, which the RxBus handlers
        // and onViewCreated use.
        inflateHeaderView();
        initObserver();

        //进应用时候删除已读消息
        delReadMessageAfterInstall();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the guarded register in onViewCreated; it runs once per fragment instance,
        // not per view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 拉取完整会话列表
     */
    private void getConversationList() {
        // Null-guarded because RxBus events and delete callbacks can arrive before subscribeUi
        // creates the view model.
        if (null != mConversationListViewModel) {
            mConversationListViewModel.getConversationList(false, false);
        }
    }

    /**
     * 置顶系统通知会话
     */
    private void topMsg() {
        IMCenter.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, SYSTEM_MESSAGE_ID, true, true, null);
    }

    private void initObserver() {
        // Each connection error is stored and turned into a banner message by exceptionCallback.
        observerRxBus(RongYunExceptionEvent.class, event -> exceptionCallback(event.getExceptCode()));

        observerRxBus(MessageReLoadEvent.class, event -> onConversationListRefresh());


        //登录成功拉取会话列表
        observerRxBus(RongYunLoginSuccessEvent.class, event -> {
            // A successful login hides the error banner, reloads the list and pins the system
            // notice again.
            if (tvRongCallback != null) tvRongCallback.setVisibility(View.GONE);
            getConversationList();
            topMsg();//连接融云成功后，有系统消息就置顶展示
        });

        observerRxBus(MessageListRefreshEvent.class, event -> {

            List<BaseUiConversation> baseUiConversationList = new ArrayList<>();
            // Rebuilds from the view model's current list rather than waiting for LiveData,
            // keeping only GROUP and PRIVATE conversations. It does not post
            // UpdateSystemCountEvent, so the count refresh in getSystemNoticeInfo does not come
            // back here in a loop.
            List<BaseUiConversation> uiConversationList = mConversationListViewModel.getUiConversationList();
            if (uiConversationList != null) {
                for (BaseUiConversation baseUiConver : uiConversationList) {
                    if (baseUiConver.mCore.getConversationType() == Conversation.ConversationType.GROUP || baseUiConver.mCore.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        baseUiConversationList.add(baseUiConver);
                    }
                }

                mAdapter.setDataCollection(baseUiConversationList);

                ArrayList<String> userId = new ArrayList<>();

                for (int i = 0; i < baseUiConversationList.size(); i++) {
                    Conversation conversation = baseUiConversationList.get(i).mCore;
                    if (conversation.getConversationTitle().length() > 20) {//有可能是用户id，用户隐私，再接口获取下之前没获取到的头像和nicheng
                        if (conversation.getPortraitUrl() == null || conversation.getPortraitUrl().isEmpty()) {
                            userId.add(conversation.getTargetId());
                        }
                    }
                }

                IMInfoProvider.updateMessageListInfo(userId);

            } else {
                // With no view-model list, the adapter is cleared instead of keeping stale rows.
                mAdapter.setDataCollection(new ArrayList<>());
            }
        });

        observerRxBus(MessageSendErrorEvent.class, event -> {
            // The 500 ms delay lets the message be stored before it is looked up by uid. It is
            // then marked FAILED, the status is saved, and IMCenter redraws it; a missing message
            // or lookup error is ignored.
            newHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RongIMClient.getInstance().getMessageByUid(event.getEntity().getMessageId(), new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            if (message == null) return;
                            message.setSentStatus(Message.SentStatus.FAILED);
                            RongIMClient.getInstance().setMessageSentStatus(message, null);
                            IMCenter.getInstance().refreshMessage(message);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }, 500);
        });
        observerRxBus(RongYunMessageUnreadStatusEvent.class, event -> {
            // Debounce: each unread-status event cancels the pending run and schedules a new one.
            // Five events within 500 ms lead to a single run, 500 ms after the last one.
            newHandler.removeCallbacks(unReadRunnable);
            newHandler.postDelayed(unReadRunnable, 500);

            //系统消息有新消息重新拉取会话列表
            getConversationList();

        });

        // The event's type selects the branch in doMenuAction.
        observerRxBus(MessageListAction.class, event -> doMenuAction(event.getType()));
        /***
         * 退群到时删除会话事件
         */
        observerRxBus(QuitGroupEvent.class, it -> {
            //退出群组时，删除会话和聊天记录
            IMCenter.getInstance().removeConversation(Conversation.ConversationType.GROUP, it.getRoomId(), null);
            // Removal, local deletion and remote cleanup for the group are issued together with
            // null callbacks, so each runs whether or not the others succeed.
            IMCenter.getInstance().deleteMessages(Conversation.ConversationType.GROUP, it.getRoomId(), null);
            RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.GROUP, it.getRoomId(), 0, null);
        });
    }

    /**
     * Counts LiveData emissions handled; only 0 versus non-zero matters to the list observer.
     */
    private int loadListAgain = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    Handler newHandler = new Handler();
    /**
     * Reads the adapter's current rows when it runs. It skips targetId "0" and any id
     * MessageInfoUtil filters, then hands conversations with an unread count above 0 to
     * ConversationMessageManager.
     */
    Runnable unReadRunnable = () -> {
        List<BaseUiConversation> conversations = new ArrayList<>();
        for (BaseUiConversation conversation : mAdapter.getData()) {
            if ("0".equals(conversation.mCore.getTargetId())) {
                continue;
            }
            if (conversation.mCore.getUnreadMessageCount() > 0 && !MessageInfoUtil.isNeedFilter(conversation.mCore.getTargetId())) {
                conversations.add(conversation);
            }
        }
        ConversationMessageManager.getInstance().initConversation(conversations);
    };


    /**
     * Stores the code first so a later tap on the banner can act on it. Every code, known or not,
     * produces a visible notice with the error icon; 34006 and unlisted codes share the same text.
     */
    private void exceptionCallback(int code) {
        this.rongExceptCode = code;
        NoticeContent noticeContent = new NoticeContent();
        noticeContent.setShowNotice(true);
        noticeContent.setIconResId(R.mipmap.icon_message_error);
        if (code == -2) {
            noticeContent.setContent(getString(R.string.connect_loading));
        } else if (code == -1) {
            noticeContent.setContent(getString(R.string.unkown_error));
        } else if (code == 31002) {
            noticeContent.setContent(getString(R.string.appkey_error));
        } else if (code == 31004) {
            noticeContent.setContent(getString(R.string.the_account_login_has_expired));
        } else if (code == 31005) {
            noticeContent.setContent(getString(R.string.app_verification_failed));
        } else if (code == 31008) {
            noticeContent.setContent(getString(R.string.app_ban_login_again));
        } else if (code == 31009) {
            noticeContent.setContent(getString(R.string.user_ban_login_again));
        } else if (code == 31020) {
            noticeContent.setContent(getString(R.string.account_expired_login_again));
        } else if (code == 33001) {
            noticeContent.setContent(getString(R.string.chat_init_ex_kill_app));
        } else if (code == 34006) {
            noticeContent.setContent(getString(R.string.connect_fail_try_again));
        } else {
            noticeContent.setContent(getString(R.string.connect_fail_try_again));
        }
        updateNoticeContent(noticeContent);
    }

    /**
     * Conversation types that the menu actions and the read-message cleanup act on; CHATROOM and
     * other types are left alone.
     */
    Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PUBLIC_SERVICE, Conversation.ConversationType.APP_PUBLIC_SERVICE};

    private void doMenuAction(int index) {
        if (mAdapter == null) return;
        // Clears unread status for all listed types. It zeroes the count of only the first row
        // whose title equals the no_reply_message string, then redraws. An empty adapter returns
        // early and skips the reload at the end.
        if (index == 1) { //死信息未有回复消息
            IMManager.getInstance().clearMessageUnreadStatus(conversationTypes);
            if (mAdapter.getData() == null || mAdapter.getData().size() <= 0)
                return;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                BaseUiConversation conversation = mAdapter.getData().get(i);
                if (getString(R.string.no_reply_message).equals(conversation.mCore.getConversationTitle())) {
                    conversation.mCore.setUnreadMessageCount(0);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (index == 2) {
            // getConversationList is passed as the completion callback and is also called at the
            // end of this method, so the list can load twice.
            IMManager.getInstance().deleteStrangerMessage(this::getConversationList);
        } else if (index == 3) {
            IMManager.getInstance().deleteMessage(conversationTypes);

        }
        // Reached by indexes 2 and 3, by index 1 with a non-empty list, and by any other index,
        // which only reloads.
        getConversationList();
    }


    /**
     * 添加头布局
     */
    private void inflateHeaderView() {

        // Inflated with no parent, so the layout params are set explicitly to full width and
        // wrapped height after adding the header.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_message_header, null);
        mAdapter.addHeaderView(headView);
        headView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        initNotifyView(headView);
        tvRongCallback = headView.findViewById(R.id.tv_rong_callback);

    }

    /**
     * 关闭通知 Init
     */
    private void initNotifyView(View headView) {

        // Both buttons hide the permission tip. Only the close icon records the close_notify_tip
        // preference; the open button sends the user to the system notification settings.
        layoutOpenNotify = headView.findViewById(R.id.layout_open_notify);
        Button btnOpen = headView.findViewById(R.id.btn_open);
        ImageView ivClose = headView.findViewById(R.id.iv_close);

        btnOpen.setOnClickListener(view -> {
            PermissionUtils.openNotificationPermissionSetting(getContext());
            layoutOpenNotify.setVisibility(View.GONE);
        });
        ivClose.setOnClickListener(view -> {
            layoutOpenNotify.setVisibility(View.GONE);
            SharedPreferenceUtil.getInstance().putValue("close_notify_tip", true);
        });

        // Visibility is decided each time the header is inflated, from the current notification
        // permission state.
        if (SystemUtil.isNotificationEnable()) {
            layoutOpenNotify.setVisibility(View.GONE);
        } else {
            layoutOpenNotify.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 每次进应用删除上次未删除的已读信息
     */
    private void delReadMessageAfterInstall() {
        // The preference defaults to true, so the first run deletes read messages after 4000 ms
        // and stores false. Later launches skip the deletion until the preference is set back to
        // true.
        boolean value = SharedPreferenceUtil.getInstance().getValue(PreferenceConstant.DELETE_HISTORY_MESSAGE(), true);
        if (value) {
            handler.postDelayed(() -> {
                IMManager.getInstance().deleteReadMessage(conversationTypes);
                SharedPreferenceUtil.getInstance().putValue(PreferenceConstant.DELETE_HISTORY_MESSAGE(), false);
            }, 4000);
        }
    }


    /**
     * Runs on the main thread, so the adapter and its items can be touched directly in the
     * response handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSystemCountEvent(UpdateSystemCountEvent event) {
        getSystemNoticeInfo();
    }


    private void getSystemNoticeInfo() {
        BizLayer.getInstance().getMessageModule().getSystemNotifyStatus(new AresSubscriber<SystemMessageBase>() {

            @Override
            protected void onSuccess(SystemMessageBase messageBase) {

                // Only the first row whose targetId matches the system-notice id is updated.
                // Without a match, nothing is posted and the list keeps its old counts.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    BaseUiConversation baseUiConversation = mAdapter.getData().get(i);
                    if (baseUiConversation.mCore.getTargetId().equals(SYSTEM_MESSAGE_ID)) {
                        baseUiConversation.mCore.setUnreadMessageCount(messageBase.getCount());
                        RxBus.getDefault().post(new MessageListRefreshEvent());//处理完数据，刷新列表
                        return;
                    }
                }
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
            }
        });
    }
}

/*
 * Turns incoming conversation updates into short popups at the top of the screen, through one
 * shared instance. init must run first: it subscribes to main-tab switch events, to track whether
 * the message tab is showing, and creates a Handler. showFloatDialog checks the preferences and
 * filters, skips a latest-message id it has already seen, queues the conversation and polls one
 * entry to show. Showing an entry dismisses any popup still visible, then builds a MsgFloatDialog
 * on the top activity with the avatar, title, formatted text and target id. release clears the
 * init flag, unsubscribes and drops the Handler.
 */
package com.gallarix.message.msgdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.gallarix.message.R;
import com.gallarix.message.activity.ConversationActivity;
import com.gallarix.message.custom.RXGiftMessageContent;
import com.gallarix.message.util.MessageInfoUtil;
import com.gallarix.zhujubase.utils.TextSpanUtils;
import com.gallarix.zhujubase.MainMenuContsant;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.main.MainSwitchEvent;
import com.gallarix.zhujubase.richtext.EmojiTextView;
import com.gallarix.zhujubase.utils.ActivityManagerUtils;
import com.gallarix.zhujubase.utils.PreferencesUtils;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import rx.Subscription;

/**
 * 消息提示框帮助类
 */
public class MsgFloatDialogHelper {


    /**
     * Milliseconds each popup stays up before MsgFloatDialog dismisses itself.
     */
    public static final long SHOW_DIALOG_TIME = 5000L;

    /**
     * Created on the first getInstance call.
     */
    private static MsgFloatDialogHelper mMsgFloatDialogHelper;

    /**
     * Subscription to MainSwitchEvent made in init and unsubscribed in release.
     */
    private Subscription mSubscription;

    /**
     * Exists only between init and release; retryQueueAfterDismiss posts only while it is
     * non-null.
     */
    private Handler mHandler;
    /**
     * 队列
     */
    private Queue<BaseUiConversation> msgQueue;

    /**
     * 显示模式
     */
    private final int SHOW_MODE = 0;


    /**
     * 消息列表是否显示
     */
    private boolean isCurrentShowMsgListView = false;

    /**
     * 是否初始化
     */
    private boolean isInit;

    /**
     * 已展示的消息id
     */
    private final Set<Integer> msgIdCache = new HashSet<>();

    /**
     * 显示的飘出界面d对象
     */
    private final List<MsgFloatDialog> msgFloatDialogs = new ArrayList<>();

    /**
     * 循环是否运行
     */
    private boolean isAutoRun = false;

    private MsgFloatDialogHelper() {

    }

    /**
     * The first call creates the instance and later calls return that same object.
     */
    public static MsgFloatDialogHelper getInstance() {
        if (mMsgFloatDialogHelper == null) {
            synchronized (MsgFloatDialogHelper.class) {
                mMsgFloatDialogHelper = new MsgFloatDialogHelper();
            }
        }
        return mMsgFloatDialogHelper;

    }


    /**
     * 接收的到消息
     *
     * @param context
     * @param uiConversation
     */
    public void showFloatDialog(Context context, BaseUiConversation uiConversation) {

        // When the global popup preference is off, the message is dropped before any other check.
        if (!PreferencesUtils.getNotifyPopFlutter()) {
            return;
        }
        //未初始化不处理
        if (!isInit) {
            return;
        }
        //过滤一些不组要的，就不进队列了
        if (isFilterThis(uiConversation)) {
            return;
        }
        //已经执行过的，已经不需要在队列了
        if (msgIdCache.contains(uiConversation.mCore.getLatestMessageId())) {
            return;
        }
        //记录已弹出的消息id
        msgIdCache.add(uiConversation.mCore.getLatestMessageId());
        //入队
        putInQueue(uiConversation);
        //出列执行显示
        execQueue(context);

    }

    /**
     * 出列显示
     *
     * @param context
     */
    private void execQueue(Context context) {
        // The queue is null until the first putInQueue.
        if (msgQueue == null) {
            return;
        }
        //出列
        final BaseUiConversation uiConversation = msgQueue.poll();

        if (uiConversation == null) {
            isAutoRun = false;
            return;
        }
        //过滤一些不显示的，比如用户屏蔽的消息
        if (isFilterThis(uiConversation)) {
            isAutoRun = false;
            return;
        }

        // Any exception while building or showing the popup is printed and swallowed, so the
        // caller never sees it.
        try {
            showDialogNotPermission(context, uiConversation);
        } catch (Exception e) {
            e.printStackTrace();
            isAutoRun = false;
        }
    }


    /**
     * 入列
     *
     * @param uiConversation
     */
    private void putInQueue(BaseUiConversation uiConversation) {
        if (msgQueue == null) {
            msgQueue = new LinkedList<>();
        }
        msgQueue.offer(uiConversation);
    }

    /**
     * 是否需要过滤
     *
     * @param uiConversation
     * @return
     */
    private boolean isFilterThis(BaseUiConversation uiConversation) {
        //消息特定处理(用户设置的)，直接清理队列
        if (!PreferencesUtils.isMsgFloatDialog()) {
            if (msgQueue != null) {
                msgQueue.clear();
            }
            return true;
        }
        final FragmentActivity topActivity = ActivityManagerUtils.getInstance().getTopActivity();

        // Without a top activity there is no context to show on, so the entry is filtered.
        if (topActivity == null) {
            return true;
        }
        //如果在聊天窗口直接返回,同时如果队列还有消息要全部清理
        if (topActivity instanceof ConversationActivity) {
            if (msgQueue != null) {
                msgQueue.clear();
            }

            return true;
        }
        //如果是消息界面直接返回，是否是在首页才观察
        if (RouterMain.getMainActivityClassAllPathName().contains(topActivity.getClass().getSimpleName()) && isCurrentShowMsgListView) {
            if (msgQueue != null) {
                msgQueue.clear();
            }
            return true;
        }
        //屏蔽一些用户不想显示的
        boolean flag = MessageInfoUtil.isNeedFilter(uiConversation.mCore.getSenderUserId())
                || MessageInfoUtil.isNeedFilterMessageContent(uiConversation.mCore.getLatestMessage());
        return flag;
    }


    /**
     * 非权限的显示消息
     *
     * @param context
     * @param uiConversation
     */
    private void showDialogNotPermission(Context context, BaseUiConversation uiConversation) {
        final FragmentActivity topActivity = ActivityManagerUtils.getInstance().getTopActivity();
        // Dismisses any popup still showing, so a new one replaces it rather than stacking on top.
        for (MsgFloatDialog msgFloatDialog : msgFloatDialogs) {
            if (msgFloatDialog.isShowing()) {
                msgFloatDialog.dismiss();
            }
        }

        // Uses the top activity as the dialog context rather than the passed context, with
        // isPermission false, so it is a normal application window.
        final MsgFloatDialog dialog = createFloatDialog(topActivity, uiConversation, false);
        // The popup is removed from the tracking list whenever it is dismissed: by a tap, by its
        // timer or by being replaced.
        dialog.setOnDismissListener((DialogInterface dialogInterface) -> msgFloatDialogs.remove(dialog));
        dialog.show();
        msgFloatDialogs.add(dialog);
    }

    /**
     * Polls the queue again 300 ms later, only while the Handler exists.
     */
    private void retryQueueAfterDismiss(final Context context, DialogInterface dialogInterface) {
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    execQueue(context);
                }
            }, 300);
        }

    }

    /**
     * 创建消息弹框
     *
     * @param uiConversation
     * @return
     */
    private MsgFloatDialog createFloatDialog(final Context context, final BaseUiConversation uiConversation, boolean isPermission) {
        final MsgFloatDialog dialog = new MsgFloatDialog(context, R.style.TopMsgDialogCustomeStyle);
        // For overlay windows the type is TYPE_APPLICATION_OVERLAY on API 26 and later, and
        // TYPE_SYSTEM_ALERT before that.
        if (isPermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }

        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_msg_float, null, false);
        MsgFloatView msgFloatView = rootView.findViewById(R.id.mfv_msg_float);
        // A tap on the popup only dismisses it.
        msgFloatView.setOnClickListener(v -> {
            dialog.dismiss();
        });

        EmojiTextView tvContent = msgFloatView.getTvContent();
        CharSequence charSequence;
        // A non-zero mention count switches to the highlighted mention format.
        if (uiConversation.mCore.getMentionedCount() != 0) {
            charSequence = handleMentionedContent(context, uiConversation, tvContent);
        } else {
            charSequence = handleCommonContent(context, uiConversation, tvContent);
        }

        // A null portrait URL is passed as an empty string.
        msgFloatView.set(uiConversation.mCore.getPortraitUrl() != null ? uiConversation.mCore.getPortraitUrl() : "",
                uiConversation.mCore.getConversationTitle(),
                charSequence,
                uiConversation.mCore.getTargetId());
        dialog.setContentView(rootView);

        return  dialog;
    }

    /**
     * Asks the IM client for the newest single message of the conversation, with -1 as the start
     * and 1 as the count. It returns that message only when its id equals the conversation's
     * latest message id, and null otherwise.
     */
    public static Message getMessage(BaseUiConversation uiConversation) {
        Message message = null;
        List<Message> list = RongIMClient.getInstance()
                .getHistoryMessages(uiConversation.mCore.getConversationType(),
                        uiConversation.mCore.getTargetId(),
                        -1,
                        1);

        for (int index = 0; index < list.size(); index++) {
            if (uiConversation.mCore.getLatestMessageId() == list.get(index).getMessageId()) {
                message = list.get(index);
                break;
            }
        }

        return message;
    }

    /**
     * 处理艾特消息的显示
     * 艾特数量
     *
     * @param uiConversation
     * @param uiConversationContent
     */
    public static CharSequence handleMentionedContent(Context context, BaseUiConversation uiConversation, EmojiTextView uiConversationContent) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String mentionString = uiConversationContent.getResources().getString(io.rong.imkit.R.string.rc_message_content_mentioned);
        final int MAX_WIDTH = 60;
        int maxWidth;


        // A width above 60 px reserves 60 px and ellipsizes the mention string, a space and the
        // content to the rest. For example, a width of 300 leaves 240 px. Only the first
        // min(mention length, result length) characters are coloured.
        if (uiConversationContent.getWidth() > MAX_WIDTH) {
            maxWidth = MAX_WIDTH;
            CharSequence end = TextUtils.ellipsize(mentionString + " " + uiConversation.mConversationContent,
                    uiConversationContent.getPaint(),
                    uiConversationContent.getWidth() - maxWidth, TextUtils.TruncateAt.END);
            SpannableString spannableString = new SpannableString(end);
            int len = mentionString.length() > end.length() ? end.length() : mentionString.length();
            // The colour span is applied only when TextSpanUtils.isCanSetSpan accepts the range.
            if (TextSpanUtils.isCanSetSpan(0, len)) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#cc3333")), 0,
                        len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannableStringBuilder.append(spannableString);
            return spannableStringBuilder;
        }

        // [有人@你]比较长，预留显示区
        if (uiConversationContent.getWidth() > MAX_WIDTH) {
            maxWidth = 40;
            CharSequence end = TextUtils.ellipsize(mentionString + " " + uiConversation.mConversationContent,
                    uiConversationContent.getPaint(),
                    uiConversationContent.getWidth() - maxWidth, TextUtils.TruncateAt.END);
            SpannableString spannableString = new SpannableString(end);
            int len = mentionString.length() > end.length() ? end.length() : mentionString.length();
            if (TextSpanUtils.isCanSetSpan(0, len)) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#cc3333")), 0,
                        len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannableStringBuilder.append(spannableString);
            // 控件没有宽度，直接全部放入
        } else {
            // A width of 60 px or less, such as 0 before layout, gives the full text with no
            // ellipsis and colours the whole mention string.
            String allString = mentionString + " " + uiConversation.mConversationContent;
            SpannableString spannableString = new SpannableString(allString);
            if (TextSpanUtils.isCanSetSpan(0, mentionString.length())) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#cc3333")), 0,
                        mentionString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannableStringBuilder.append(spannableString);
        }
        return spannableStringBuilder;
    }

    /**
     * 处理其他消息的显示
     * 类型
     *
     * @param uiConversationContent
     */
    public static CharSequence handleCommonContent(Context context, BaseUiConversation uiConversation, EmojiTextView uiConversationContent) {
        if (uiConversation.mCore.getLatestMessage() instanceof RXGiftMessageContent) {
            RXGiftMessageContent content = (RXGiftMessageContent) uiConversation.mCore.getLatestMessage();
            content.getMessageExtra();
        }
        // Reserves 60 px; for example, a width of 500 with non-null content ellipsizes the content
        // to 440 px.
        int maxWidth = 60;
        if (uiConversationContent.getWidth() > maxWidth && uiConversation.mConversationContent != null) {
            return TextUtils.ellipsize(uiConversation.mConversationContent,
                    uiConversationContent.getPaint(),
                    uiConversationContent.getWidth() - maxWidth, TextUtils.TruncateAt.END);
        }

        // Otherwise the content is returned unchanged, which can be null.
        CharSequence conversationContent = uiConversation.mConversationContent;
        return uiConversationContent.getWidth() > maxWidth && conversationContent != null
                ? TextUtils.ellipsize(conversationContent,
                uiConversationContent.getPaint(),
                uiConversationContent.getWidth() - maxWidth, TextUtils.TruncateAt.END) : conversationContent;
    }

    /**
     * 初始化
     */
    public void init() {
        // Further init calls do nothing until release resets the flag.
        if (isInit) {
            return;
        }
        isInit = true;
        //检查当前显示页面是否是消息界面
        mSubscription = RxBus.getDefault().observerRxBus(MainSwitchEvent.class, event ->
                isCurrentShowMsgListView = event.getIndex() == MainMenuContsant.getIndex("menuMsg"));
        // The Handler is bound to the looper of the thread that calls init.
        mHandler = new Handler();
    }

    /**
     * 释放部分资源
     */
    public void release() {
        // Until the next init, showFloatDialog returns early; the queue, the id cache and any open
        // popups are kept.
        isInit = false;
        if (mSubscription != null) {
            if (!mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
            }
            mSubscription = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

    }
}

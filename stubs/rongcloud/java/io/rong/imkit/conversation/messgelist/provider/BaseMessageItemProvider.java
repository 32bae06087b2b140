/*
 * Stand-in for RongCloud IMKit's BaseMessageItemProvider (not served): shows one kind of message
 * in the conversation page's list. The row (time, the sender's portrait and name from the kit's
 * user cache, the bubble, the send state) is the kit's rc_message_item layout, or what the
 * subclass's onCreateViewHolder inflates; the content inside it is the subclass's.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> {

    /** How the row around the content looks. */
    public static class MessageItemProviderConfig {
        /**
         * This stub never reads showReadState, so sent messages get no read mark; in the kit,
         * setting it shows the read-receipt state under a sent message.
         */
        public boolean showReadState;
        public boolean showContentBubble = true;
        public boolean showPortrait = true;
        public boolean centerInHorizontal;
        public boolean showProgress = true;
    }

    /** The row holder, with the content holder inside it. */
    public static class MessageViewHolder extends ViewHolder {
        private final ViewHolder messageContentViewHolder;

        public MessageViewHolder(Context context, View itemView, ViewHolder messageContentViewHolder) {
            super(context, itemView);
            this.messageContentViewHolder = messageContentViewHolder;
        }

        public ViewHolder getMessageContentViewHolder() {
            return messageContentViewHolder;
        }
    }

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_message_item, parent, false);
        FrameLayout content = row.findViewById(R.id.rc_content);
        ViewHolder contentHolder = onCreateMessageContentViewHolder(content, viewType);
        if (contentHolder != null && content.getChildCount() == 0) {
            content.addView(contentHolder.itemView);
        }
        return new MessageViewHolder(row.getContext(), row, contentHolder);
    }

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected boolean onItemLongClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    public abstract Spannable getSummarySpannable(Context context, T t);

    /** Whether this provider shows this content. */
    public boolean isShownType(MessageContent content) {
        return isMessageViewType(content);
    }

    @SuppressWarnings("unchecked")
    public Spannable summaryOf(Context context, MessageContent content) {
        return getSummarySpannable(context, (T) content);
    }

    /** Fills the row and hands the content to the subclass. */
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ViewHolder contentHolder = holder instanceof MessageViewHolder ? ((MessageViewHolder) holder).getMessageContentViewHolder() : holder;
        Message message = uiMessage.getMessage();
        boolean mine = message.getMessageDirection() == Message.MessageDirection.SEND;
        TextView time = holder.getView(R.id.rc_time);
        if (time != null) {
            boolean show = position == 0 || message.getSentTime() - list.get(position - 1).getMessage().getSentTime() > 3 * 60 * 1000;
            time.setVisibility(show ? View.VISIBLE : View.GONE);
            time.setText(DateFormat.format("MM-dd HH:mm", message.getSentTime()));
        }
        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        ImageView left = holder.getView(R.id.rc_left_portrait);
        ImageView right = holder.getView(R.id.rc_right_portrait);
        if (left != null && right != null) {
            left.setVisibility(mConfig.showPortrait && !mine ? View.VISIBLE : View.GONE);
            right.setVisibility(mConfig.showPortrait && mine ? View.VISIBLE : View.GONE);
            ImageView portrait = mine ? right : left;
            if (sender != null && sender.getPortraitUri() != null) {
                Glide.with(portrait).load(sender.getPortraitUri()).into(portrait);
            }
            portrait.setOnClickListener(v -> listener.onViewClick(CLICK_PORTRAIT, uiMessage));
        }
        TextView name = holder.getView(R.id.rc_title);
        if (name != null) {
            name.setVisibility(mConfig.showPortrait ? View.VISIBLE : View.GONE);
            name.setText(sender == null ? message.getSenderUserId() : sender.getName());
            name.setGravity(mine ? Gravity.END : Gravity.START);
        }
        View bubbleRow = holder.getView(R.id.rc_layout);
        if (bubbleRow instanceof LinearLayout) {
            ((LinearLayout) bubbleRow).setGravity(mConfig.centerInHorizontal ? Gravity.CENTER_HORIZONTAL : mine ? Gravity.END : Gravity.START);
        }
        View content = holder.getView(R.id.rc_content);
        if (content != null) {
            if (!mConfig.showContentBubble) {
                content.setBackground(null);
            }
            content.setOnClickListener(v -> onItemClick(contentHolder, (T) message.getContent(), uiMessage, position, list, listener));
            content.setOnLongClickListener(v -> onItemLongClick(contentHolder, (T) message.getContent(), uiMessage, position, list, listener));
        }
        TextView state = holder.getView(R.id.rc_send_state);
        // Sending and failure show here only as the text marks "…" and "!"; the kit shows a
        // progress spinner while sending and a warning icon when sending fails.
        if (state != null) {
            boolean failed = message.getSentStatus() == Message.SentStatus.FAILED;
            boolean sending = message.getSentStatus() == Message.SentStatus.SENDING;
            state.setVisibility(mine && (failed || sending && mConfig.showProgress) ? View.VISIBLE : View.GONE);
            state.setText(failed ? "!" : "…");
            state.setOnClickListener(v -> listener.onViewClick(CLICK_RESEND, uiMessage));
        }
        bindMessageContentViewHolder(contentHolder, holder, (T) message.getContent(), uiMessage, position, list, listener);
    }

    /** Click types handed to the page's listener. */
    public static final int CLICK_PORTRAIT = 1;
    public static final int CLICK_RESEND = 2;

}

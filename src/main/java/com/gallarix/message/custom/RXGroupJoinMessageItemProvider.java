/*
 * Shows group invitation notices as a centered plain line in the shared tip layout.
 * bindMessageContentViewHolder joins the invitee names with "、" and chooses the opening by
 * comparing the inviter id with the logged-in user's id. The color call is chained after the
 * names, and "加入群聊" ends the line. The conversation list summary shows the raw content text, cut
 * to 100 characters. Only non-destruct RXGroupJoinContent messages are claimed.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.message.R;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.utils.SpannableFactory;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 群成员被邀请加群消息的 MessageItemProvider
 */
public class RXGroupJoinMessageItemProvider extends CustomBaseMessageItemProvider<RXGroupJoinContent> {

    public RXGroupJoinMessageItemProvider() {
        this.mConfig.showReadState = false;//是否显示已读状态
        this.mConfig.showPortrait = false;//是否显示头像
        this.mConfig.showContentBubble = false;//是否显示气泡背景
        this.mConfig.centerInHorizontal = true;//消息是否居中显示
    }

    /**
     * 构造 viewHolder，inflate item 布局。
     */
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Uses the same tip layout as the other group notice providers; attachToRoot stays false
        // so the adapter can attach the item.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nomi_rc_item_create_group_tip_text_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    /**
     * viewHolder布局设置
     */
    @Override
    protected void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder parentHolder, io.rong.imkit.widget.adapter.ViewHolder contentHolder, RXGroupJoinContent messageContent, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        // Works only when parentHolder is this provider's ViewHolder; any other type throws
        // ClassCastException.
        ViewHolder viewHolder = (ViewHolder) parentHolder;

        // Builds the invitee text. Example: ["A","B"] first becomes "A、B、" and is then trimmed to
        // "A、B".
        StringBuilder stringBuilder = new StringBuilder();
        // Stays empty when the list is null or has no entries, so the line then names nobody.
        String beInvitedUserName = "";
        if (messageContent.getBeInvitedUsers() != null) {
            for (String name : messageContent.getBeInvitedUsers()) {
                stringBuilder.append(name).append("、");
            }
            if (stringBuilder.length() > 0) {
                // Removes only the trailing "、", which is a single character, so cutting one char
                // from the end is enough.
                beInvitedUserName = stringBuilder.substring(0, stringBuilder.length() - 1);
            }
        }

        // The logged-in user's id must be non-null. A null inviter id just fails the comparison
        // and falls to the else branch.
        String currentUserId = RXingUtils.getPersonDetail().getUserBasic().getUserId();
        if (currentUserId.equals(messageContent.getInvitedUserId())) {
            // Example: the logged-in user invited A and B, which shows "你邀请了A、B加入群聊".
            viewHolder.message.setText(SpannableFactory
                    .create("你邀请了")
                    .append(beInvitedUserName)
                    .foregroundResColor(R.color.color_FFD08E)
                    .append("加入群聊")
                    .build());
        } else {
            // Example: inviter "Li" shows "Li邀请了A、B加入群聊". A null name is concatenated as the text
            // "null".
            viewHolder.message.setText(SpannableFactory
                    .create(messageContent.getInvitedUserName() + "邀请了")
                    .append(beInvitedUserName)
                    .foregroundResColor(R.color.color_FFD08E)
                    .append("加入群聊")
                    .build());
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct messages are left to other providers.
        return messageContent instanceof RXGroupJoinContent && !messageContent.isDestruct();
    }

    /**
     * 在 Conversation 页面中，提示会话列表中最后一条消息信息。
     */
    @Override
    public Spannable getSummarySpannable(Context context, RXGroupJoinContent messageContent) {
        // A null message gives no summary.
        if (messageContent == null) return null;
        String content = messageContent.getContent();
        if (content != null) {
            // Example: a 120-character content is cut to its first 100 characters; null content
            // returns null below.
            if (content.length() > 100)
                content = content.substring(0, 100);
            Spannable spannable = new SpannableString(content);
            return spannable;
        }
        return null;
    }

    /**
     * 占位 ViewHolder，必须继承 io.rong.imkit.widget.adapter.ViewHolder。
     */
    private static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {

        TextView message;
        ImageView ivTipBell;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            // tv_content is the line's text view in the shared tip layout.
            message = (TextView) itemView.findViewById(R.id.tv_content);
            ivTipBell = itemView.findViewById(R.id.iv_tip_bell);
        }
    }

    /**
     * 当点击消息时执行。
     */
    @Override
    protected boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, RXGroupJoinContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returns false, so a tap on the notice is not reported as handled.
        return false;
    }
}

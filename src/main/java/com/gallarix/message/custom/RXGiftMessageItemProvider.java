/*
 * Renders a gift message as a row with the gift icon, a 赠送 label and a sentence naming giver, gift
 * and recipient, and supplies its summary. The bind method fills the icon and label first, then
 * branches on conversation type. In groups and chatrooms it aligns the container right for the
 * current user's own gifts and left for others, and picks the text by whether the current user is
 * the recipient. In other conversations only the wording changes, depending on who sent it. The
 * summary reads content.getContent() capped at 100 characters.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallarix.message.R;
import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.utils.SpannableFactory;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 类 名 称：RXGiftMessageItemProvider
 */
public class RXGiftMessageItemProvider extends CustomBaseMessageItemProvider<RXGiftMessageContent> {

    private static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {
        ImageView img_gift;
        TextView tv_gift_name;
        TextView tv_content;
        LinearLayout llContainer;


        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            img_gift = (ImageView) itemView.findViewById(R.id.img_gift);
            tv_gift_name = (TextView) itemView.findViewById(R.id.tv_gift_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
        }
    }

    /**
     * Read state is shown and the bubble is hidden; portrait and centring keep mConfig's defaults.
     */
    public RXGiftMessageItemProvider() {
        mConfig.showReadState = true;
        mConfig.showContentBubble = false;
    }

    @Override
    protected io.rong.imkit.widget.adapter.ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nomi_rc_item_gift_message, viewGroup, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder baseHolder, io.rong.imkit.widget.adapter.ViewHolder viewHolder, RXGiftMessageContent content, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ViewHolder holder = (ViewHolder) baseHolder;
        ImageLoadUtil.loadIv(holder.img_gift.getContext(), content.getGiftIcon(), holder.img_gift);
        // The label is always filled; for example, gift name 玫瑰 shows ·赠送 玫瑰·.
        holder.tv_gift_name.setText("·赠送 " + content.getGiftName() + "·");
        //判断会话类型
        if (message.getMessage().getConversationType() == Conversation.ConversationType.GROUP ||
                message.getMessage().getConversationType() == Conversation.ConversationType.CHATROOM) {

            // RXingUtils.getUserId() must be non-null here, since equals is called on it; a match
            // means the current user sent the gift.
            if (RXingUtils.getUserId().equals(message.getMessage().getSenderUserId())) {
                //发送方
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.llContainer.getLayoutParams();
                // The cast assumes ll_container's parent is a FrameLayout. A 40dp left margin with
                // END gravity pushes the sender's row right, and the receiver branch mirrors this
                // with a 40dp right margin and START. Each side therefore resets what a recycled
                // row kept from the other side.
                layoutParams.setMargins(DisplayUtils.dp2px(40.0F), 0, 0, DisplayUtils.dp2px(10.0F));
                holder.llContainer.setLayoutParams(layoutParams);
                holder.llContainer.setGravity(Gravity.END);
                holder.tv_content.setText(SpannableFactory.create("送礼物给：")
                        .append(content.getTargetNickName())
                        .foregroundResColor(R.color.color_9793FF)
                        .append("「" + content.getGiftName() + "」")
                        .build());
            } else {
                //接收方
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.llContainer.getLayoutParams();
                layoutParams.setMargins(0, 0, DisplayUtils.dp2px(40.0F), DisplayUtils.dp2px(10.0F));
                holder.llContainer.setLayoutParams(layoutParams);
                holder.llContainer.setGravity(Gravity.START);
                String sendName = content.getSendNickName();
                // Example: the 12-character name ABCDEFGHIJKL becomes ABCDEFGHIJ..., while names
                // of 10 characters or fewer stay whole. Both nicknames must be non-null here.
                if (sendName.length() > 10) {
                    sendName = sendName.substring(0, 10) + "...";
                }
                String targetNickName = content.getTargetNickName();
                if (targetNickName.length() > 10) {
                    targetNickName = targetNickName.substring(0, 10) + "...";
                }
                // getTargetUserId() must be non-null. When it equals the current user, the short
                // sentence with the truncated sender name and 给你 is used. Otherwise the
                // recipient's full nickname is coloured, as in the sender branch.
                if (content.getTargetUserId().equals(RXingUtils.getUserId())) {
                    holder.tv_content.setText(sendName + "送礼物「" + content.getGiftName() + "」给你");
                } else {
                    holder.tv_content.setText(SpannableFactory.create("送礼物给：")
                            .append(content.getTargetNickName())
                            .foregroundResColor(R.color.color_9793FF)
                            .append("「" + content.getGiftName() + "」")
                            .build());
                }

            }

        } else {
            //单聊
            if (!RXingUtils.getUserId().equals(message.getMessage().getSenderUserId())) {
                // Outside groups and chatrooms the text only says whether the gift was received
                // (给你) or sent, and no margin or gravity is set in this branch.
                holder.tv_content.setText("送礼物「" + content.getGiftName() + "」给你");
            } else {
                holder.tv_content.setText("送礼物「" + content.getGiftName() + "」");
            }
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Content whose isDestruct() is true is not matched by this provider.
        return messageContent instanceof RXGiftMessageContent && !messageContent.isDestruct();
    }

    @Override
    protected boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, RXGiftMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iProviderListener) {
        // Returning false reports the tap as not consumed.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, RXGiftMessageContent content) {
        // Null content or null text gives null; text over 100 characters is cut to its first 100.
        if (content == null) {
            return null;
        }
        SpannableString summary = null;
        String contentStr = content.getContent();
        if (contentStr != null) {
            if (contentStr.length() > 100) {
                contentStr = contentStr.substring(0, 100);
            }
            summary = new SpannableString(contentStr);
        }
        return summary;
    }


}

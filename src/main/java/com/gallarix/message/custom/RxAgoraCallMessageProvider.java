/*
 * Chat row provider for call messages. isMessageViewType claims non-destructing
 * RxAgoraCallMessageContent, and bindMessageContentViewHolder styles the row by direction. Sent
 * rows get the right bubble, white text, the second icon and sendContent; received rows get the
 * left bubble, dark text, the first icon and receiveContent. getSummarySpannable picks the same
 * kind of text for the list preview by comparing the stored sender id with the current user.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gallarix.message.R;
import com.gallarix.zhujubase.RXingUtils;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 通话消息展示
 */
public class RxAgoraCallMessageProvider extends CustomBaseMessageItemProvider<RxAgoraCallMessageContent> {

    /**
     * Read state is on and the kit's bubble is off, because the layout draws its own bubble
     * background on llContent.
     */
    public RxAgoraCallMessageProvider() {
        mConfig.showReadState = true;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomi_call_message_item_provider, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    // 显示对话端消息
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RxAgoraCallMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        LinearLayout llContent = holder.getView(R.id.ll_content);
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView callTypeIv = holder.getView(R.id.call_type_iv);
        ImageView callTypeIv2 = holder.getView(R.id.call_type_iv2);

        // Each branch sets both icons' visibility, so a recycled holder never shows both.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            llContent.setBackgroundResource(R.drawable.nomi_rc_ic_bubble_right);
            callTypeIv.setVisibility(View.GONE);
            callTypeIv2.setVisibility(View.VISIBLE);
            // Example: type "3" gives icon_message_call_video_self, while "2", "" or null give the
            // voice icon, because "3".equals accepts null.
            callTypeIv2.setImageResource("3".equals(content.getType()) ? R.mipmap.icon_message_call_video_self
                : R.mipmap.icon_message_call_voice_self);
            tvContent.setText(content.getSendContent());
            tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_FFFFFF));
        } else {
            llContent.setBackgroundResource(R.drawable.nomi_rc_ic_bubble_left);
            callTypeIv.setVisibility(View.VISIBLE);
            callTypeIv2.setVisibility(View.GONE);
            callTypeIv.setImageResource("3".equals(content.getType()) ? R.mipmap.icon_message_call_video
                : R.mipmap.icon_message_call_voice);
            tvContent.setText(content.getReceiveContent());
            tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_262628));
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, RxAgoraCallMessageContent content, UiMessage message, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            String targetUserId = message.getTargetId();
        } else {
            String senderUserId = message.getSenderUserId();
        }
        boolean isVideo = "3".equals(content.getType());
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RxAgoraCallMessageContent && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, RxAgoraCallMessageContent content) {
        if (content == null) return null;

        String str = "";
        // Which side counts here comes from the senderId stored in the payload, not from the
        // message direction used in binding; a null senderId with a non-null current user id
        // counts as received.
        if (!TextUtils.equals(content.getSenderId(), RXingUtils.getUserId())) { // 发送者和当前账户不一致
            str = content.getReceiveContent();
        } else {
            str = content.getSendContent();
        }

        // Destructing content returns the chosen text without the 100-character cut or emoji
        // handling.
        if (content.isDestruct()) {
            SpannableString spannableString = new SpannableString(str);
            return spannableString;
        }

        if (str != null) {
            // Example: a 120-character text keeps its first 100 characters; null text falls
            // through to return null.
            if (str.length() > 100) {
                str = str.substring(0, 100);
            }
            SpannableString spannableString = new SpannableString(AndroidEmoji.ensure(str));
            return spannableString;
        }

        return null;
    }
}

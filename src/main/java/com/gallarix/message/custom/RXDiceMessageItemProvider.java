/*
 * Chat row provider for dice messages. isMessageViewType claims any non-destructing
 * RXDiceMessageContent, and onCreateMessageContentViewHolder inflates a layout with a sent
 * container and a received container. bindMessageContentViewHolder shows the container that
 * matches the message direction. It then parses the content as an integer and loads the DiceUtil
 * drawable for that number into both image views. getSummarySpannable supplies the conversation
 * list preview text.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallarix.message.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.utils.DiceUtil;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class RXDiceMessageItemProvider extends CustomBaseMessageItemProvider<RXDiceMessageContent> {

    /**
     * Read state is shown and the kit's content bubble is hidden, so the dice image stands on its
     * own.
     */
    public RXDiceMessageItemProvider() {
        mConfig.showReadState = true;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nomi_rc_item_dice_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder holder, io.rong.imkit.widget.adapter.ViewHolder parentHolder, RXDiceMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        // The cast relies on the holder coming from onCreateMessageContentViewHolder, which
        // returns this provider's nested ViewHolder.
        ViewHolder vh = (ViewHolder) holder;
        // Sent messages show llMain and all others show llMainLeft; both visibilities are set on
        // each bind because holders are recycled.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            vh.llMainLeft.setVisibility(View.GONE);
            vh.llMain.setVisibility(View.VISIBLE);

        } else {
            vh.llMainLeft.setVisibility(View.VISIBLE);
            vh.llMain.setVisibility(View.GONE);
        }

        // The content should be a decimal integer string; on null or other text no image is
        // shown. The parsed number picks the drawable.
        int number;
        try {
            // Example: "4" parses to 4, while " 4" or "4.0" throw and take the empty-image path.
            number = Integer.parseInt(content.getContent());
        } catch (NumberFormatException e) {
            // Both images are cleared so a recycled row does not keep a previous dice face.
            vh.ivPhoto.setImageDrawable(null);
            vh.ivPhotoLeft.setImageDrawable(null);
            return;
        }
        ImageLoadUtil.loadIv(vh.ivPhoto.getContext(), DiceUtil.getDrawableId(number), vh.ivPhoto);
        ImageLoadUtil.loadIv(vh.ivPhotoLeft.getContext(), DiceUtil.getDrawableId(number), vh.ivPhotoLeft);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RXDiceMessageContent && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, RXDiceMessageContent content) {
        // The preview is the content cut to its first 100 characters with emoji handling; for
        // example, a 150-character string keeps characters 0 to 99. Null content or null text
        // gives null.
        if (content == null) return null;
        String str = content.getContent();
        if (str != null) {
            if (str.length() > 100) {
                str = str.substring(0, 100);
            }
            SpannableString spannableString = new SpannableString(AndroidEmoji.ensure(str));
            return spannableString;
        }
        return null;
    }


    @Override
    protected boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, RXDiceMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    /**
     * Holds the two direction-specific containers and their image views, looked up once per
     * inflated view.
     */
    private static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {
        LinearLayout llMain, llMainLeft;
        ImageView ivPhoto, ivPhotoLeft;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);

            this.llMain = itemView.findViewById(R.id.ll_main);
            this.llMainLeft = itemView.findViewById(R.id.ll_main_left);
            this.ivPhoto = itemView.findViewById(R.id.iv_photo);
            this.ivPhotoLeft = itemView.findViewById(R.id.iv_photo_left);

        }
    }
}

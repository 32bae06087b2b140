/*
 * Shows the game-creation tip as a centered row with no portrait, bubble or read state, and hides
 * the time label on each bind. It claims only RXShowGameCreateTipMessageContent that is not marked
 * destruct. For the conversation list it supplies the tip text, cut to 100 characters, as the
 * summary.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallarix.message.R;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 自定义Tip消息
 *
 */
public class RXShowGameCreateTipMessageItemProvider extends CustomBaseMessageItemProvider<RXShowGameCreateTipMessageContent> {

    /**
     * These four flags drop the read state, avatar and bubble and center the row horizontally.
     */
    public RXShowGameCreateTipMessageItemProvider() {
        mConfig.showReadState = false;
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = true;
    }

    @Override
    protected io.rong.imkit.widget.adapter.ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nomi_rc_item_show_game_create_tip_text_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder holder, io.rong.imkit.widget.adapter.ViewHolder viewHolder, RXShowGameCreateTipMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // rc_time is looked up through the second holder, not the content holder built here. It is
        // hidden on every bind so a recycled row never shows it.
        TextView rc_time = viewHolder.getView(R.id.rc_time);
        rc_time.setVisibility(View.GONE);
    }

    @Override
    protected boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, RXShowGameCreateTipMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
       return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RXShowGameCreateTipMessageContent && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, RXShowGameCreateTipMessageContent content) {
        // A null content or null text gives no summary. Longer text is cut to its first 100
        // characters: a 150-character tip keeps indices 0 to 99, while text of 100 characters or
        // fewer is kept whole.
        if (content == null)
            return null;
        String summary = content.getContent();
        if (summary != null) {
            if (summary.length() > 100)
                summary = summary.substring(0, 100);
            return new SpannableString(summary);
        }
        return null;
    }

    private static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {
        TextView message;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Only the tv_content view of the inflated layout is held.
            message = itemView.findViewById(R.id.tv_content);
        }
    }

}

/*
 * Shows a group-quit notice as a centred text row with no portrait, bubble or read state, and
 * supplies a plain-text summary for it. The IM kit calls isMessageViewType to decide whether this
 * provider handles a message. It then inflates the row once in onCreateMessageContentViewHolder,
 * and bindMessageContentViewHolder fills that row's TextView for each message. Clicks are not
 * consumed, and getSummarySpannable builds the list preview from the content text.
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
import com.gallarix.zhujubase.utils.SpannableFactory;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class RXGroupQuitMessageItemProvider extends CustomBaseMessageItemProvider<RXGroupQuitContent> {

    /**
     * The row is styled as a notice rather than a user message: no read mark, avatar or bubble,
     * and it is centred horizontally.
     */
    public RXGroupQuitMessageItemProvider() {
        mConfig.showReadState = false;
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct messages are not matched here, even when they carry quit content.
        return messageContent instanceof RXGroupQuitContent && !messageContent.isDestruct();
    }

    @Override
    protected io.rong.imkit.widget.adapter.ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attach leaves it to the adapter to add the inflated view to the list.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.nomi_rc_item_create_group_tip_text_message, viewGroup, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(io.rong.imkit.widget.adapter.ViewHolder holder, io.rong.imkit.widget.adapter.ViewHolder parentHolder, RXGroupQuitContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The cast holds because the holder passed in is the one built by
        // onCreateMessageContentViewHolder above.
        ViewHolder baseMessageViewHolder = (ViewHolder) holder;
        String enterGroupUserName = content.getQuiteGroupUserName();
        // The text is the quitting user's name, styled with the color_FFD08E resource, followed by
        // a fixed suffix.
        baseMessageViewHolder.message.setText(SpannableFactory.create(enterGroupUserName).foregroundResColor(R.color.color_FFD08E).append("退出了群聊").build());
    }

    @Override
    protected boolean onItemClick(io.rong.imkit.widget.adapter.ViewHolder holder, RXGroupQuitContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false reports the click as not handled by this provider.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, RXGroupQuitContent groupNoticeContent) {
        // A null content yields a null summary instead of an empty one.
        if (groupNoticeContent == null)
            return null;
        SpannableString simpleSummary = null;
        String content = groupNoticeContent.getContent();
        if (content != null) {
            // Long content is cut to its first 100 characters, so a 250-character text gives a
            // 100-character preview. A null text leaves the summary null.
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            simpleSummary = new SpannableString(content);
        }

        return simpleSummary;
    }

    /**
     * Looks up the row's views once, when the holder is created, so each bind only sets text.
     */
    private static class ViewHolder extends io.rong.imkit.widget.adapter.ViewHolder {
        TextView message;
        ImageView ivTipBell;

        public ViewHolder(Context context, View view) {
            super(context, view);
            message = (TextView) view.findViewById(R.id.tv_content);
            ivTipBell = (ImageView) view.findViewById(R.id.iv_tip_bell);
        }
    }
}

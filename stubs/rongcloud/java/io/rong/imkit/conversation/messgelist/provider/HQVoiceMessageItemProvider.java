/*
 * Stand-in for RongCloud IMKit's HQVoiceMessageItemProvider (not served): a voice message as its
 * length ("5''"); a tap plays it from the local file or its URL.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;

import java.io.IOException;
import java.util.List;

public class HQVoiceMessageItemProvider extends BaseMessageItemProvider<HQVoiceMessage> {
    private static MediaPlayer player;

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        TextView length = new TextView(parent.getContext());
        length.setMinWidth(160);
        return new ViewHolder(parent.getContext(), length);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, HQVoiceMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ((TextView) holder.itemView).setText("((( " + content.getDuration() + "''");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, HQVoiceMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Uri uri = ImageMessageItemProvider.shownUri(content);
        if (uri == null) {
            return false;
        }
        // Each tap releases any player and plays from the start, even when the tapped message is
        // the one already playing; the kit stops playback when the playing voice message is tapped
        // again.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(holder.getContext(), uri);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException e) {
            player.release();
            player = null;
            return false;
        }
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof HQVoiceMessage && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, HQVoiceMessage voiceMessage) {
        return new SpannableString("[语音]");
    }
}

/*
 * Stand-in for RongCloud IMKit's ImageMessageItemProvider (not served): an image message as its
 * picture (rc_image_message_item: rc_image), loaded from the local file or its URL; a tap opens it
 * in the phone's picture viewer.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.util.List;

public class ImageMessageItemProvider extends BaseMessageItemProvider<ImageMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_image_message_item, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    static Uri shownUri(io.rong.message.MediaMessageContent content) {
        return content.getLocalPath() != null && "file".equals(content.getLocalPath().getScheme())
                && new java.io.File(content.getLocalPath().getPath()).exists() ? content.getLocalPath() : content.getMediaUrl();
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImageMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ImageView image = holder.getView(R.id.rc_image);
        Uri uri = shownUri(content);
        image.setContentDescription(uri == null ? null : uri.toString());
        if (uri != null) {
            Glide.with(image).load(uri).into(image);
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ImageMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Uri uri = shownUri(content);
        if (uri == null) {
            return false;
        }
        // The picture goes to whatever app on the phone views images; the kit opens its own
        // full-screen picture viewer inside the app instead.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        holder.getContext().startActivity(view);
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ImageMessage && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImageMessage imageMessage) {
        return new SpannableString("[图片]");
    }
}

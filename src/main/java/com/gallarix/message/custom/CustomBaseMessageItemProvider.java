package com.gallarix.message.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gallarix.message.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

/**
 * The base of the app's chat item providers: the kit's provider with the app's own row
 * (nomi_rc_message_item: time, portraits, name, bubble), the content view inside rc_content.
 */
public abstract class CustomBaseMessageItemProvider<T extends MessageContent> extends BaseMessageItemProvider<T> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nomi_rc_message_item, parent, false);
        FrameLayout content = view.findViewById(R.id.rc_content);
        ViewHolder contentViewHolder = onCreateMessageContentViewHolder(content, viewType);
        if (contentViewHolder != null && content.getChildCount() == 0) {
            content.addView(contentViewHolder.itemView);
        }
        return new MessageViewHolder(view.getContext(), view, contentViewHolder);
    }
}

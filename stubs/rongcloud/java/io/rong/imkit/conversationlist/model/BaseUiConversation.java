/*
 * Stand-in for RongCloud IMKit's BaseUiConversation (not served): a conversation as the list shows
 * it: the conversation (mCore, whose title and portrait come from the kit's user/group cache) and
 * the summary of its last message or its draft.
 */
package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.feature.mention.DraftHelper;
import io.rong.imlib.model.Conversation;

public abstract class BaseUiConversation {
    public Conversation mCore;
    public Spannable mConversationContent = new SpannableStringBuilder();
    protected final Context mContext;

    protected BaseUiConversation(Context context, Conversation conversation) {
        mContext = context;
        onConversationUpdate(conversation);
    }

    public void onConversationUpdate(Conversation conversation) {
        mCore = conversation;
        resolveTitle();
        SpannableStringBuilder content = new SpannableStringBuilder();
        String draft = new DraftHelper(conversation.getDraft()).decode();
        if (draft != null && !draft.isEmpty()) {
            content.append("[草稿] ").append(draft);
        } else if (conversation.getLatestMessage() != null) {
            String prefix = senderPrefix();
            if (prefix != null) {
                content.append(prefix);
            }
            content.append(RongConfigCenter.conversationConfig().getMessageSummary(mContext, conversation.getLatestMessage()));
        }
        mConversationContent = content;
    }

    /** Sets mCore's title and portrait from the kit's cache. */
    protected abstract void resolveTitle();

    /** What goes before the summary ("name: " in a group), or null. */
    protected String senderPrefix() {
        return null;
    }
}

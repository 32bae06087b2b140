/*
 * Stand-in for RongCloud IMKit's GatheredConversation (not served): the one row under which the kit
 * gathers the conversations of a type, titled with the type. The stand-in kit's list gathers none.
 */
package io.rong.imkit.conversationlist.model;

import android.content.Context;

import io.rong.imlib.model.Conversation;

public class GatheredConversation extends BaseUiConversation {
    public GatheredConversation(Context context, Conversation conversation) {
        super(context, conversation);
    }

    @Override
    protected void resolveTitle() {
        mCore.setConversationTitle(mCore.getConversationType().name());
    }
}

/*
 * Stand-in for RongCloud IMKit's ConversationClickListener (not served): the app's answer to a
 * tap on a link inside a message.
 */
package io.rong.imkit.config;

import android.content.Context;

import io.rong.imlib.model.Message;

public interface ConversationClickListener {
    boolean onMessageLinkClick(Context context, String link, Message message);
}

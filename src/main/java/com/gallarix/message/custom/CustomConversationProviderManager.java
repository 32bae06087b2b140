/*
 * Helpers for conversation list summaries. A static list, filled once in the class initialiser,
 * names the message classes that get no summary, and isNoSummaryMessage tests a content's exact
 * runtime class against it. getContentSummary builds the summary text: destructing messages get
 * the kit's burn placeholder string. Other content gets the summary from RongConfigCenter's
 * conversation config, with AndroidEmoji.ensure applied.
 */
package com.gallarix.message.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Nomi会话页manager
 */
public class CustomConversationProviderManager {

    /**
     * Entries are matched by class identity, so subclasses of these types are not treated as
     * no-summary messages.
     */
    private static final List<Class> NoSummaryClass = new ArrayList<>();

    static {
        //提示消息
        NoSummaryClass.add(RXCustomTipMessageContent.class);
        NoSummaryClass.add(InformationNotificationMessage.class);
        NoSummaryClass.add(RXLongTipMessageContent.class);
        NoSummaryClass.add(RXShowTipMessageContent.class);

    }

    public static boolean isNoSummaryMessage(MessageContent messageContent) {
        if (messageContent == null) {
            return false;
        } else {
            Iterator<Class> iterator = NoSummaryClass.iterator();

            Class type;
            // The loop returns false once the iterator runs out and true when a listed class
            // equals the content's class; a null content gives false before the loop starts.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                type = iterator.next();
            } while (messageContent.getClass() != type);

            return true;
        }
    }

    /**
     * messageContent must not be null, because isDestruct is called on it first.
     */
    public static Spannable getContentSummary(Context mContext, MessageContent messageContent) {
        if (messageContent.isDestruct()) {
            return new SpannableString(mContext.getString(R.string.rc_message_content_burn));
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            CharSequence messageSummary = RongConfigCenter.conversationConfig().getMessageSummary(mContext, messageContent);
            spannableStringBuilder.append(messageSummary);
            AndroidEmoji.ensure(spannableStringBuilder);
            return spannableStringBuilder;
        }
    }


}

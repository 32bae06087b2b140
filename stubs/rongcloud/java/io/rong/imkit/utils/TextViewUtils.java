/*
 * Stand-in for RongCloud IMKit's TextViewUtils (not served): a message text as a spannable with
 * its web links and emoji marked, handed to the callback as well.
 */
package io.rong.imkit.utils;

import android.text.SpannableStringBuilder;
import android.text.util.Linkify;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;

public class TextViewUtils {
    public interface RegularCallBack {
        void finish(SpannableStringBuilder spannable);
    }

    public static SpannableStringBuilder getSpannable(String content, RegularCallBack callBack) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(content == null ? "" : content);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        AndroidEmoji.ensure(spannable);
        if (callBack != null) {
            callBack.finish(spannable);
        }
        return spannable;
    }
}

/*
 * Stand-in for RongCloud IMKit's AndroidEmoji (not served). The kit swaps emoji for its own
 * pictures; the stand-in leaves them to the system font, so the text stays as it is.
 */
package io.rong.imkit.conversation.extension.component.emoticon;

import android.text.Spannable;

public class AndroidEmoji {
    public static void ensure(Spannable spannable) {
        // the system font draws emoji itself
    }

    public static CharSequence ensure(String input) {
        return input;
    }
}

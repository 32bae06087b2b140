/*
 * Looks up extra message info by user id in a static map shared across the process. A blank or
 * unknown id yields null.
 */
package com.gallarix.message;

import android.text.TextUtils;

import java.util.Hashtable;
import java.util.Map;

public class UnReplyMessageUtils {
   private static final Map<String, MessageExtraInfo> messageExtra = new Hashtable<>();

    public static MessageExtraInfo getMessageContent(String uid) {
        try {
            // The empty check also keeps null away from Hashtable, which throws on null keys.
            if (!TextUtils.isEmpty(uid)) {

                    if (messageExtra.containsKey(uid)) {
                        MessageExtraInfo extraInfo = messageExtra.get(uid);
                        return extraInfo;
                    }

            }
        } catch (Exception e) {

        }
        return null;
    }
}

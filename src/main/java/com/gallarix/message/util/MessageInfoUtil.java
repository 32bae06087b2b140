/*
 * Static checks that decide what gets filtered. A sender is filtered when it matches one of two
 * fixed system-notice ids. Content is filtered when it is one of four custom message types: custom
 * tip, broadcast, show tip, or gift.
 */
package com.gallarix.message.util;

import android.text.TextUtils;

import com.gallarix.message.custom.BroadcastMessageContent;
import com.gallarix.message.custom.RXCustomTipMessageContent;
import com.gallarix.message.custom.RXGiftMessageContent;
import com.gallarix.message.custom.RXShowTipMessageContent;

import io.rong.imlib.model.MessageContent;

public class MessageInfoUtil {

    /**
     * 判断是否是系统通知号
     *
     * @param sender
     * @return
     */
    public static boolean isSystemNotice(String sender) {
        // Returns false before the switch, because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(sender)) {
            return false;
        }
        switch (sender) {
            case "c204f1b5c66940458f94be6070ef9f74":
            case "fbff36a5b04c4daa9fd418eee5133ecc":
                return true;
        }
        return false;
    }

    /**
     * 是否需要过滤
     *
     * @param sender
     * @return
     */
    public static boolean isNeedFilter(String sender) {
        return isSystemNotice(sender);
    }


    /**
     * instanceof is false for null, so null content is never filtered.
     */
    public static boolean isNeedFilterMessageContent(MessageContent messageContent) {
        return messageContent instanceof RXCustomTipMessageContent
                || messageContent instanceof BroadcastMessageContent
                || messageContent instanceof RXShowTipMessageContent
                || messageContent instanceof RXGiftMessageContent
                ;
    }
}

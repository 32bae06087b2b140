/*
 * Plain holder pairing a conversation's latest message ID with its cached display text. The values
 * are stored and returned unchanged, with no checks.
 */
package com.gallarix.message;

import android.text.Spannable;

/**
 * IM会话的扩展信息
 *
 */
public class MessageExtraInfo {
    //IM会话的最新消息Id
    private int latestMessageId;
    //IM会话的缓存内容
    private Spannable mConversationContent;

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public Spannable getConversationContent() {
        return mConversationContent;
    }

    /**
     * Keeps the reference as given, and null is accepted.
     */
    public void setConversationContent(Spannable conversationContent) {
        mConversationContent = conversationContent;
    }
}

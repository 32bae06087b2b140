/*
 * Event object carrying one chat-room message to subscribers, holding its type, id, text, a chat
 * message, a gift detail and a game result. There are two accessor pairs for the chat message, and
 * setTextColor creates that message when it is absent, so colour can be set before any message is
 * attached.
 */
package com.gallarix.zhujubase.rongyun;

import com.gallarix.zhujubase.event.BaseBusEvent;
import com.gallarix.zhujubase.network.entity.chatroom.ChatRoomChatMessage;
import com.gallarix.zhujubase.network.entity.chatroom.ChatRoomGiftDetail;

/**
 * 聊天室消息bean
 */
public class ChatRoomMsgBean extends BaseBusEvent {
    private int type;
    private int msgId;
    private String text;
    /**
     * Shared by both accessor pairs below and by setTextColor; stays null until one of them sets
     * it.
     */
    private ChatRoomChatMessage mChatRoomChatMessage;
    private int gameResult;

    private ChatRoomGiftDetail mChatRoomGiftDetail;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ChatRoomChatMessage getChatRoomChatMessage() {
        return mChatRoomChatMessage;
    }

    public void setChatRoomChatMessage(ChatRoomChatMessage chatRoomChatMessage) {
        mChatRoomChatMessage = chatRoomChatMessage;
    }

    /**
     * Reads the same field as getChatRoomChatMessage; the two getters are interchangeable.
     */
    public ChatRoomChatMessage getmChatRoomChatMessage() {
        return mChatRoomChatMessage;
    }

    public void setmChatRoomChatMessage(ChatRoomChatMessage mChatRoomChatMessage) {
        this.mChatRoomChatMessage = mChatRoomChatMessage;
    }

    public int getGameResult() {
        return gameResult;
    }

    public void setGameResult(int gameResult) {
        this.gameResult = gameResult;
    }

    public void setTextColor(String textColor)
    {
        // Creates an empty message when none is attached, so the colour is kept, but a later
        // setChatRoomChatMessage call replaces that object and its colour with it.
        if(mChatRoomChatMessage == null)
            mChatRoomChatMessage = new ChatRoomChatMessage();
        mChatRoomChatMessage.setTextColor(textColor);
    }

    public void setChatRoomGiftDetail(ChatRoomGiftDetail mChatRoomGiftDetail) {
        this.mChatRoomGiftDetail = mChatRoomGiftDetail;
    }



    public ChatRoomGiftDetail getChatRoomGiftDetail() {
        return mChatRoomGiftDetail;
    }

    /**
     * Nested objects are printed through their own toString, and null fields show as "null".
     */
    @Override
    public String toString() {
        return "ChatRoomMsgBean{" +
                "gameResult=" + gameResult +
                ", type=" + type +
                ", msgId=" + msgId +
                ", text='" + text + '\'' +
                ", mChatRoomChatMessage=" + mChatRoomChatMessage +
                ", mChatRoomGiftDetail=" + mChatRoomGiftDetail +
                '}';
    }
}

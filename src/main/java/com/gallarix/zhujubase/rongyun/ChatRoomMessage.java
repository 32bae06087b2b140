/*
 * Plain holder for one chat-room message, with public fields set once by the constructor and a
 * toString that prints them all.
 */
package com.gallarix.zhujubase.rongyun;

public class ChatRoomMessage {

    public int msgId;
    public int type;
    public String content;
    public String extra;
    public long deltaTime;
    public String targetId;

    /**
     * The parameter order puts type before msgId, the reverse of the field order, so callers must
     * pass the arguments in this order.
     */
    public ChatRoomMessage(int type, int msgId, String content, String extra, long deltaTime, String targetId) {
        super();
        this.type = type;
        this.msgId = msgId;
        this.content = content;
        this.extra = extra;
        this.deltaTime = deltaTime;
        this.targetId = targetId;
    }

    @Override
    public String toString() {
        return "ChatRoomMessage{" +
                "msgId=" + msgId +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", extra='" + extra + '\'' +
                ", deltaTime=" + deltaTime +
                ", targetId='" + targetId + '\'' +
                '}';
    }
}

package com.gallarix.zhujubase.event.message;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * Posted when the user quits a group; the message list drops the group's conversation.
 */
public class QuitGroupEvent extends BaseBusEvent {
    private final String roomId;

    public QuitGroupEvent(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}

package com.gallarix.zhujubase.event.message;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * A confirmed action of the message list's settings sheet (1 mark read, 2 delete strangers'
 * messages, 3 delete all messages).
 */
public class MessageListAction extends BaseBusEvent {
    private final int type;

    public MessageListAction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

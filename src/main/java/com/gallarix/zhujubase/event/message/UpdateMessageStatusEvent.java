/*
 * Event carrying one public int, black, which the constructor sets and callers can read or
 * overwrite directly.
 */
package com.gallarix.zhujubase.event.message;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * 黑名单通知事件
 */
public class UpdateMessageStatusEvent extends BaseBusEvent {

    public UpdateMessageStatusEvent(int black) {
        this.black = black;
    }

    public int black;
}

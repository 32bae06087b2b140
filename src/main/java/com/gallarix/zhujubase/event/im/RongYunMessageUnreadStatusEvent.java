package com.gallarix.zhujubase.event.im;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * Posted when a new IM message arrives, so the message list recounts its unread conversations.
 */
public class RongYunMessageUnreadStatusEvent extends BaseBusEvent {
}

/*
 * Event wrapping one MessageSendErrorEntity, given at construction and replaceable by setEntity.
 * The field has package access, so code in this package can also read or write it directly.
 */
package com.gallarix.zhujubase.event.message;

import com.gallarix.zhujubase.event.BaseBusEvent;
import com.gallarix.zhujubase.network.entity.message.MessageSendErrorEntity;

public class MessageSendErrorEvent extends BaseBusEvent {
    MessageSendErrorEntity entity;

    public MessageSendErrorEntity getEntity() {
        return entity;
    }

    public void setEntity(MessageSendErrorEntity entity) {
        this.entity = entity;
    }
    public MessageSendErrorEvent(MessageSendErrorEntity entity) {
        this.entity = entity;
    }
}

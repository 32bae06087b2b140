/*
 * Carries only the messageId string, which stays null until setMessageId is called.
 */
package com.gallarix.zhujubase.network.entity.message;

public class MessageSendErrorEntity {
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}

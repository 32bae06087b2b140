/*
 * Plain holder pairing a sender's user id with an avatar string, accessed only through its getters
 * and setters.
 */
package com.gallarix.zhujubase.message;

public class ConversationInfo {
    private String avatar;
    private String senderUserId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }
}

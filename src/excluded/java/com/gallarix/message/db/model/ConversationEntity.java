/*
 * Plain mutable holder for one conversation row: a target id and an unread count, with the count
 * kept as text rather than a number.
 */
package com.gallarix.message.db.model;

public class ConversationEntity {
    private String target_id;
    private String unread_count;

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(String unread_count) {
        this.unread_count = unread_count;
    }
}

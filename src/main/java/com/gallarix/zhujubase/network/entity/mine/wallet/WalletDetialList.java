/*
 * Serializable row for a list that mixes entry kinds. itemType, exposed through the adapter
 * library's MultiItemEntity, tells a multi-type adapter which kind each row is, and copy builds a
 * new row of a chosen kind from an existing one. Apart from copy, the class is plain fields with
 * getters and setters, and every value except itemType, including the amount, is held as a string.
 */
package com.gallarix.zhujubase.network.entity.mine.wallet;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class WalletDetialList implements Serializable, MultiItemEntity {
    /**
     * The itemType for which copy carries every field; any other value gets only the day and the
     * message.
     */
    public static final int TYPE_CONTENT = 2;
    private String amount;
    private String id;
    private String item;
    private int itemType;
    private String message;
    private String recordDay;
    private String recordTime;
    private String recordUid;
    private String targetUid;
    private String targetUsername;
    private String type;

    /**
     * Required by MultiItemEntity; returns whatever was last set, which is 0 on a fresh instance.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecordDay() {
        return recordDay;
    }

    public void setRecordDay(String recordDay) {
        this.recordDay = recordDay;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getRecordUid() {
        return recordUid;
    }

    public void setRecordUid(String recordUid) {
        this.recordUid = recordUid;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public String getTargetUsername() {
        return targetUsername;
    }

    public void setTargetUsername(String targetUsername) {
        this.targetUsername = targetUsername;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Builds a fresh row and leaves joke unchanged. itemType, recordDay and message are always
     * set; only when itemType equals TYPE_CONTENT (2) are id, recordTime, both uids,
     * targetUsername, type, item and amount copied as well. For example, copy(row, 1) returns a
     * row whose id and amount are null. A null joke throws NullPointerException at the first
     * getter call.
     */
    public static WalletDetialList copy(WalletDetialList joke, int itemType) {
        WalletDetialList item = new WalletDetialList();
        item.setItemType(itemType);
        item.setRecordDay(joke.getRecordDay());
        item.setMessage(joke.getMessage());
        if (itemType == TYPE_CONTENT) {
            item.setId(joke.getId());
            item.setRecordDay(joke.getRecordDay());
            item.setRecordTime(joke.getRecordTime());
            item.setRecordUid(joke.getRecordUid());
            item.setTargetUid(joke.getTargetUid());
            item.setTargetUsername(joke.getTargetUsername());
            item.setType(joke.getType());
            item.setItem(joke.getItem());
            item.setAmount(joke.getAmount());
        }
        return item;
    }
}

/*
 * Identifies a gift by sender name, receiver name and gift id, plus an index that is left out of
 * equality. equals and hashCode use the same three fields, so the class behaves consistently as a
 * hash key.
 */
package com.gallarix.zhujubase.network.entity.gift;

import java.util.Objects;

public class GiftBasisInfo {
    private String fromName;
    private String toName;
    private int giftId;
    private int index;

    public GiftBasisInfo() {
    }

    /**
     * Copies the three values from info, and index stays 0. A null info throws
     * NullPointerException at the first getter call.
     */
    public GiftBasisInfo(SendGiftAnimViewInfo info) {
        this.fromName = info.getFromNick();
        this.toName = info.getToNick();
        this.giftId = info.getGiftId();
    }

    public GiftBasisInfo(SendGiftAnimViewInfo info, int index) {
        this(info);
        this.index = index;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GiftBasisInfo)) return false;
        GiftBasisInfo that = (GiftBasisInfo) o;
        // Objects.equals lets either name be null. For example, A with from "a", to "b", gift 3
        // and index 0 equals B with the same three values and index 5, so a HashSet keeps only one
        // of them.
        return giftId == that.giftId
                && Objects.equals(fromName, that.fromName)
                && Objects.equals(toName, that.toName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fromName, toName, giftId);
    }
}

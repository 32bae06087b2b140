/*
 * Mutable holder carried on the event bus. A sender fills it through the setters after the
 * no-argument constructor, and each getter returns the field as last set, or null or 0 if it was
 * never set.
 */
package com.gallarix.zhujubase.event.im;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * A gift was sent; in a private chat (type 1) the message tab sends its IM message to the target.
 */
public class SendGiftEvent extends BaseBusEvent {
    /**
     * Only type 1 has a stated meaning; any other value is stored without checks.
     */
    private int type;
    private String targetUid;
    private String giftIcon;
    /**
     * Kept as a String, not a number, so the amount passes through in whatever text form it was
     * given.
     */
    private String candyCoin;
    private String giftName;
    private String giftId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getCandyCoin() {
        return candyCoin;
    }

    public void setCandyCoin(String candyCoin) {
        this.candyCoin = candyCoin;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }
}

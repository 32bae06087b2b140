/*
 * Mutable holder for the bus, filled through setters after the no-argument constructor. Nothing
 * here validates the values, so unset Strings stay null and unset ints stay 0.
 */
package com.gallarix.zhujubase.event.im;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * A red packet was sent; the message tab sends its IM message to the target (type 2: a private
 * chat, otherwise a group).
 */
public class SendRedPkgEvent extends BaseBusEvent {
    private int type;
    private String targetUid;
    private String dsc;
    private String candyCoin;
    /**
     * redPacketId and redPackageStatus are ints, while the target and amount are Strings. A status
     * of 0 is also what an unset field reads as, so the two cannot be told apart.
     */
    private int redPacketId;
    private int redPackageStatus;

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

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public String getCandyCoin() {
        return candyCoin;
    }

    public void setCandyCoin(String candyCoin) {
        this.candyCoin = candyCoin;
    }

    public int getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(int redPacketId) {
        this.redPacketId = redPacketId;
    }

    public int getRedPackageStatus() {
        return redPackageStatus;
    }

    public void setRedPackageStatus(int redPackageStatus) {
        this.redPackageStatus = redPackageStatus;
    }
}

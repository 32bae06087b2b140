/*
 * Mutable holder of red-packet details: texts, sender name, avatar, description, title, coin
 * amount, random flag, packet id and target uid. It has only the default constructor, so every
 * String starts null and random starts false until its setter runs.
 */
package com.gallarix.zhujubase.event.im;

import com.gallarix.zhujubase.event.BaseBusEvent;

public class RedPkgEvent extends BaseBusEvent {
    private String sendTxt;
    private String receiveTxt;
    private String sendUserName;
    /**
     * The amount is kept as a String, so no numeric parsing or range check happens here.
     */
    private String candyCoin;
    /**
     * A primitive boolean, so an event that never calls setRandom reads as false.
     */
    private boolean random;
    private String avatar;
    private String dsc;
    private String redPacketId;
    private String title;
    /**
     * Only plain get and set accessors follow; none of them validates or copies its value.
     */
    private String targetUid;

    public String getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public String getSendTxt() {
        return sendTxt;
    }

    public void setSendTxt(String sendTxt) {
        this.sendTxt = sendTxt;
    }

    public String getReceiveTxt() {
        return receiveTxt;
    }

    public void setReceiveTxt(String receiveTxt) {
        this.receiveTxt = receiveTxt;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getCandyCoin() {
        return candyCoin;
    }

    public void setCandyCoin(String candyCoin) {
        this.candyCoin = candyCoin;
    }

    public boolean isRandom() {
        return random;
    }

    public void setRandom(boolean random) {
        this.random = random;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

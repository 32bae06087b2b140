/*
 * Bus event built from one gift's details; it keeps the id, name, mp4, icon, svga config and worth
 * for readers through getters and setters.
 */
package com.gallarix.zhujubase.network.entity.chatroom;

import com.gallarix.zhujubase.event.BaseBusEvent;

import java.util.List;

public class ShowGiftFullScreenAnimEvent extends BaseBusEvent {

    private int giftId;
    private String giftName;
    private String mp4;
    private String giftIcon;
    private String svgaConfig;
    /**
     * worth is an int, and no unit is stored with it, since the unit argument is not kept.
     */
    private int worth;

    /**
     * Takes eighteen gift arguments but stores only giftId, giftName, mp4, giftIcon, svgaConfig
     * and worth; the rest, such as fromNick, count or receiverUids, are not kept and cannot be
     * read back from the event.
     */
    public ShowGiftFullScreenAnimEvent(int giftId, String giftName, String fromNick, String toNick, String speContent, String mp4, String unit, String svgaImage, String sound_file, String giftIcon, String type, int isShowEffect, int worth, String fromUidString, String svgaConfig, int count, List<String> receiverUids, String avatar) {
        this.giftId = giftId;
        this.giftName = giftName;
        this.mp4 = mp4;
        this.giftIcon = giftIcon;
        this.svgaConfig = svgaConfig;
        this.worth = worth;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getSvgaConfig() {
        return svgaConfig;
    }

    public void setSvgaConfig(String svgaConfig) {
        this.svgaConfig = svgaConfig;
    }

    public int getWorth() {
        return worth;
    }

    public void setWorth(int worth) {
        this.worth = worth;
    }

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }
}

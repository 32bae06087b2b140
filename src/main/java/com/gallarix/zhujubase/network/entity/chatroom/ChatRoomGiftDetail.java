/*
 * Mutable bean for one gift event in a chat room: sender and receivers, gift title and
 * description, media assets (gif, svga, mp4, sound), value, count and effect flags, each with a
 * plain getter and setter. It implements neither Parcelable nor Serializable, unlike
 * ChatRoomChatMessage beside it, and its toString prints only part of its state.
 */
package com.gallarix.zhujubase.network.entity.chatroom;

import java.util.List;

public class ChatRoomGiftDetail {
    /**
     * The sender uid is kept as text, unlike giftId and worth, which are ints.
     */
    private String fromUidString;
    private int dynamicEffect; //动态效果
    private List<String> receiverUids;//接收礼物的uid列表
    private String gift; //礼物标题
    private String speContent; //礼物说明
    private String gifUrl;
    /**
     * type is free text here, not a number or enum, so comparisons on it are string comparisons.
     */
    private String type;
    private String svgaImage;
    private String toNick;//接收礼物的人
    private String fromNick;//赠送礼物的人
    private String mp4;
    private String sound_file;
    /**
     * worth and num are separate ints; no total value is computed here.
     */
    private int worth;
    private int giftId;
    /**
     * The effect switch is an int, not a boolean; this class does not define what each value
     * means.
     */
    private int isShowEffect;
    private int num; //礼物个数
    private String svgaConfig;
    private String unit;
    private String giftIcon; //礼物图标
    private String avatar;// 赠送人头像

    public int getDynamicEffect() {
        return dynamicEffect;
    }

    public void setDynamicEffect(int dynamicEffect) {
        this.dynamicEffect = dynamicEffect;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * object.
     */
    public List<String> getReceiverUids() {
        return receiverUids;
    }

    /**
     * Stores the given reference as is; a null list stays null.
     */
    public void setReceiverUids(List<String> receiverUids) {
        this.receiverUids = receiverUids;
    }

    public String getFromUidString() {
        return fromUidString;
    }

    public void setFromUidString(String fromUidString) {
        this.fromUidString = fromUidString;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getFromNick() {
        return fromNick;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public String getSpeContent() {
        return speContent;
    }

    public void setSpeContent(String speContent) {
        this.speContent = speContent;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToNick() {
        return toNick;
    }

    public void setToNick(String toNick) {
        this.toNick = toNick;
    }

    public int getWorth() {
        return worth;
    }

    public void setWorth(int worth) {
        this.worth = worth;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public int getIsShowEffect() {
        return isShowEffect;
    }

    public void setIsShowEffect(int isShowEffect) {
        this.isShowEffect = isShowEffect;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getSvgaImage() {
        return svgaImage;
    }

    public void setSvgaImage(String svgaImage) {
        this.svgaImage = svgaImage;
    }

    public String getSound_file() {
        return sound_file;
    }

    public void setSound_file(String sound_file) {
        this.sound_file = sound_file;
    }

    public String getSvgaConfig() {
        return svgaConfig;
    }

    public void setSvgaConfig(String svgaConfig) {
        this.svgaConfig = svgaConfig;
    }

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    /**
     * Includes giftId through svgaConfig but leaves out fromUidString, dynamicEffect and
     * receiverUids, so logged output shows neither the sender uid nor the recipient list. A null
     * string field prints as 'null' in quotes, so it looks like literal text.
     */
    @Override
    public String toString() {
        return "ChatRoomGiftDetail{" +
                "giftId=" + giftId +
                ", gift='" + gift + '\'' +
                ", fromNick='" + fromNick + '\'' +
                ", speContent='" + speContent + '\'' +
                ", num=" + num +
                ", avatar='" + avatar + '\'' +
                ", type='" + type + '\'' +
                ", toNick='" + toNick + '\'' +
                ", worth=" + worth +
                ", gifUrl='" + gifUrl + '\'' +
                ", isShowEffect=" + isShowEffect +
                ", unit='" + unit + '\'' +
                ", giftIcon='" + giftIcon + '\'' +
                ", svgaImage='" + svgaImage + '\'' +
                ", mp4='" + mp4 + '\'' +
                ", sound_file='" + sound_file + '\'' +
                ", svgaConfig='" + svgaConfig + '\'' +
                '}';
    }
}

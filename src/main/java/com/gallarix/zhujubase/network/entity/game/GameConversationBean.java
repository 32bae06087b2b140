/*
 * Mutable message record that can cross Android component boundaries as a Parcelable.
 * writeToParcel puts the fields into the parcel in one fixed order, and the Parcel constructor
 * reads them back in that same order. CREATOR is the hook Android calls to rebuild instances and
 * arrays. Booleans travel as one byte each, 1 or 0. That order is the only contract between the
 * two sides, so any added field must be written and read at the same place.
 */
package com.gallarix.zhujubase.network.entity.game;

import android.os.Parcel;
import android.os.Parcelable;

public class GameConversationBean implements Parcelable {
    /**
     * msgType is a String while contentType and fromType are ints; the class attaches no meaning
     * to any of these codes.
     */
    private String msgType;
    private String userId;
    private String avatar;
    private String nickName;
    private String sendUserId;
    private String sendNickName;
    private String targetUserId;
    private String targetNickName;
    private String msgContent;
    private String picUrl;
    private String des;
    private String giftIcon;
    private String giftName;
    private String gameVideoUrl;
    /**
     * redPacketType, punishCardId and readPunishCardId are plain ints, 0 when unset. Nothing here
     * relates punishCardId to readPunishCardId.
     */
    private int redPacketType;
    private boolean receive;
    private int fromType;
    private int punishCardId;
    private int readPunishCardId;
    private int contentType;
    private String txtContent;
    private String attarUrl;
    private String contentCover;
    private String openCover;
    private boolean open;
    /**
     * open and custom are the last two values in the parcel, written as bytes after the four
     * trailing Strings.
     */
    private boolean custom;

    /**
     * Leaves every String null, every int 0 and every boolean false. Parcel.writeString accepts
     * null and readString gives null back, so an empty bean round-trips unchanged.
     */
    public GameConversationBean() {
    }

    /**
     * Reads must mirror writeToParcel step by step. If an int were written between gameVideoUrl
     * and redPacketType but not read here, its value would land in redPacketType and every later
     * field would shift by one.
     */
    protected GameConversationBean(Parcel in) {
        msgType = in.readString();
        userId = in.readString();
        avatar = in.readString();
        nickName = in.readString();
        sendUserId = in.readString();
        sendNickName = in.readString();
        targetUserId = in.readString();
        targetNickName = in.readString();
        msgContent = in.readString();
        picUrl = in.readString();
        des = in.readString();
        giftIcon = in.readString();
        giftName = in.readString();
        gameVideoUrl = in.readString();
        redPacketType = in.readInt();
        // A byte is read, and any nonzero value counts as true, matching the 1 or 0 written for
        // receive.
        receive = in.readByte() != 0;
        fromType = in.readInt();
        punishCardId = in.readInt();
        readPunishCardId = in.readInt();
        contentType = in.readInt();
        txtContent = in.readString();
        attarUrl = in.readString();
        contentCover = in.readString();
        openCover = in.readString();
        open = in.readByte() != 0;
        custom = in.readByte() != 0;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendNickName() {
        return sendNickName;
    }

    public void setSendNickName(String sendNickName) {
        this.sendNickName = sendNickName;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTargetNickName() {
        return targetNickName;
    }

    public void setTargetNickName(String targetNickName) {
        this.targetNickName = targetNickName;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGameVideoUrl() {
        return gameVideoUrl;
    }

    public void setGameVideoUrl(String gameVideoUrl) {
        this.gameVideoUrl = gameVideoUrl;
    }

    public int getRedPacketType() {
        return redPacketType;
    }

    public void setRedPacketType(int redPacketType) {
        this.redPacketType = redPacketType;
    }

    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getPunishCardId() {
        return punishCardId;
    }

    public void setPunishCardId(int punishCardId) {
        this.punishCardId = punishCardId;
    }

    public int getReadPunishCardId() {
        return readPunishCardId;
    }

    public void setReadPunishCardId(int readPunishCardId) {
        this.readPunishCardId = readPunishCardId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTxtContent() {
        return txtContent;
    }

    public void setTxtContent(String txtContent) {
        this.txtContent = txtContent;
    }

    public String getAttarUrl() {
        return attarUrl;
    }

    public void setAttarUrl(String attarUrl) {
        this.attarUrl = attarUrl;
    }

    public String getContentCover() {
        return contentCover;
    }

    public void setContentCover(String contentCover) {
        this.contentCover = contentCover;
    }

    public String getOpenCover() {
        return openCover;
    }

    public void setOpenCover(String openCover) {
        this.openCover = openCover;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Strings go first in declaration order, from msgType to gameVideoUrl. The mixed ints
        // and bytes and then the last Strings follow, exactly as the Parcel constructor reads
        // them.
        dest.writeString(msgType);
        dest.writeString(userId);
        dest.writeString(avatar);
        dest.writeString(nickName);
        dest.writeString(sendUserId);
        dest.writeString(sendNickName);
        dest.writeString(targetUserId);
        dest.writeString(targetNickName);
        dest.writeString(msgContent);
        dest.writeString(picUrl);
        dest.writeString(des);
        dest.writeString(giftIcon);
        dest.writeString(giftName);
        dest.writeString(gameVideoUrl);
        dest.writeInt(redPacketType);
        // Written as a byte of 1 or 0, so it fills the place the constructor's readByte expects
        // between redPacketType and fromType.
        dest.writeByte((byte) (receive ? 1 : 0));
        dest.writeInt(fromType);
        dest.writeInt(punishCardId);
        dest.writeInt(readPunishCardId);
        dest.writeInt(contentType);
        dest.writeString(txtContent);
        dest.writeString(attarUrl);
        dest.writeString(contentCover);
        dest.writeString(openCover);
        dest.writeByte((byte) (open ? 1 : 0));
        dest.writeByte((byte) (custom ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor, the only case this flag marks.
        return 0;
    }

    /**
     * Android looks up this field by name when unparceling, so it must keep the name CREATOR and
     * stay public and static.
     */
    public static final Creator<GameConversationBean> CREATOR = new Creator<GameConversationBean>() {
        @Override
        public GameConversationBean createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, so reading the parcel happens in one
            // place only.
            return new GameConversationBean(in);
        }

        @Override
        public GameConversationBean[] newArray(int size) {
            // Only allocates an array of nulls of the requested size; filling it is left to the
            // caller.
            return new GameConversationBean[size];
        }
    };
}

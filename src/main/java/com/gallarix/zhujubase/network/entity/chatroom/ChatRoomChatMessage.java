/*
 * Mutable model for one chat-room chat line: sender identity and look, level and grade, seat,
 * message type, game result, colours and an optional jump link. It can pass between Android
 * components as a Parcelable; its Parcel constructor and writeToParcel must read and write the
 * fields in the same order and with the same types. It is also marked Serializable. Its getters
 * and setters are plain field access.
 */
package com.gallarix.zhujubase.network.entity.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Serializable here means standard Java serialization of all non-transient fields, colorfulFont
 * included, which succeeds only if that value is null or its class is itself Serializable.
 */
public class ChatRoomChatMessage implements Parcelable, Serializable {
    private String uid;
    private String avatar;     // 头像URL
    private String name;        // 名
    private String textColor;   //消息颜色

    private int role;            // 角色
    private int level;
    private String noble;
    private String other;
    private String backWear;
    private int seatId;
    private int messageType;  //消息类型
    private String roomIcon;
    private int gameResult;    //游戏结果
    private String chatAirUrl;
    /**
     * This field is not written to or read from the Parcel, so after a parcel round trip it is
     * null.
     */
    private ChatRoomDetailInfo.ColorfulFont colorfulFont;
    /**
     * Defaults to false and travels in a parcel as one byte.
     */
    private boolean enter = false;
    private String filterVersion;
    private int charmsGrade;// 魅力等级
    private int gender; // 性别
    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean showBanner; //是否显示Banner

    private String jumpText;// 跳转文案

    private int jumpType;// 跳转类型

    private String jumpUrl;// 跳转链接

    public String getFilterVersion() {
        return filterVersion;
    }

    public void setFilterVersion(String filterVersion) {
        this.filterVersion = filterVersion;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNoble() {
        return noble;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getBackWear() {
        return backWear;
    }

    public void setBackWear(String backWear) {
        this.backWear = backWear;
    }

    public int getSeatId() {
        return seatId;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getGameResult() {
        return gameResult;
    }

    public void setGameResult(int gameResult) {
        this.gameResult = gameResult;
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }


    /**
     * Leaves every field at its Java default: null strings, zero ints and false flags.
     */
    public ChatRoomChatMessage() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel has no field
     * names, so inserting, removing or reordering a field on only one side shifts every later
     * value into the wrong field.
     */
    protected ChatRoomChatMessage(Parcel in) {
        uid = in.readString();
        avatar = in.readString();
        name = in.readString();
        textColor = in.readString();
        role = in.readInt();
        level = in.readInt();
        noble = in.readString();
        other = in.readString();
        backWear = in.readString();
        seatId = in.readInt();
        messageType = in.readInt();
        roomIcon = in.readString();
        gameResult = in.readInt();
        chatAirUrl = in.readString();
        // A byte reads back as true for any non-zero value; writeToParcel only writes 1 or 0.
        enter = in.readByte() != 0;
        filterVersion = in.readString();
        charmsGrade = in.readInt();
        gender = in.readInt();
        // showBanner comes after gender and before jumpText, matching the write order.
        showBanner=in.readByte()!=0;
        jumpText=in.readString();
        jumpType=in.readInt();
        jumpUrl=in.readString();
    }

    /**
     * New fields must be added here and in the Parcel constructor at the same position and with
     * matching read and write types, for example writeInt paired with readInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeString(textColor);
        dest.writeInt(role);
        dest.writeInt(level);
        dest.writeString(noble);
        dest.writeString(other);
        dest.writeString(backWear);
        dest.writeInt(seatId);
        dest.writeInt(messageType);
        dest.writeString(roomIcon);
        dest.writeInt(gameResult);
        dest.writeString(chatAirUrl);
        dest.writeByte((byte) (enter ? 1 : 0));
        dest.writeString(filterVersion);
        dest.writeInt(charmsGrade);
        dest.writeInt(gender);
        dest.writeByte((byte) (showBanner ? 1 : 0));
        dest.writeString(jumpText);
        dest.writeInt(jumpType);
        dest.writeString(jumpUrl);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and typed arrays from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<ChatRoomChatMessage> CREATOR = new Creator<ChatRoomChatMessage>() {
        @Override
        public ChatRoomChatMessage createFromParcel(Parcel in) {
            return new ChatRoomChatMessage(in);
        }

        @Override
        public ChatRoomChatMessage[] newArray(int size) {
            // Array slots start as null; callers fill them.
            return new ChatRoomChatMessage[size];
        }
    };

    public boolean isEnter() {
        return enter;
    }

    public void setEnter(boolean enter) {
        this.enter = enter;
    }

    public String getChatAirUrl() {
        return chatAirUrl;
    }

    public void setChatAirUrl(String chatAirUrl) {
        this.chatAirUrl = chatAirUrl;
    }

    public ChatRoomDetailInfo.ColorfulFont getColorfulFont() {
        return colorfulFont;
    }

    public void setColorfulFont(ChatRoomDetailInfo.ColorfulFont colorfulFont) {
        this.colorfulFont = colorfulFont;
    }

    public int getCharmsGrade() {
        return charmsGrade;
    }

    public void setCharmsGrade(int charmsGrade) {
        this.charmsGrade = charmsGrade;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getJumpText() {
        return jumpText;
    }

    public void setJumpText(String jumpText) {
        this.jumpText = jumpText;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}

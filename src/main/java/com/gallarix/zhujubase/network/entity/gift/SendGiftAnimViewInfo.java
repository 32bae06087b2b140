/*
 * Holds the data for showing a gift effect in a chat room: the sender's nickname and avatar, the
 * receiver's nickname, and the gift's icon, unit, count, sound file, name and id. It extends
 * BaseBean. An instance is either created empty and filled through setters, or filled all at once
 * through the nine-argument constructor.
 */
package com.gallarix.zhujubase.network.entity.gift;

import com.gallarix.zhujubase.network.base.BaseBean;

/**
 * Describe: 礼物在聊天室中的特效数据实体类
 */

public class SendGiftAnimViewInfo extends BaseBean {
    /**
     * 送礼用户昵称
     */
    private String fromNick;
    private String fromAvatar;
    /**
     * 收礼用户昵称
     */
    private String toNick;
    /**
     * 礼物图标地址
     */
    private String giftIcon;
    /**
     * 礼物单位
     */
    private String giftUnit;
    /**
     * 送礼数量
     */
    private int giftNum;
    /**
     * 礼物音效文件地址
     */
    private String soundFile;

    private String giftName;

    /**
     * The empty constructor leaves every string null and giftNum and giftId at 0, so each value
     * must be filled through a setter.
     */
    public SendGiftAnimViewInfo() {
    }


    /**
     * Each argument maps to the field of the same name, with giftId last. giftUnit can be set only
     * here, because it has neither a getter nor a setter; it is read back only through toString.
     */
    public SendGiftAnimViewInfo(String fromNick, String fromAvatar, String toNick, String giftIcon, String giftUnit, int giftNum,
                                String soundFile,String giftName,int giftId) {

        this.fromNick = fromNick;
        this.fromAvatar = fromAvatar;
        this.toNick = toNick;
        this.giftIcon = giftIcon;
        this.giftUnit = giftUnit;
        this.giftNum = giftNum;
        this.soundFile = soundFile;
        // giftName and giftId are assigned after soundFile, matching the order of the last three
        // arguments.
        this.giftName=giftName;
        this.giftId = giftId;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public String getToNick() {
        return toNick;
    }

    public void setToNick(String toNick) {
        this.toNick = toNick;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getFromNick() {
        return fromNick;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public String getSoundFile() {
        return soundFile;
    }

    public void setSoundFile(String soundFile) {
        this.soundFile = soundFile;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    /**
     * giftId is declared after its accessors. As an int, it stays 0 when the empty constructor is
     * used and setGiftId is never called.
     */
    private int giftId;

    @Override
    public String toString() {
        // Quotes every String field and prints giftId before giftName. An empty instance ends with
        // giftNum=0, soundFile='null', giftId=0, giftName='null'}, because null strings are joined
        // into the text as the word null.
        return "SendGiftAnimViewInfo{" +
                "fromNick='" + fromNick + '\'' +
                ", fromAvatar='" + fromAvatar + '\'' +
                ", toNick='" + toNick + '\'' +
                ", giftIcon='" + giftIcon + '\'' +
                ", giftUnit='" + giftUnit + '\'' +
                ", giftNum=" + giftNum +
                ", soundFile='" + soundFile + '\'' +
                ", giftId=" + giftId +
                ", giftName='" + giftName + '\'' +
                '}';
    }
}

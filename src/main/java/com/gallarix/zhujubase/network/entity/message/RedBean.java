/*
 * Holds one red packet, with strings for the coin amount, description and two texts plus an int id
 * and an int status, and can travel through an Android Parcel. The Parcel constructor and
 * writeToParcel must list the six fields in the same order and with matching read and write types.
 */
package com.gallarix.zhujubase.network.entity.message;

import android.os.Parcel;
import android.os.Parcelable;

public class RedBean implements Parcelable {
    private String candyCoin;
    private String des;
    private int redPacketId;
    private int redPackageStatus;
    private String sendTxt;
    private String receiveTxt;

    /**
     * Leaves the four string fields null and both ints at 0.
     */
    public RedBean() {
    }

    /**
     * The reads go two strings, two ints, then two more strings. Reading an int where a string was
     * written would misalign every later field.
     */
    protected RedBean(Parcel source) {
        candyCoin = source.readString();
        des = source.readString();
        redPacketId = source.readInt();
        redPackageStatus = source.readInt();
        sendTxt=source.readString();
        receiveTxt=source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(candyCoin);
        dest.writeString(des);
        dest.writeInt(redPacketId);
        dest.writeInt(redPackageStatus);
        dest.writeString(sendTxt);
        dest.writeString(receiveTxt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name, and createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<RedBean> CREATOR = new Creator<RedBean>() {
        @Override
        public RedBean createFromParcel(Parcel source) {
            return new RedBean(source);
        }

        @Override
        public RedBean[] newArray(int size) {
            return new RedBean[size];
        }
    };

    public String getCandyCoin() {
        return candyCoin;
    }

    public void setCandyCoin(String candyCoin) {
        this.candyCoin = candyCoin;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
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
}

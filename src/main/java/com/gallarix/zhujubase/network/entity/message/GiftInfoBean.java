/*
 * Describes one gift with five string fields and can be sent through an Android Parcel. CREATOR
 * calls the protected constructor, which must read the fields in the order writeToParcel writes
 * them.
 */
package com.gallarix.zhujubase.network.entity.message;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftInfoBean implements Parcelable {

    /**
     * candyCoin : 250
     * giftId : 6
     * giftName : 蛋卷
     */

    private String candyCoin;
    private String giftIcon;
    private String giftId;
    private String giftName;
    private String giftPlayUrl;

    /**
     * Leaves all five fields null, for callers that fill them with setters.
     */
    public GiftInfoBean(){

    }
    /**
     * The field order here mirrors writeToParcel exactly: candyCoin, giftIcon, giftId, giftName,
     * giftPlayUrl. Any reordering mixes values across fields.
     */
    protected GiftInfoBean(Parcel in) {
        candyCoin = in.readString();
        giftIcon = in.readString();
        giftId = in.readString();
        giftName = in.readString();
        giftPlayUrl = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, and newArray returns an array
     * of the given size filled with nulls.
     */
    public static final Creator<GiftInfoBean> CREATOR = new Creator<GiftInfoBean>() {
        @Override
        public GiftInfoBean createFromParcel(Parcel in) {
            return new GiftInfoBean(in);
        }

        @Override
        public GiftInfoBean[] newArray(int size) {
            return new GiftInfoBean[size];
        }
    };

    public String getCandyCoin() {
        return candyCoin;
    }

    public void setCandyCoin(String candyCoin) {
        this.candyCoin = candyCoin;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPlayUrl() {
        return giftPlayUrl;
    }

    public void setGiftPlayUrl(String giftPlayUrl) {
        this.giftPlayUrl = giftPlayUrl;
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(candyCoin);
        dest.writeString(giftIcon);
        dest.writeString(giftId);
        dest.writeString(giftName);
        dest.writeString(giftPlayUrl);
    }
}

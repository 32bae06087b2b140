/*
 * Holds one coupon's details: time windows, names, prices and rules as strings, a reduced amount
 * as a double, a status, several int ids, a type code and two boolean flags, with a getter and a
 * setter for each. It implements Parcelable: writeToParcel serializes all 20 fields in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so a round trip through a Parcel restores every field. Nothing checks, converts or
 * relates the values to one another.
 */
package com.gallarix.zhujubase.network.entity.store;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponInfo implements Parcelable {
    private boolean check;
    private String availableEndTime;
    private String availableExchangeHour;
    private String availableRoomTypeInfo;
    private String availableStartTime;
    private String availableTime;
    private String couponName;
    private String originPrice;
    private String otherRule;
    private String price;
    private int status;
    private String exceedAmount;

    public String getAvailableStore() {
        return availableStore;
    }

    public void setAvailableStore(String availableStore) {
        this.availableStore = availableStore;
    }

    public String getExceedAmount() {
        return exceedAmount;
    }

    public void setExceedAmount(String exceedAmount) {
        this.exceedAmount = exceedAmount;
    }

    /**
     * reducedAmount is the only numeric money value here; the prices and exceedAmount stay
     * strings, so any arithmetic on them needs parsing by the caller.
     */
    private double reducedAmount;
    private boolean available;
    private String availableStore;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public int getUserNewcomerCouponId() {
        return userNewcomerCouponId;
    }

    public void setUserNewcomerCouponId(int userNewcomerCouponId) {
        this.userNewcomerCouponId = userNewcomerCouponId;
    }

    public int getWelfareCouponId() {
        return welfareCouponId;
    }

    public void setWelfareCouponId(int welfareCouponId) {
        this.welfareCouponId = welfareCouponId;
    }

    public int getInviteCouponId() {
        return inviteCouponId;
    }

    public void setInviteCouponId(int inviteCouponId) {
        this.inviteCouponId = inviteCouponId;
    }

    public double getReducedAmount() {
        return reducedAmount;
    }

    public void setReducedAmount(double reducedAmount) {
        this.reducedAmount = reducedAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getAvailableEndTime() {
        return availableEndTime;
    }

    public void setAvailableEndTime(String availableEndTime) {
        this.availableEndTime = availableEndTime;
    }

    public String getAvailableExchangeHour() {
        return availableExchangeHour;
    }

    public void setAvailableExchangeHour(String availableExchangeHour) {
        this.availableExchangeHour = availableExchangeHour;
    }

    public String getAvailableRoomTypeInfo() {
        return availableRoomTypeInfo;
    }

    public void setAvailableRoomTypeInfo(String availableRoomTypeInfo) {
        this.availableRoomTypeInfo = availableRoomTypeInfo;
    }

    public String getAvailableStartTime() {
        return availableStartTime;
    }

    public void setAvailableStartTime(String availableStartTime) {
        this.availableStartTime = availableStartTime;
    }

    public String getAvailableTime() {
        return availableTime;
    }

    public void setAvailableTime(String availableTime) {
        this.availableTime = availableTime;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getGroupCouponId() {
        return groupCouponId;
    }

    public void setGroupCouponId(int groupCouponId) {
        this.groupCouponId = groupCouponId;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getOtherRule() {
        return otherRule;
    }

    public void setOtherRule(String otherRule) {
        this.otherRule = otherRule;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    /**
     * These ints are declared below the accessors that use them, which Java allows; each is 0
     * until set or unparcelled.
     */
    private int groupCouponId;
    private int inviteCouponId;
    private int welfareCouponId;
    private int userNewcomerCouponId;
    private int couponType;

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the Parcel format. Any field added to the class must be written here
     * and read at the same position in the Parcel constructor, otherwise every later read lands in
     * the wrong field or fails at the end of the data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte, 1 for true and 0 for false, because the two sides
        // agree on readByte for them.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeString(this.availableEndTime);
        dest.writeString(this.availableExchangeHour);
        dest.writeString(this.availableRoomTypeInfo);
        dest.writeString(this.availableStartTime);
        dest.writeString(this.availableTime);
        dest.writeString(this.couponName);
        dest.writeString(this.originPrice);
        dest.writeString(this.otherRule);
        dest.writeString(this.price);
        dest.writeInt(this.status);
        dest.writeString(this.exceedAmount);
        // reducedAmount goes out as a double and must be read with readDouble at the same
        // position; reading it as an int or a string would desynchronize the rest of the Parcel.
        dest.writeDouble(this.reducedAmount);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeString(this.availableStore);
        dest.writeInt(this.groupCouponId);
        dest.writeInt(this.inviteCouponId);
        dest.writeInt(this.welfareCouponId);
        dest.writeInt(this.userNewcomerCouponId);
        dest.writeInt(this.couponType);
    }

    /**
     * Leaves all fields at Java defaults, that is null strings, 0 numbers and false flags, until
     * setters run.
     */
    public CouponInfo() {
    }

    /**
     * Mirrors writeToParcel field by field: 20 reads of the same types in the same order. Strings
     * that were written as null come back as null.
     */
    protected CouponInfo(Parcel in) {
        // Any nonzero byte reads back as true; the writer only produces 1 or 0.
        this.check = in.readByte() != 0;
        this.availableEndTime = in.readString();
        this.availableExchangeHour = in.readString();
        this.availableRoomTypeInfo = in.readString();
        this.availableStartTime = in.readString();
        this.availableTime = in.readString();
        this.couponName = in.readString();
        this.originPrice = in.readString();
        this.otherRule = in.readString();
        this.price = in.readString();
        this.status = in.readInt();
        this.exceedAmount = in.readString();
        this.reducedAmount = in.readDouble();
        this.available = in.readByte() != 0;
        this.availableStore = in.readString();
        this.groupCouponId = in.readInt();
        this.inviteCouponId = in.readInt();
        this.welfareCouponId = in.readInt();
        this.userNewcomerCouponId = in.readInt();
        this.couponType = in.readInt();
    }

    /**
     * Parcelable contract: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of the requested size with every slot null.
     */
    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel source) {
            return new CouponInfo(source);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };
}

/*
 * Carries a reserveOrderId, shopName, startTime, endTime and an int duration, and implements
 * Parcelable so it can travel inside a Parcel. The Parcel constructor and writeToParcel handle the
 * fields in one fixed order (an int, three strings, then an int), because a Parcel holds values by
 * position.
 */
package com.gallarix.zhujubase.network.entity.store;

import android.os.Parcel;
import android.os.Parcelable;

public class ReserveRoomVo implements Parcelable {
    private int reserveOrderId;
    private String shopName;
    private String startTime;
    private String endTime;
    /**
     * An int stored as given; nothing here computes it from startTime and endTime or checks that
     * it matches them.
     */
    private int duration;

    public ReserveRoomVo() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; swapping the shopName and startTime
     * reads, for example, would put the start time text into shopName with no error raised.
     */
    protected ReserveRoomVo(Parcel in) {
        reserveOrderId = in.readInt();
        shopName = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        duration = in.readInt();
    }

    public int getReserveOrderId() {
        return reserveOrderId;
    }

    public void setReserveOrderId(int reserveOrderId) {
        this.reserveOrderId = reserveOrderId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reserveOrderId);
        dest.writeString(shopName);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(duration);
    }

    /**
     * Returning 0 declares no special content such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances; newArray returns an array
     * of nulls.
     */
    public static final Creator<ReserveRoomVo> CREATOR = new Creator<ReserveRoomVo>() {
        @Override
        public ReserveRoomVo createFromParcel(Parcel in) {
            return new ReserveRoomVo(in);
        }

        @Override
        public ReserveRoomVo[] newArray(int size) {
            return new ReserveRoomVo[size];
        }
    };
}

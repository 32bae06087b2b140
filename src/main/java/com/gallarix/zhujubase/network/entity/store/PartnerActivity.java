/*
 * Carries a partnerId, title, startTime and locationAddress, and implements Parcelable so
 * instances can be passed between Android components. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, because a Parcel stores values by position, not by
 * name.
 */
package com.gallarix.zhujubase.network.entity.store;

import android.os.Parcel;
import android.os.Parcelable;

public class PartnerActivity implements Parcelable {
    private int partnerId;
    private String title;
    private String startTime;
    private String locationAddress;

    public PartnerActivity() {
    }

    /**
     * Reads an int and then three strings, matching writeToParcel; if one side were reordered,
     * title would receive the startTime text and so on, with no error raised.
     */
    protected PartnerActivity(Parcel in) {
        partnerId = in.readInt();
        title = in.readString();
        startTime = in.readString();
        locationAddress = in.readString();
    }

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(partnerId);
        dest.writeString(title);
        dest.writeString(startTime);
        dest.writeString(locationAddress);
    }

    /**
     * Returning 0 declares no special content such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<PartnerActivity> CREATOR = new Creator<PartnerActivity>() {
        @Override
        public PartnerActivity createFromParcel(Parcel in) {
            return new PartnerActivity(in);
        }

        @Override
        public PartnerActivity[] newArray(int size) {
            return new PartnerActivity[size];
        }
    };
}

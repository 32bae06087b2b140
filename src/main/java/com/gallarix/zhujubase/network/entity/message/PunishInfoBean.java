/*
 * Implements Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so a round trip through a Parcel yields a fresh empty object.
 */
package com.gallarix.zhujubase.network.entity.message;

import android.os.Parcel;
import android.os.Parcelable;

public class PunishInfoBean implements Parcelable {
    public PunishInfoBean() {
    }

    protected PunishInfoBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this static CREATOR to rebuild instances from a Parcel; newArray returns an
     * array of nulls.
     */
    public static final Creator<PunishInfoBean> CREATOR = new Creator<PunishInfoBean>() {
        @Override
        public PunishInfoBean createFromParcel(Parcel in) {
            return new PunishInfoBean(in);
        }

        @Override
        public PunishInfoBean[] newArray(int size) {
            return new PunishInfoBean[size];
        }
    };
}

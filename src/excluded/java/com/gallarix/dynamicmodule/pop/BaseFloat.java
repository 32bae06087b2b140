/*
 * Holds a single int message type and moves it through an Android Parcel. writeToParcel writes
 * just that int and the Parcel constructor reads it back, so both must keep the same fields in the
 * same order. CREATOR rebuilds instances and arrays.
 */
package com.gallarix.dynamicmodule.pop;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseFloat implements Parcelable {
    private int messageType;//标识消息类型

    public BaseFloat(){
    }

    protected BaseFloat(Parcel in) {
        messageType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The system uses this when unparcelling. createFromParcel goes through the protected Parcel
     * constructor, so a new field must be added there and in writeToParcel together.
     */
    public static final Creator<BaseFloat> CREATOR = new Creator<BaseFloat>() {
        @Override
        public BaseFloat createFromParcel(Parcel in) {
            return new BaseFloat(in);
        }

        @Override
        public BaseFloat[] newArray(int size) {
            return new BaseFloat[size];
        }
    };

    @Override
    public String toString() {
        return "BaseFloat{" +
                "messageType=" + messageType +
                '}';
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

}

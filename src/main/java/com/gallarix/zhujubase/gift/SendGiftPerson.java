/*
 * Parcelable record of one gift recipient: user id, name, avatar, a selected flag, a seat index,
 * an in-seat flag and a seat effect URL. It crosses component boundaries through writeToParcel and
 * the Parcel constructor, which must handle the seven fields in the same order. Sorting uses the
 * seat index, while equality and hashing use only the uid.
 */
package com.gallarix.zhujubase.gift;

import android.os.Parcel;
import android.os.Parcelable;

public class SendGiftPerson implements Parcelable, Comparable<SendGiftPerson> {
    private String uid;
    private String userName;
    private String avatar;
    private int isSelected;
    private int seatIndex;//麦序
    private int isInSeat;//是否上麦
    private String seatEffectUrl;//上麦-坐标-特殊效果（ps：游戏上麦）

    public String getSeatEffectUrl() {
        return seatEffectUrl;
    }

    /**
     * Unlike the other setters this returns the instance, so a call can be chained onto
     * construction.
     */
    public SendGiftPerson setSeatEffectUrl(String seatEffectUrl) {
        this.seatEffectUrl = seatEffectUrl;
        return this;
    }

    public int getIsInSeat() {
        return isInSeat;
    }

    public void setIsInSeat(int isInSeat) {
        this.isInSeat = isInSeat;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public SendGiftPerson() {

    }

    /**
     * Leaves isInSeat at 0 and seatEffectUrl null; set them afterwards when needed.
     */
    public SendGiftPerson(String uid, String userName, String avatar, int isSelected, int seatIndex) {
        this.uid = uid;
        this.userName = userName;
        this.avatar = avatar;
        this.isSelected = isSelected;
        this.seatIndex = seatIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format: the Parcel constructor reads uid, userName, avatar,
        // isSelected, seatIndex, isInSeat, seatEffectUrl in exactly this sequence, so a new field
        // must go at the same position in both places.
        dest.writeString(this.uid);
        dest.writeString(this.userName);
        dest.writeString(this.avatar);
        dest.writeInt(this.isSelected);
        dest.writeInt(this.seatIndex);
        dest.writeInt(this.isInSeat);
        dest.writeString(this.seatEffectUrl);
    }

    protected SendGiftPerson(Parcel in) {
        this.uid = in.readString();
        this.userName = in.readString();
        this.avatar = in.readString();
        this.isSelected = in.readInt();
        this.seatIndex = in.readInt();
        this.isInSeat = in.readInt();
        this.seatEffectUrl = in.readString();
    }

    public static final Parcelable.Creator<SendGiftPerson> CREATOR = new Parcelable.Creator<SendGiftPerson>() {
        @Override
        public SendGiftPerson createFromParcel(Parcel source) {
            return new SendGiftPerson(source);
        }

        @Override
        public SendGiftPerson[] newArray(int size) {
            return new SendGiftPerson[size];
        }
    };

    @Override
    public int compareTo(SendGiftPerson person) {
        // Lower seat index sorts first, e.g. seat 2 against seat 5 gives 2 - 5 = -3. Two people on
        // the same seat compare as 0 even when their uids differ and equals returns false.
        return this.seatIndex - person.seatIndex;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        SendGiftPerson item = (SendGiftPerson) obj;
        // Only the uid decides equality, so the same user with a different seat or selection still
        // counts as equal, for example in list contains or remove.
        return this.uid.equals(item.uid);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing just the uid; a null uid hashes to 0.
        return uid == null ? 0 : uid.hashCode();
    }
}

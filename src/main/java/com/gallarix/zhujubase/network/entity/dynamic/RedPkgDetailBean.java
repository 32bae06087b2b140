/*
 * Red packet details that can be passed inside Android Parcels, for example in Intent extras or
 * Bundles. Values come in through setters or through the Parcel constructor, and writeToParcel
 * writes them out. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, or every later field is read into the wrong place. The random flag has no accessor, so in
 * this class it is only assigned from a Parcel.
 */
package com.gallarix.zhujubase.network.entity.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RedPkgDetailBean implements Parcelable {

    /**
     * The no-argument constructor leaves strings and the list null and the booleans false, for
     * callers to fill through setters.
     */
    public RedPkgDetailBean() {}

    private String avatar;
    private String dsc;
    private boolean canOpen;
    private String redPacketId;
    private String title;
    private String candyCoin;

    public String getOpenInfo() {
        return openInfo;
    }

    private String openInfo;
    private boolean random;
    private String sendUserName;

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getCandyCoin() {
        return candyCoin;
    }

    public void setCandyCoin(String candyCoin) {
        this.candyCoin = candyCoin;
    }

    public void setOpenInfo(String openInfo) {
        this.openInfo = openInfo;
    }

    private List<RedPkgUserBean> userList;

    public List<RedPkgUserBean> getUserList() {
        return userList;
    }

    public void setUserList(List<RedPkgUserBean> userList) {
        this.userList = userList;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public boolean isCanOpen() {
        return canOpen;
    }

    public void setCanOpen(boolean canOpen) {
        this.canOpen = canOpen;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRedPackageId() {
        return redPackageId;
    }

    public void setRedPackageId(String redPackageId) {
        this.redPackageId = redPackageId;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    private String redPackageId;

    private  boolean pay;

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them: eight strings, three
     * booleans stored as bytes, and the user list between sendUserName and redPackageId. Adding or
     * moving a field in only one of the two methods shifts every read after it.
     */
    protected RedPkgDetailBean(Parcel in) {
        avatar = in.readString();
        dsc = in.readString();
        // Any nonzero byte is read as true, which matches the 1 or 0 that writeToParcel writes.
        canOpen = in.readByte() != 0;
        redPacketId = in.readString();
        title = in.readString();
        candyCoin = in.readString();
        openInfo = in.readString();
        random = in.readByte() != 0;
        sendUserName = in.readString();
        // readArrayList uses the RedPkgUserBean class loader to rebuild the elements. A list
        // written as null comes back as null.
        userList = in.readArrayList(RedPkgUserBean.class.getClassLoader());
        redPackageId = in.readString();
        pay = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(dsc);
        dest.writeByte((byte) (canOpen ? 1 : 0));
        dest.writeString(redPacketId);
        dest.writeString(title);
        dest.writeString(candyCoin);
        dest.writeString(openInfo);
        dest.writeByte((byte) (random ? 1 : 0));
        dest.writeString(sendUserName);
        dest.writeList(userList);
        dest.writeString(redPackageId);
        dest.writeByte((byte) (pay ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android uses to rebuild instances. createFromParcel passes the
     * Parcel to the protected constructor, and newArray returns an array of nulls of the given
     * size.
     */
    public static final Creator<RedPkgDetailBean> CREATOR = new Creator<RedPkgDetailBean>() {
        @Override
        public RedPkgDetailBean createFromParcel(Parcel in) {
            return new RedPkgDetailBean(in);
        }

        @Override
        public RedPkgDetailBean[] newArray(int size) {
            return new RedPkgDetailBean[size];
        }
    };
}

/*
 * Holds three strings (a sender uid, a sender name and a group name) and can be sent through an
 * Android Parcel or built directly with all three values.
 */
package com.gallarix.zhujubase.network.entity.message;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupEditBean implements Parcelable {
    private String sendUid;
    private String sendName;
    private String groupName;

    /**
     * Reads sendUid, sendName and groupName in that order, matching writeToParcel, so the two
     * methods must change together.
     */
    protected GroupEditBean(Parcel in) {
        sendUid = in.readString();
        sendName = in.readString();
        groupName = in.readString();
    }

    /**
     * Leaves every field null.
     */
    public GroupEditBean(){};

    /**
     * Stores the three values as given, with no null check.
     */
    public GroupEditBean(String sendUid, String sendName, String groupName) {
        this.sendUid = sendUid;
        this.sendName = sendName;
        this.groupName = groupName;
    }

    /**
     * Android looks up this field by name to rebuild instances from a Parcel through the protected
     * constructor.
     */
    public static final Creator<GroupEditBean> CREATOR = new Creator<GroupEditBean>() {
        @Override
        public GroupEditBean createFromParcel(Parcel in) {
            return new GroupEditBean(in);
        }

        @Override
        public GroupEditBean[] newArray(int size) {
            return new GroupEditBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sendUid);
        dest.writeString(sendName);
        dest.writeString(groupName);
    }

    @Override
    public int describeContents() {
        return 0;
    }



    public String getSendUid() {
        return sendUid;
    }

    public void setSendUid(String sendUid) {
        this.sendUid = sendUid;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Wraps each value in single quotes, and a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "GroupEditBean{" +
                "sendUid='" + sendUid + '\'' +
                ", sendName='" + sendName + '\'' +
                ", groupName='" + groupName + '\'' +
                '}';
    }


}

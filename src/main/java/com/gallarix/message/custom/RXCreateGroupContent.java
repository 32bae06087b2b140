/*
 * Carries a group-creation notice: free text, the inviter's id and name, and a list of strings for
 * the invited users. The three plain strings round-trip directly. The list travels as a JSON array
 * inside the UTF-8 JSON payload and as a string list in the Parcel, so both the byte[] path and
 * the Parcel path need list-aware reads.
 */
package com.gallarix.message.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.List;

@MessageTag(flag = 3, value = "OCM:createGroup")
public class RXCreateGroupContent extends MessageContent {

    /**
     * 消息内容
     */
    private String content;
    /**
     * 邀请人ID
     */
    private String invitedUserId;
    /**
     * 邀请人姓名
     */
    private String invitedUserName;
    /**
     * 被邀请人
     */
    private List<String> beInvitedUsers;


    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", content);
        jsonObject.put("invitedUserId", invitedUserId);
        jsonObject.put("invitedUserName", invitedUserName);
        // The list is put in as it is, so fastjson serializes it as a JSON array, e.g. ["a","b"].
        jsonObject.put("beInvitedUsers", beInvitedUsers);

        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public RXCreateGroupContent() {

    }

    /**
     * Any exception is caught. A bad payload therefore leaves the fields not yet set as null,
     * while fields set before the failure keep their values, since the setters run in the order
     * content, invitedUserId, invitedUserName, beInvitedUsers.
     */
    public RXCreateGroupContent(byte[] data) {
        super(data);
        try {
            JSONObject jsonObject = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
            setContent(jsonObject.getString("content"));
            setInvitedUserId(jsonObject.getString("invitedUserId"));
            setInvitedUserName(jsonObject.getString("invitedUserName"));
            // The array is read back as JSON text and parsed again into a List<String>, e.g.
            // ["a","b"] becomes a two-item list.
            setBeInvitedUsers(JSON.parseArray(jsonObject.getString("beInvitedUsers"), String.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, invitedUserId);
        ParcelUtils.writeToParcel(dest, invitedUserName);
        // The list goes last, matching the Parcel constructor, which reads it with
        // readListFromParcel typed to String.
        ParcelUtils.writeToParcel(dest, beInvitedUsers);
    }



    /**
     * Reads the three strings and then the list, in the order writeToParcel uses.
     */
    public RXCreateGroupContent(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        invitedUserId = ParcelUtils.readFromParcel(in);
        invitedUserName = ParcelUtils.readFromParcel(in);
        beInvitedUsers = ParcelUtils.readListFromParcel(in, String.class);
    }

    public static final Parcelable.Creator<RXCreateGroupContent> CREATOR = new Parcelable.Creator<RXCreateGroupContent>() {
        @Override
        public RXCreateGroupContent createFromParcel(Parcel in) {
            return new RXCreateGroupContent(in);
        }

        @Override
        public RXCreateGroupContent[] newArray(int size) {
            return new RXCreateGroupContent[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInvitedUserId() {
        return invitedUserId;
    }

    public void setInvitedUserId(String invitedUserId) {
        this.invitedUserId = invitedUserId;
    }

    public String getInvitedUserName() {
        return invitedUserName;
    }

    public void setInvitedUserName(String invitedUserName) {
        this.invitedUserName = invitedUserName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this content.
     */
    public List<String> getBeInvitedUsers() {
        return beInvitedUsers;
    }

    public void setBeInvitedUsers(List<String> beInvitedUsers) {
        this.beInvitedUsers = beInvitedUsers;
    }
}

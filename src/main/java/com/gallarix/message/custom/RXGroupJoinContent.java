/*
 * Carries a group invitation notice: the inviter's id and name, the invitees' names, and a display
 * text. encode() writes these four values as UTF-8 JSON, and the byte[] constructor reads them
 * back. When "invitedUserId" is missing, the byte[] constructor takes the id from an "extra" key
 * instead. writeToParcel and the Parcel constructor carry the same four values, in a fixed order
 * that both sides must share.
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

/**
 * 发送群成员被邀请加群MESSAGE
 */

@MessageTag(value = "OCM:joinGroup", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RXGroupJoinContent extends MessageContent {

    private String content;
    /**
     * Holds the inviting user's id; the join provider compares it with the logged-in user's id.
     */
    private String invitedUserId;
    private String invitedUserName;
    /**
     * Holds invitee entries that the join provider joins as display names.
     */
    private List<String> beInvitedUsers;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("content", content);
        jsonObj.put("invitedUserId", invitedUserId);
        jsonObj.put("invitedUserName", invitedUserName);
        // The list is written as a JSON array; the byte[] constructor rebuilds it with parseArray.
        jsonObj.put("beInvitedUsers", beInvitedUsers);

        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 构建函数
     */

    public RXGroupJoinContent() {
    }

    /**
     * Rebuilds the message from JSON bytes such as those encode() produces.
     */
    public RXGroupJoinContent(byte[] data) {
        super(data);

        // Fields are set one at a time, so if a later step throws, the earlier ones keep their
        // values and the rest stay null; the failure is only printed.
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = JSON.parseObject(jsonStr);
            this.setContent(jsonObj.getString("content"));
            // encode() writes "invitedUserId"; "extra" is kept as a fallback
            String invitedUserIdValue = jsonObj.getString("invitedUserId");
            // Example: {"extra":"u1"} gives the id "u1". When both keys are present,
            // "invitedUserId" wins.
            this.setInvitedUserId(invitedUserIdValue != null ? invitedUserIdValue : jsonObj.getString("extra"));
            this.setInvitedUserName(jsonObj.getString("invitedUserName"));
            // getString yields the array's JSON text, which parseArray turns into a List of
            // String.
            this.setBeInvitedUsers(JSON.parseArray(jsonObj.getString("beInvitedUsers"), String.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     */
    public static final Parcelable.Creator<RXGroupJoinContent> CREATOR = new Parcelable.Creator<RXGroupJoinContent>() {

        @Override
        public RXGroupJoinContent createFromParcel(Parcel source) {
            return new RXGroupJoinContent(source);
        }

        @Override
        public RXGroupJoinContent[] newArray(int size) {
            return new RXGroupJoinContent[size];
        }
    };

    /**
     * 描述当前对象的类型
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * 写入接口函数
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        /**
         * 此处为每个属性写入到Parcel中
         */

        ParcelUtils.writeToParcel(dest, this.content); //该类为工具类，对消息中属性进行序列化
        // The parcel order is content, inviter id, inviter name, list; the Parcel constructor must
        // read them in that same order.
        ParcelUtils.writeToParcel(dest, this.invitedUserId);
        ParcelUtils.writeToParcel(dest, this.invitedUserName);
        ParcelUtils.writeToParcel(dest, this.beInvitedUsers);
    }

    /**
     * 读出接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     * 因为实现了Parcelable接口的类必须要提供一个名为CREATOR的实现了
     * Parcelable.Creator接口的静态成员变量，所以我们就take it here
     *
     * @param in 可以直接把参数写为Parcel in，这样后面就不用再new Parcel。
     */
    public RXGroupJoinContent(Parcel in) {
        //注意此处的读值顺序应当是和writeToParcel()方法中一致的
        this.content = ParcelUtils.readFromParcel(in);
        this.invitedUserId = ParcelUtils.readFromParcel(in);
        this.invitedUserName = ParcelUtils.readFromParcel(in);
        // The list is read with readListFromParcel and String.class, to pair with the list
        // overload used in writeToParcel.
        this.beInvitedUsers = ParcelUtils.readListFromParcel(in, String.class);
    }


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

    public List<String> getBeInvitedUsers() {
        return beInvitedUsers;
    }

    public void setBeInvitedUsers(List<String> beInvitedUsers) {
        this.beInvitedUsers = beInvitedUsers;
    }
}

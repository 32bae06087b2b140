/*
 * Holds a single nickname as a chat-room join notice. It converts that nickname to and from UTF-8
 * JSON under the key nickName for messaging, and to and from a Parcel for Android IPC. The static
 * factory is the short way to build one for sending.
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

/**
 * 聊天室加入提示消息
 */
@MessageTag(flag = 3, value = "OCM:roomJoin")
public class RXChatRoomJoinContent extends MessageContent {

    /**
     * 用户名称
     */
    private String nickName;

    /**
     * 创建一个加入提示消息，并使用传入的名称
     */
    public static RXChatRoomJoinContent setRXChatRoomJoinContent(String nickName) {
        // The returned content carries the given nickName.
        RXChatRoomJoinContent content = new RXChatRoomJoinContent();
        content.setNickName(nickName);
        return content;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nickName", nickName);
        // nickName is the only key written, and it matches what the byte[] constructor reads.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }
    public RXChatRoomJoinContent() {

    }

    /**
     * Malformed JSON is caught and printed, which leaves nickName null; a missing key also yields
     * null.
     */
    public RXChatRoomJoinContent(byte[] data) {
        super(data);
        try {
            JSONObject jsonObject = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
            setNickName(jsonObject.getString("nickName"));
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
        // This single write has to stay in step with the Parcel constructor if more fields are
        // added.
        ParcelUtils.writeToParcel(dest, nickName);
    }



    /**
     * Reads the single string that writeToParcel writes.
     */
    public RXChatRoomJoinContent(Parcel in) {
        nickName = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<RXChatRoomJoinContent> CREATOR = new Parcelable.Creator<RXChatRoomJoinContent>() {
        @Override
        public RXChatRoomJoinContent createFromParcel(Parcel in) {
            return new RXChatRoomJoinContent(in);
        }

        @Override
        public RXChatRoomJoinContent[] newArray(int size) {
            return new RXChatRoomJoinContent[size];
        }
    };

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}

/*
 * Holds one nickname as a chat-room leave notice. It is encoded as UTF-8 JSON under the key
 * nickName and parceled as a single string. The format matches the join notice, but this class is
 * registered under its own tag value.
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
 * 聊天室离开提示消息
 */
@MessageTag(flag = 3, value = "OCM:roomLeave")
public class RXChatRoomQuitContent extends MessageContent {

    /**
     * 用户名称
     */
    private String nickName;

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nickName", nickName);
        // nickName is the only key written; the byte[] constructor reads the same key back.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }


    public RXChatRoomQuitContent() {

    }

    /**
     * A parse failure is caught and printed, so nickName stays null.
     */
    public RXChatRoomQuitContent(byte[] data) {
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
        // Has to stay in step with the Parcel constructor if more fields are added.
        ParcelUtils.writeToParcel(dest, nickName);
    }



    /**
     * Reads the one string that writeToParcel writes.
     */
    public RXChatRoomQuitContent(Parcel in) {
        nickName = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<RXChatRoomQuitContent> CREATOR = new Parcelable.Creator<RXChatRoomQuitContent>() {
        @Override
        public RXChatRoomQuitContent createFromParcel(Parcel in) {
            return new RXChatRoomQuitContent(in);
        }

        @Override
        public RXChatRoomQuitContent[] newArray(int size) {
            return new RXChatRoomQuitContent[size];
        }
    };

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}

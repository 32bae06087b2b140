/*
 * Carries a chat-room notice made of three strings: a room id, a jump link and display text. It is
 * serialized to UTF-8 JSON under the keys room_id, jump_url and text for messaging, and to a
 * Parcel in that same field order for IPC. toString prints all three for logging.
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
 * 聊天室通知消息
 */
@MessageTag(flag = 3, value = "RX:ChatRoomNoticeFensMsg")
public class RXChatRoomNoticeFensContent extends MessageContent {

    /**
     * 房间ID
     */
    private String room_id;
    /**
     * 点击内容跳转链接；
     */
    private String jump_url;
    /**
     * 文字内容；
     */
    private String text;


    /**
     * encode and the byte[] constructor must share these three snake_case keys; renaming a key on
     * one side leaves that field null after a round trip.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("room_id", room_id);
        jsonObject.put("jump_url", jump_url);
        jsonObject.put("text", text);

        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }
    public RXChatRoomNoticeFensContent() {

    }

    /**
     * Any parse error is caught and printed, so a malformed payload yields an object with all
     * three fields null; absent keys are null too.
     */
    public RXChatRoomNoticeFensContent(byte[] data) {
        super(data);
        try {
            JSONObject jsonObject = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
            setRoom_id(jsonObject.getString("room_id"));
            setJump_url(jsonObject.getString("jump_url"));
            setText(jsonObject.getString("text"));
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
        // The write order room_id, jump_url, text must match the read order of the Parcel
        // constructor.
        ParcelUtils.writeToParcel(dest, room_id);
        ParcelUtils.writeToParcel(dest, jump_url);
        ParcelUtils.writeToParcel(dest, text);
    }



    /**
     * Mirrors writeToParcel by reading the three strings in the order they were written.
     */
    public RXChatRoomNoticeFensContent(Parcel in) {
        room_id = ParcelUtils.readFromParcel(in);
        jump_url = ParcelUtils.readFromParcel(in);
        text = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<RXChatRoomNoticeFensContent> CREATOR = new Parcelable.Creator<RXChatRoomNoticeFensContent>() {
        @Override
        public RXChatRoomNoticeFensContent createFromParcel(Parcel in) {
            return new RXChatRoomNoticeFensContent(in);
        }

        @Override
        public RXChatRoomNoticeFensContent[] newArray(int size) {
            return new RXChatRoomNoticeFensContent[size];
        }
    };

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Each field is quoted, so a null prints as the word null inside quotes, e.g. room_id='null'.
     */
    @Override
    public String toString() {
        return "RXChatRoomNoticeFensContent{" +
                "room_id='" + room_id + '\'' +
                ", jump_url='" + jump_url + '\'' +
                ", text='" + text + '\'' +
                '}';
    }
}

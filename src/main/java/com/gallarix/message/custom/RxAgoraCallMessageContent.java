/*
 * Call message payload for the io.rong IM kit, registered by @MessageTag under "RX:CallEventCall".
 * It carries a sender-side text, a receiver-side text, both user ids and a call type. encode
 * writes the five fields as a UTF-8 JSON object, and the byte[] constructor reads them back by the
 * same keys. writeToParcel and the Parcel constructor pass them in a fixed order that must match
 * on both sides.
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
 * 通话消息体
 */
@MessageTag(flag = 3, value = "RX:CallEventCall")
public class RxAgoraCallMessageContent extends MessageContent {
    private String sendContent;
    private String receiveContent;
    private String senderId;
    private String targetId;
    /**
     * Stored as a string; RxAgoraCallMessageProvider treats "3" as video and any other value as
     * voice.
     */
    private String type; // 呼叫类型（音频 video）

    /**
     * The parameter order (sendContent, receiveContent, type, senderId, targetId) differs from the
     * field order, and swapping arguments of the same type is not caught by the compiler.
     */
    public static RxAgoraCallMessageContent setRxAgoraCallMessageContent(String sendContent, String receiveContent,
                                                                         String type,
                                                                         String senderId, String targetId) {
        RxAgoraCallMessageContent rxAgoraCallMessageContent = new RxAgoraCallMessageContent();
        rxAgoraCallMessageContent.sendContent = sendContent;
        rxAgoraCallMessageContent.receiveContent = receiveContent;
        rxAgoraCallMessageContent.type = type;
        rxAgoraCallMessageContent.senderId = senderId;
        rxAgoraCallMessageContent.targetId = targetId;
        return rxAgoraCallMessageContent;
    }

    @Override
    public byte[] encode() {
        // The keys here must match those read in the byte[] constructor; fastjson's getString
        // returns null for an absent key.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sendContent", sendContent);
        jsonObject.put("receiveContent", receiveContent);
        jsonObject.put("senderId", senderId);
        jsonObject.put("targetId", targetId);
        jsonObject.put("type", type);

        String jsonObjectJsonStr = jsonObject.toString();
        return jsonObjectJsonStr.getBytes(StandardCharsets.UTF_8);
    }

    public RxAgoraCallMessageContent() {
    }

    // 通话消息
    public RxAgoraCallMessageContent(byte[] data) {
        super(data);
        // Any failure, such as invalid JSON or non-UTF-8 bytes, is printed and swallowed; fields
        // not yet read stay null and the object is still built.
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            setReceiveContent(jsonObject.getString("receiveContent"));
            setSendContent(jsonObject.getString("sendContent"));
            setSenderId(jsonObject.getString("senderId"));
            setTargetId(jsonObject.getString("targetId"));
            setType(jsonObject.getString("type"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is send, receive, senderId, targetId, type, and the Parcel constructor reads
        // in the same order. Changing one side without the other shifts each value into the wrong
        // field.
        ParcelUtils.writeToParcel(dest, sendContent);
        ParcelUtils.writeToParcel(dest, receiveContent);
        ParcelUtils.writeToParcel(dest, senderId);
        ParcelUtils.writeToParcel(dest, targetId);
        ParcelUtils.writeToParcel(dest, type);
    }

    /**
     * Called by CREATOR to rebuild the object from a parcel written by writeToParcel.
     */
    public RxAgoraCallMessageContent(Parcel in) {
        setSendContent(ParcelUtils.readFromParcel(in));
        setReceiveContent(ParcelUtils.readFromParcel(in));
        setSenderId(ParcelUtils.readFromParcel(in));
        setTargetId(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public String getReceiveContent() {
        return receiveContent;
    }

    public void setReceiveContent(String receiveContent) {
        this.receiveContent = receiveContent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up CREATOR by name to unparcel this type; newArray only allocates, so its
     * slots start as null.
     */
    public static final Parcelable.Creator<RxAgoraCallMessageContent> CREATOR = new Parcelable.Creator<RxAgoraCallMessageContent>() {
        @Override
        public RxAgoraCallMessageContent createFromParcel(Parcel source) {
            return new RxAgoraCallMessageContent(source);
        }

        @Override
        public RxAgoraCallMessageContent[] newArray(int size) {
            return new RxAgoraCallMessageContent[size];
        }
    };
}

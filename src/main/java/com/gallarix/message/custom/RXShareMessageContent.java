/*
 * Defines the shared-activity chat message under the tag "OCM:shareFriendActivity", carrying three
 * strings: message text, an extra, and a JSON payload held as plain text. encode writes them as a
 * UTF-8 JSON object, and the byte[] constructor reads the same keys back. writeToParcel and the
 * Parcel constructor pass them in a fixed order.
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
 * Sender and receiver must register this same tag for the message to decode as this type.
 */
@MessageTag(value = "OCM:shareFriendActivity", flag = 3)
public class RXShareMessageContent extends MessageContent {
    private String msgContent;
    private String messageExtra; // 额外参数
    /**
     * Kept as a raw string and never parsed here, so its structure is up to whoever reads it.
     */
    private String jsonContent;


    @Override
    public byte[] encode() {
        // fastjson's default output leaves out null fields, and decoding turns the missing keys
        // back into null.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msgContent", msgContent);
        jsonObject.put("messageExtra", messageExtra);
        jsonObject.put("jsonContent", jsonContent);
        String jsonStr = jsonObject.toString();
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    public RXShareMessageContent() {
    }

    public RXShareMessageContent(byte[] bytes) {
        super(bytes);
        String jsonStr = null;
        // Bytes that are not valid JSON are logged; fields not yet set stay null and the message
        // is still created.
        try {
            jsonStr = new String(bytes, StandardCharsets.UTF_8);
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(jsonStr);
            setMsgContent(jsonObject.getString("msgContent"));
            setMessageExtra(jsonObject.getString("messageExtra"));
            setJsonContent(jsonObject.getString("jsonContent"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order: text, extra, payload.
        ParcelUtils.writeToParcel(dest, msgContent);
        ParcelUtils.writeToParcel(dest, messageExtra);
        ParcelUtils.writeToParcel(dest, jsonContent);
    }

    public RXShareMessageContent(Parcel in) {
        msgContent = ParcelUtils.readFromParcel(in);
        messageExtra = ParcelUtils.readFromParcel(in);
        jsonContent = ParcelUtils
                .readFromParcel(in);
    }

    public static final Parcelable.Creator<RXShareMessageContent> CREATOR = new Parcelable.Creator<RXShareMessageContent>() {

        @Override
        public RXShareMessageContent createFromParcel(Parcel source) {
            return new RXShareMessageContent(source);
        }

        @Override
        public RXShareMessageContent[] newArray(int size) {
            return new RXShareMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMessageExtra() {
        return messageExtra;
    }

    public void setMessageExtra(String messageExtra) {
        this.messageExtra = messageExtra;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }
}

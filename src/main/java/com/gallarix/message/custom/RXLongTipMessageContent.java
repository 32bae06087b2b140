/*
 * Custom IM message, tagged RX:LongTipMsg and flagged to be persisted and counted, that carries a
 * tip text and an extra string. The factory method builds it when sending. encode and the byte
 * constructor turn it into UTF-8 JSON and back. writeToParcel and the Parcel constructor copy it
 * across a Parcel, and each pair must handle the same fields in the same order.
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

@MessageTag(value = "RX:LongTipMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class RXLongTipMessageContent extends MessageContent {
    private String content;

    private String extra;

    public RXLongTipMessageContent() {
    }

    /**
     * Sets both fields directly with no checks, so either one may be null.
     */
    public static RXLongTipMessageContent setCustomTipMessage(String content, String extra) {
        RXLongTipMessageContent contactNotificationMessageContent = new RXLongTipMessageContent();
        contactNotificationMessageContent.content = content;
        contactNotificationMessageContent.extra = extra;
        return contactNotificationMessageContent;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", content);
        jsonObject.put("extra", extra);
        // The keys "content" and "extra" must match the ones the byte constructor reads back.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public RXLongTipMessageContent(byte[] data) {
        super(data);
        JSONObject jsonObject;
        // Malformed payloads are printed and swallowed, so the object still gets built, with
        // whatever fields were set before the failure and null for the rest.
        try {
            jsonObject = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
            setContent(jsonObject.getString("content"));
            extra = jsonObject.getString("extra");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes content and then extra; the Parcel constructor reads them in the same order.
        ParcelUtils.writeToParcel(parcel, content);
        ParcelUtils.writeToParcel(parcel, extra);
    }

    public static final Parcelable.Creator<RXLongTipMessageContent> CREATOR = new Parcelable.Creator<RXLongTipMessageContent>() {

        @Override
        public RXLongTipMessageContent createFromParcel(Parcel parcel) {
            return new RXLongTipMessageContent(parcel);
        }

        @Override
        public RXLongTipMessageContent[] newArray(int i) {
            return new RXLongTipMessageContent[i];
        }
    };


    public RXLongTipMessageContent(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

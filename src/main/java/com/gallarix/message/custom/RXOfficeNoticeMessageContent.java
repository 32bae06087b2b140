/*
 * Server-notice message tagged RX:ServerNoticeMsg; its NONE flag sets neither the persist nor the
 * count flag. It holds an integer type and a data string, which come from a JSON payload through
 * the byte constructor. writeToParcel and the Parcel constructor copy the same two fields in the
 * same order.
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

@MessageTag(value = "RX:ServerNoticeMsg", flag = MessageTag.NONE)
public class RXOfficeNoticeMessageContent extends MessageContent {

    private int type;

    private String data;

    public RXOfficeNoticeMessageContent() {

    }

    public RXOfficeNoticeMessageContent(byte[] data) {
        super(data);
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
            // getIntValue yields 0 when the key is missing, so an absent type reads as 0.
            setType(jsonObject.getIntValue("type"));
            // Data is kept as a string; a nested JSON value comes back as its JSON text, for
            // callers to parse.
            setData(jsonObject.getString("data"));
        } catch (Exception e) {
            // Parse errors are printed and swallowed, leaving type at 0 and data null unless they
            // were already set.
            e.printStackTrace();
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public byte[] encode() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int goes first and the string second, matching readIntFromParcel and then
        // readFromParcel in the Parcel constructor.
        ParcelUtils.writeToParcel(parcel, type);
        ParcelUtils.writeToParcel(parcel, data);
    }

    public static final Parcelable.Creator<RXOfficeNoticeMessageContent> CREATOR = new Parcelable.Creator<RXOfficeNoticeMessageContent>() {

        @Override
        public RXOfficeNoticeMessageContent createFromParcel(Parcel parcel) {
            return new RXOfficeNoticeMessageContent(parcel);
        }

        @Override
        public RXOfficeNoticeMessageContent[] newArray(int i) {
            return new RXOfficeNoticeMessageContent[i];
        }
    };


    public RXOfficeNoticeMessageContent(Parcel in) {
        type = ParcelUtils.readIntFromParcel(in);
        data = ParcelUtils.readFromParcel(in);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

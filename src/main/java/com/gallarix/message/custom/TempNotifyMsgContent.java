/*
 * Defines a custom notification message that holds three free-form strings, registered with the
 * Rong IM library under its tag. encode writes them as a UTF-8 JSON object keyed by field name,
 * and the byte-array constructor reads the same keys back. writeToParcel and the Parcel
 * constructor carry the strings between processes in a fixed order, and nothing here interprets
 * their contents.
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

@MessageTag(value = "OCM:TempNotification")
public class TempNotifyMsgContent extends MessageContent {
    private String msgContent;
    private String messageExtra;
    private String jsonContent;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("msgContent", msgContent);
        jsonObj.put("messageExtra", messageExtra);
        jsonObj.put("jsonContent", jsonContent);
        // These key names must match the ones read in the byte-array constructor, or the decoded
        // fields come back null.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public TempNotifyMsgContent() {}
    public TempNotifyMsgContent(byte[] data) {
        super(data);
        try {
            // Parse errors are printed and swallowed, so a bad payload produces an object whose
            // unset fields stay null instead of throwing.
            JSONObject jsonObj = JSON.parseObject(new String(data, "UTF-8"));
            setMsgContent(jsonObj.getString("msgContent"));
            setMessageExtra(jsonObj.getString("messageExtra"));
            setJsonContent(jsonObj.getString("jsonContent"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<TempNotifyMsgContent> CREATOR = new Creator<TempNotifyMsgContent>() {

        @Override
        public TempNotifyMsgContent createFromParcel(Parcel source) {
            return new TempNotifyMsgContent(source);
        }

        @Override
        public TempNotifyMsgContent[] newArray(int size) {
            return new TempNotifyMsgContent[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, msgContent);
        ParcelUtils.writeToParcel(dest, messageExtra);
        // The write order must equal the read order in the Parcel constructor; reordering one side
        // silently swaps field values.
        ParcelUtils.writeToParcel(dest, jsonContent);
    }

    public TempNotifyMsgContent(Parcel in) {
        msgContent = ParcelUtils.readFromParcel(in);
        messageExtra = ParcelUtils.readFromParcel(in);
        jsonContent = ParcelUtils.readFromParcel(in);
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

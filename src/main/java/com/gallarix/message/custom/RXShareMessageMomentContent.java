/*
 * Carries a shared moment as three strings, serialised as a UTF-8 JSON object for the messaging
 * library and as a Parcel for Android. encode and the byte-array constructor use the same three
 * keys. writeToParcel and the Parcel constructor use the same field order, so each pair must
 * change together. jsonContent holds the ShareInfo JSON that the moment item provider parses.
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
 * 分享动态消息
 *
 */
@MessageTag(flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED, value = "OCM:shareFriendMoment")
public class RXShareMessageMomentContent extends MessageContent {



    /**
     * 消息内容 分享文字内容
     */
    private String msgContent;

    /**
     *附带信息
     */
    private String messageExtra;

    /**
     * 分享详情
     */
    private String jsonContent;

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<RXShareMessageMomentContent> CREATOR = new Parcelable.Creator<RXShareMessageMomentContent>() {
        public RXShareMessageMomentContent createFromParcel(Parcel source) {
            return new RXShareMessageMomentContent(source);
        }

        public RXShareMessageMomentContent[] newArray(int size) {
            return new RXShareMessageMomentContent[size];
        }
    };

    @Override
    public byte[] encode() {
        // These keys must match the ones read back in the byte-array constructor; a renamed key
        // would decode as null.
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("msgContent", msgContent);
        jsonObj.put("messageExtra", messageExtra);
        jsonObj.put("jsonContent", jsonContent);

        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public RXShareMessageMomentContent() {
    }

    public RXShareMessageMomentContent(byte[] data) {
        super(data);
        // A parse failure is printed and swallowed rather than failing construction, so any field
        // not yet set stays null; a missing key also gives null through getString.
        try {
            JSONObject json = JSON.parseObject(new String(data, StandardCharsets.UTF_8));

            setMsgContent(json.getString("msgContent"));
            setMessageExtra(json.getString("messageExtra"));
            setJsonContent(json.getString("jsonContent"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as msgContent, messageExtra, jsonContent, and the Parcel constructor
        // reads them in that order. Reordering either side would put values into the wrong fields.
        ParcelUtils.writeToParcel(dest, msgContent);
        ParcelUtils.writeToParcel(dest, messageExtra);
        ParcelUtils.writeToParcel(dest, jsonContent);
    }

    public RXShareMessageMomentContent(Parcel in) {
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

    @Override
    public int describeContents() {
        return 0;
    }
}

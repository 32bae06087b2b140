/*
 * Defines a custom IM message, registered under the tag OCM:chatInteractive, that holds a text
 * content and an extra string. encode and the byte[] constructor convert between these two fields
 * and a UTF-8 JSON object with matching keys. writeToParcel and the Parcel constructor move the
 * same two fields in the same order.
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

@MessageTag(value = "OCM:chatInteractive", flag = 3)
public class InteractiveMsgContent extends MessageContent {

    private String msgContent;//消息内容
    private String messageExtra;//公共扩展字段

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        // These keys must match the ones read back in the byte[] constructor.
        jsonObject.put("msgContent", msgContent);
        jsonObject.put("messageExtra", messageExtra);
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public InteractiveMsgContent() {
    }

    /**
     * Any decoding failure is only logged, which leaves both fields null.
     */
    public InteractiveMsgContent(byte[] data) {
        super(data);
        try {
            JSONObject jsonObject = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
            setMsgContent(jsonObject.getString("msgContent"));
            setMessageExtra(jsonObject.getString("messageExtra"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Android's Parcelable machinery uses CREATOR to rebuild instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<InteractiveMsgContent> CREATOR = new Parcelable.Creator<InteractiveMsgContent>() {
        @Override
        public InteractiveMsgContent createFromParcel(Parcel source) {
            return new InteractiveMsgContent(source);
        }

        @Override
        public InteractiveMsgContent[] newArray(int size) {
            return new InteractiveMsgContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order the Parcel constructor reads them; reordering either
        // side would swap the two values.
        ParcelUtils.writeToParcel(dest, msgContent);
        ParcelUtils.writeToParcel(dest, messageExtra);
    }

    public InteractiveMsgContent(Parcel in) {
        msgContent = ParcelUtils.readFromParcel(in);
        messageExtra = ParcelUtils.readFromParcel(in);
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
}

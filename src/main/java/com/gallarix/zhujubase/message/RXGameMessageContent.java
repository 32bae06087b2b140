/*
 * Custom RongCloud message content, registered under the tag "OCM:GameRoom", that carries four
 * strings: content, msgType, ext and jsonContent. encode writes them as a UTF-8 JSON object under
 * those same keys, and the byte-array constructor reads the keys back. The Parcel path writes and
 * reads the strings through ParcelUtils in a fixed order. The CREATOR rebuilds instances from a
 * Parcel.
 */
package com.gallarix.zhujubase.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "OCM:GameRoom", flag = 3)
public class RXGameMessageContent extends MessageContent {
    private String content;
    private String msgType;
    private String ext;
    private String jsonContent;//传递json数据

    @Override
    public byte[] encode() {
        // Key names here must match the ones the byte-array constructor reads, or a field arrives
        // empty after decoding.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", content);
        jsonObject.put("msgType", msgType);
        jsonObject.put("ext", ext);
        jsonObject.put("jsonContent", jsonContent);
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Used when building an outgoing message, whose fields are then filled through the setters.
     */
    public RXGameMessageContent() {

    }
    //用于解码
    public RXGameMessageContent(byte[] data) {
        super(data);
        // Malformed or non-JSON bytes only print the exception, leaving the fields null instead of
        // failing construction.
        try {
            JSONObject object = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
            setContent(object.getString("content"));
            setMsgType(object.getString("msgType"));
            setExt(object.getString("ext"));
            setJsonContent(object.getString("jsonContent"));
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
        // Written in the order content, msgType, ext, jsonContent; the Parcel constructor reads
        // them back in this same sequence.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, msgType);
        ParcelUtils.writeToParcel(dest, ext);
        ParcelUtils.writeToParcel(dest, jsonContent);
    }

    public RXGameMessageContent(Parcel parcel) {
        content = ParcelUtils.readFromParcel(parcel);
        msgType = ParcelUtils.readFromParcel(parcel);
        ext = ParcelUtils.readFromParcel(parcel);
        jsonContent = ParcelUtils.readFromParcel(parcel);
    }

    /**
     * Rebuilds instances through the Parcel constructor, so it depends on the field order written
     * in writeToParcel.
     */
    public static final Parcelable.Creator<RXGameMessageContent> CREATOR = new Parcelable.Creator<RXGameMessageContent>() {
        public RXGameMessageContent createFromParcel(Parcel source) {
            return new RXGameMessageContent(source);
        }

        public RXGameMessageContent[] newArray(int size) {
            return new RXGameMessageContent[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }
}

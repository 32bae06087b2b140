/*
 * Holds a tip's text and a map of extra values, with "RX:ShowTipMsg" as its message tag. It is
 * encoded as a UTF-8 JSON object for the messaging library and as a Parcel for Android. The JSON
 * and Parcel paths each keep the text and the map in the same keys or order on both sides.
 * setCustomTipMessage builds a filled instance.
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
import java.util.Map;

/**
 * 自定义Tip消息
 *
 */
@MessageTag(value = "RX:ShowTipMsg", flag = 1)
public class RXShowTipMessageContent extends MessageContent {
    /**
     * 消息 Tip内容
     */
    private String content;

    /**
     * 消息 Tip附带信息
     */
    private Map<String, Object> extra;

    /**
     * Creates a new instance holding the given text and map.
     */
    public static RXShowTipMessageContent setCustomTipMessage(String content,
    Map<String, Object> extra) {
        RXShowTipMessageContent con = new RXShowTipMessageContent();
        con.setContent(content);
        con.setMyExtra(extra);
        return con;
    }

    public static final Parcelable.Creator<RXShowTipMessageContent> CREATOR = new Parcelable.Creator<RXShowTipMessageContent>() {
        public RXShowTipMessageContent createFromParcel(Parcel source) {
            return new RXShowTipMessageContent(source);
        }

        public RXShowTipMessageContent[] newArray(int size) {
            return new RXShowTipMessageContent[size];
        }
    };

    @Override
    public byte[] encode() {
        // The keys content and extra must match the ones read in the byte-array constructor.
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("content", content);

        jsonObj.put("extra", extra);
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public RXShowTipMessageContent() {

    }

    public RXShowTipMessageContent(byte[] data) {
        super(data);
        // Malformed data is printed and swallowed, leaving any field not yet set as null.
        try {
            JSONObject json = JSON.parseObject(new String(data, StandardCharsets.UTF_8));

            setContent(json.getString("content"));

            // The nested extra object comes back as JSON text from getString, and parseObject
            // turns it into a JSONObject used as the Map.
            setMyExtra(JSON.parseObject(json.getString("extra")));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The text is written before the map, and the Parcel constructor reads them back in that
        // order.
        ParcelUtils.writeToParcel(dest, content);

        ParcelUtils.writeToParcel(dest, extra);
    }

    public RXShowTipMessageContent(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readMapFromParcel(in);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<String, Object> getMyExtra() {
        return extra;
    }

    public void setMyExtra(Map<String, Object> myExtra) {
        this.extra = myExtra;

    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries a tip as a text plus a map of extra values, encoded as UTF-8 JSON for the messaging
 * library and as a Parcel for Android. In encode the map becomes a nested JSON object, and the
 * byte-array constructor rebuilds the map from it. The Parcel path writes and reads the text
 * first, then the map. setCustomTipMessage fills both values in one call.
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
@MessageTag(flag = 1, value = "OCM:partnerWellComing")
public class RXShowGameCreateTipMessageContent extends MessageContent {

    /**
     * 消息 Tip内容
     */
    private String content;

    /**
     * 消息 Tip附带信息
     */
    private Map<String,Object> extra;

    /**
     * Returns a new instance holding the given text and map; it does not modify an existing one.
     */
    public static RXShowGameCreateTipMessageContent setCustomTipMessage(String content,
                                                             Map<String,Object> extra){
        RXShowGameCreateTipMessageContent con = new RXShowGameCreateTipMessageContent();
        con.setContent(content);
        con.setMyExtra(extra);
        return con;
    }

    public static final Parcelable.Creator<RXShowGameCreateTipMessageContent> CREATOR = new Parcelable.Creator<RXShowGameCreateTipMessageContent>() {
        public RXShowGameCreateTipMessageContent createFromParcel(Parcel source) {
            return new RXShowGameCreateTipMessageContent(source);
        }

        public RXShowGameCreateTipMessageContent[] newArray(int size) {
            return new RXShowGameCreateTipMessageContent[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("content", content);
        // extra is put as a map, so it is serialised as a nested JSON object rather than as a
        // string.
        jsonObj.put("extra", extra);
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public RXShowGameCreateTipMessageContent() {
    }

    public RXShowGameCreateTipMessageContent(byte[] data) {
        super(data);
        // A parse failure is printed and swallowed, so any field not yet set stays null.
        try {
            JSONObject json = JSON.parseObject(new String(data, StandardCharsets.UTF_8));

            setContent(json.getString("content"));
            // getString turns the nested object back into JSON text, and JSON.parseObject makes it
            // a JSONObject that serves as the Map; e.g. {"extra":{"a":1}} yields a map with key a
            // mapped to 1.
            setMyExtra(JSON.parseObject(json.getString("extra")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        // The map is written after the text, and the Parcel constructor reads it second with
        // readMapFromParcel; both sides must keep this order.
        ParcelUtils.writeToParcel(dest, extra);
    }

    public RXShowGameCreateTipMessageContent(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readMapFromParcel(in);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<String,Object> getMyExtra() {
        return extra;
    }

    public void setMyExtra(Map<String,Object> myExtra) {
        this.extra = myExtra;

    }

    @Override
    public int describeContents() {
        return 0;
    }
}

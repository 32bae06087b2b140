/*
 * Carries a tip message made of a text and an optional key/value map, and converts it to and from
 * the forms the messaging library needs. encode writes both as a UTF-8 JSON object under the keys
 * content and extra, and the byte[] constructor parses that object back. writeToParcel and the
 * Parcel constructor move the same two fields through a Parcel in a fixed order.
 * setCustomTipMessage builds an outgoing instance in one call.
 */
package com.gallarix.message.custom;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 类 名 称：RXCustomTipMessageContent
 */

@MessageTag(
        value = "RX:CustomTipMsg",
        flag = 1
)
public class RXCustomTipMessageContent extends MessageContent {

    private String content;
    /**
     * Free-form extras; RXCustomTipMessageItemProvider reads its contentHighlights entry to build
     * links.
     */
    private Map<String, Object> extra;

    public static RXCustomTipMessageContent setCustomTipMessage(String content,Map<String, Object> extra) {
       RXCustomTipMessageContent customTipMessageContent = new RXCustomTipMessageContent();
        customTipMessageContent.setContent(content);
        customTipMessageContent.setMyExtra(extra);
        return customTipMessageContent;
    }

    @Override
    public byte[] encode() {
        JSONObject params = new JSONObject();
        params.put("content", content);
        // The map is nested as a JSON object, which the byte[] constructor reads back as a string
        // and parses again.
        params.put("extra", extra);
        return params.toString().getBytes(StandardCharsets.UTF_8);
    }

    public RXCustomTipMessageContent() {
    }

    public RXCustomTipMessageContent(byte[] data) {
        super(data);
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = JSON.parseObject(jsonStr);
            setContent(jsonObj.getString("content"));
            // JSON.parseObject returns a JSONObject, itself a Map<String,Object>, so it fits
            // setMyExtra directly. On a parse error the trace is printed and content may be set
            // while extra stays null.
            setMyExtra(JSON.parseObject(jsonObj.getString("extra")));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public RXCustomTipMessageContent(Parcel in) {
        // The reads must follow the write order in writeToParcel, content then extra, or the
        // values land in the wrong fields.
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readMapFromParcel(in);
    }

    public static final Creator<RXCustomTipMessageContent> CREATOR = new Creator<RXCustomTipMessageContent>() {
        @Override
        public RXCustomTipMessageContent createFromParcel(Parcel source) {
            return new RXCustomTipMessageContent(source);
        }

        @Override
        public RXCustomTipMessageContent[] newArray(int size) {
            return new RXCustomTipMessageContent[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<String, Object> getMyExtra() {
        return extra;
    }

    public void setMyExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

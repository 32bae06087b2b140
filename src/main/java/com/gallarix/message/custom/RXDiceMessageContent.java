/*
 * Carries a dice message as a UTF-8 JSON object with a single "content" field. The byte
 * constructor reads back what encode writes. writeToParcel writes the plain string, not the JSON
 * bytes, so the parcel form differs from the wire form.
 */
package com.gallarix.message.custom;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 骰子消息: a dice roll; content is the number rolled ("1" to "6"), shown as its dice picture.
 */
@MessageTag(value = "OCM:dice", flag = 3)
public class RXDiceMessageContent extends MessageContent {
    private String content;

    public RXDiceMessageContent() {
    }

    public RXDiceMessageContent(byte[] data) {
        super(data);
        // Only "content" is read and any other key is ignored. A missing key leaves content null,
        // and the next encode then sends no number.
        content = JSON.parseObject(new String(data, StandardCharsets.UTF_8)).getString("content");
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        json.put("content", content);
        return json.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }
}

/*
 * Serializes an announcement as a UTF-8 JSON object with two string fields, "content" and "extra",
 * for a persisted IM message type. The byte constructor parses what encode writes. writeToParcel
 * reuses encode, so the parcel and the wire carry the same bytes.
 */
package com.gallarix.message.custom;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 官方公告: an announcement broadcast to every user; its extra holds the notice (CompanyNoticeData
 * JSON). Not a chat line: the message list filters it out.
 */
@MessageTag(value = "RX:BroadcastMsg", flag = MessageTag.ISPERSISTED)
public class BroadcastMessageContent extends MessageContent {
    private String content;

    public BroadcastMessageContent() {
    }

    /**
     * Keys are read by name. A missing "content" or "extra" key leaves that value null.
     */
    public BroadcastMessageContent(byte[] data) {
        super(data);
        JSONObject json = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
        content = json.getString("content");
        setExtra(json.getString("extra"));
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        json.put("content", content);
        json.put("extra", getExtra());
        return json.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}

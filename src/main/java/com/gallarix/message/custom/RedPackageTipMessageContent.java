/*
 * Encodes a red-packet tip as UTF-8 JSON with a "content" string and a "messageExtra" object that
 * fastjson maps to and from RedBean. The byte constructor mirrors encode. writeToParcel writes the
 * encoded bytes, so the parcel and wire forms match. The setters change what the next encode call
 * sends.
 */
package com.gallarix.message.custom;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.network.entity.message.RedBean;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 红包领取提示: a grey line in the chat telling that a red packet was taken (sendTxt for the
 * sender, receiveTxt for the receiver, in messageExtra).
 */
@MessageTag(value = "OCM:RedPacketTip", flag = MessageTag.ISPERSISTED)
public class RedPackageTipMessageContent extends MessageContent {
    private String content;
    private RedBean messageExtra;

    public RedPackageTipMessageContent() {
    }

    public RedPackageTipMessageContent(byte[] data) {
        super(data);
        JSONObject json = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
        content = json.getString("content");
        // messageExtra is bound to RedBean by the names of its fields. A missing key leaves it
        // null, and the view then has neither tip text.
        messageExtra = json.getObject("messageExtra", RedBean.class);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        json.put("content", content);
        // The RedBean is put as an object, so it is written as a nested JSON object and not as a
        // string. This matches how the constructor reads it back with getObject.
        json.put("messageExtra", messageExtra);
        return json.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public RedBean getMessageExtra() {
        return messageExtra;
    }

    public void setMessageExtra(RedBean messageExtra) {
        this.messageExtra = messageExtra;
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

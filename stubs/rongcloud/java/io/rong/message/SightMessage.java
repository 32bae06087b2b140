/*
 * Stand-in for RongCloud IMLib's SightMessage (not served): "RC:SightMsg", a short video by URL
 * and its length in seconds.
 */
package io.rong.message;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

/**
 * Round-trips a short video as UTF-8 JSON: the shared media fields plus its duration, read back by
 * the byte-array constructor.
 */
@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {
    private int duration;

    public SightMessage() {
    }

    public SightMessage(byte[] data) {
        JSONObject json = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
        readMedia(json);
        duration = json.getIntValue("duration");
    }

    public static SightMessage obtain(Uri localUri, int duration) {
        SightMessage message = new SightMessage();
        message.setLocalPath(localUri);
        message.duration = duration;
        return message;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        JSONObject json = mediaJson();
        json.put("duration", duration);
        return json.toJSONString().getBytes(StandardCharsets.UTF_8);
    }
}

/*
 * Stand-in for RongCloud IMLib's HQVoiceMessage (not served): "RC:HQVCMsg", a voice recording by
 * URL and its length in seconds.
 */
package io.rong.message;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

/**
 * A voice message whose bytes are the shared media JSON plus a duration field, encoded as UTF-8.
 */
@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MediaMessageContent {
    private int duration;

    public HQVoiceMessage() {
    }

    public HQVoiceMessage(byte[] data) {
        JSONObject json = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
        readMedia(json);
        duration = json.getIntValue("duration");
    }

    public static HQVoiceMessage obtain(Uri localUri, int duration) {
        HQVoiceMessage message = new HQVoiceMessage();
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

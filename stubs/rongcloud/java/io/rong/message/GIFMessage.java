/*
 * Stand-in for RongCloud IMLib's GIFMessage (not served): "RC:GIFMsg", a GIF by URL.
 */
package io.rong.message;

import android.net.Uri;

import com.alibaba.fastjson.JSON;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

/**
 * A GIF message whose bytes are the shared media JSON, encoded as UTF-8.
 */
@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MediaMessageContent {
    public GIFMessage() {
    }

    public GIFMessage(byte[] data) {
        readMedia(JSON.parseObject(new String(data, StandardCharsets.UTF_8)));
    }

    public static GIFMessage obtain(Uri localUri) {
        GIFMessage message = new GIFMessage();
        message.setLocalPath(localUri);
        return message;
    }

    @Override
    public byte[] encode() {
        return mediaJson().toJSONString().getBytes(StandardCharsets.UTF_8);
    }
}

/*
 * Stand-in for RongCloud IMLib's ImageMessage (not served): "RC:ImgMsg", an image by URL.
 */
package io.rong.message;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

/**
 * An image message sent as media JSON plus isFull. On decoding, the thumbnail is the media URL,
 * unlike the SDK, which sends its own thumbnail.
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private boolean full;

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
        readMedia(json);
        full = json.getBooleanValue("isFull");
        thumUri = getMediaUrl();
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.setLocalPath(localUri);
        message.full = isFull;
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public boolean isFull() {
        return full;
    }

    @Override
    public byte[] encode() {
        JSONObject json = mediaJson();
        json.put("isFull", full);
        return json.toJSONString().getBytes(StandardCharsets.UTF_8);
    }
}

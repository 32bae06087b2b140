/*
 * Defines a custom chat message that carries a voice clip's local path, remote URL, duration and
 * an extra map, registered with the Rong IM library under its tag. The content travels over the
 * wire as UTF-8 JSON through encode and the byte-array constructor. It crosses process boundaries
 * through writeToParcel and the Parcel constructor, which must handle the fields in the same
 * order. The extra map is held as a JSON string and is only turned back into a map by getMyExtra.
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

@MessageTag(value = "RC:HQVCMsg", flag = 3)
public class RxVoiceMessageContent extends MessageContent {

    private String localPath;
    private String remoteUrl;
    private int duration;
    private String extra;

    /**
     * Builds content from raw values and serializes the map right away, so later changes to the
     * caller's map are not seen; for example, duration 5 with extra {k=1} stores extra as the text
     * {"k":1}.
     */
    public static RxVoiceMessageContent setRxVoiceMessageContent(String localPath, String remoteUrl, int duration, Map<String, Object> extra){
        RxVoiceMessageContent messageContent = new RxVoiceMessageContent();
        messageContent.localPath = localPath;
        messageContent.remoteUrl = remoteUrl;
        messageContent.duration = duration;
        messageContent.extra = JSON.toJSONString(extra);
        return messageContent;
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("localPath", localPath);
        jsonObj.put("remoteUrl", remoteUrl);
        jsonObj.put("duration", duration);
        // extra goes in as a string, so the payload nests it escaped, as in "extra":"{\"k\":1}",
        // and decoding reads it back as a string, not an object.
        jsonObj.put("extra", extra);
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }


    public RxVoiceMessageContent() {}
    public RxVoiceMessageContent(byte[] data) {
        super(data);
        try {
            // Any parse failure is only printed, so fields keep whatever was set before the
            // failure (null and 0 at the start); a missing duration key reads as 0.
            JSONObject jsonObj = JSON.parseObject(new String(data, "UTF-8"));
            setLocalPath(jsonObj.getString("localPath"));
            setRemoteUrl(jsonObj.getString("remoteUrl"));
            setDuration(jsonObj.getIntValue("duration"));
            extra = jsonObj.getString("extra");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<RxVoiceMessageContent> CREATOR = new Creator<RxVoiceMessageContent>() {

        @Override
        public RxVoiceMessageContent createFromParcel(Parcel source) {
            return new RxVoiceMessageContent(source);
        }

        @Override
        public RxVoiceMessageContent[] newArray(int size) {
            return new RxVoiceMessageContent[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, localPath);
        ParcelUtils.writeToParcel(dest, remoteUrl);
        // The write order localPath, remoteUrl, duration, extra must match the read order in the
        // Parcel constructor, or values land in the wrong fields.
        ParcelUtils.writeToParcel(dest, duration);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public RxVoiceMessageContent(Parcel in) {
        localPath = ParcelUtils.readFromParcel(in);
        remoteUrl = ParcelUtils.readFromParcel(in);
        duration = ParcelUtils.readIntFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Map<String, Object> getMyExtra() {
        // Parses the stored JSON text on every call, so each call returns a new map and edits to
        // it do not change this content.
        return JSON.parseObject(extra, Map.class);
    }
}

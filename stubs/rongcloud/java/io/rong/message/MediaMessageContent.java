/*
 * Stand-in for RongCloud IMLib's MediaMessageContent (not served): a message with a file. The
 * stand-in client uploads the local file to the file server and sends its URL (mediaUrl).
 */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    /** The fields all media messages share, for encode. */
    protected JSONObject mediaJson() {
        JSONObject json = new JSONObject();
        json.put("remoteUrl", mediaUrl == null ? null : mediaUrl.toString());
        json.put("localPath", localPath == null ? null : localPath.toString());
        json.put("extra", getExtra());
        return json;
    }

    protected void readMedia(JSONObject json) {
        String remote = json.getString("remoteUrl");
        String local = json.getString("localPath");
        mediaUrl = remote == null ? null : Uri.parse(remote);
        localPath = local == null ? null : Uri.parse(local);
        setExtra(json.getString("extra"));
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

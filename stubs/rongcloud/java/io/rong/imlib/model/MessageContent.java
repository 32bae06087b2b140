/*
 * Stand-in for RongCloud IMLib's MessageContent (not served): the base of every message type.
 * A type encodes itself to bytes (encode) and is rebuilt from them by its byte[] constructor; the
 * stand-in client sends those bytes through the stand-in server.
 */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    private String extra;
    private boolean destruct;
    private UserInfo userInfo;

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

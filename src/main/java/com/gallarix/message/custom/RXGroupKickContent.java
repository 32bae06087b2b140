/*
 * Carries a notice that a member was removed from the group, tagged "OCM:kickingGroup" and stored
 * and counted as unread. It holds a display text and the removed member's id and name under the
 * keys "content", "quiteGroupUserId" and "quiteGroupUserName". encode() and the byte[] constructor
 * convert these to and from UTF-8 JSON. writeToParcel and the Parcel constructor carry the same
 * three strings in one fixed order.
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

/**
 * 发送群成员被移除群MESSAGE
 */

@MessageTag(value = "OCM:kickingGroup", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RXGroupKickContent extends MessageContent {

    private String content;
    /**
     * Holds the removed member's id, under the key name used on the wire.
     */
    private String quiteGroupUserId;
    /**
     * Holds the removed member's display name, which the kick provider shows at the start of its
     * line.
     */
    private String quiteGroupUserName;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("content", content);
        jsonObj.put("quiteGroupUserId", quiteGroupUserId);
        jsonObj.put("quiteGroupUserName", quiteGroupUserName);

        // UTF-8 here must match the charset the byte[] constructor decodes with.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 构建函数
     */

    public RXGroupKickContent() {
    }

    /**
     * Rebuilds the message from JSON bytes such as those encode() produces; missing keys leave
     * their fields null.
     */
    public RXGroupKickContent(byte[] data) {
        super(data);

        // A parse failure is only printed, so fields set before the failing step keep their values
        // and the rest stay null.
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = JSON.parseObject(jsonStr);
            this.setContent(jsonObj.getString("content"));
            this.setQuiteGroupUserId(jsonObj.getString("quiteGroupUserId"));
            this.setQuiteGroupUserName(jsonObj.getString("quiteGroupUserName"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     */
    public static final Parcelable.Creator<RXGroupKickContent> CREATOR = new Parcelable.Creator<RXGroupKickContent>() {

        @Override
        public RXGroupKickContent createFromParcel(Parcel source) {
            return new RXGroupKickContent(source);
        }

        @Override
        public RXGroupKickContent[] newArray(int size) {
            return new RXGroupKickContent[size];
        }
    };

    /**
     * 描述当前对象的类型
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * 写入接口函数
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        /**
         * 此处为每个属性写入到Parcel中
         */

        ParcelUtils.writeToParcel(dest, this.content); //该类为工具类，对消息中属性进行序列化
        // The parcel order is content, id, name; the Parcel constructor must read them in the same
        // order, or the values swap.
        ParcelUtils.writeToParcel(dest, this.quiteGroupUserId);
        ParcelUtils.writeToParcel(dest, this.quiteGroupUserName);
    }

    /**
     * 读出接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     * 因为实现了Parcelable接口的类必须要提供一个名为CREATOR的实现了
     * Parcelable.Creator接口的静态成员变量，所以我们就take it here
     *
     * @param in 可以直接把参数写为Parcel in，这样后面就不用再new Parcel。
     */
    public RXGroupKickContent(Parcel in) {
        //注意此处的读值顺序应当是和writeToParcel()方法中一致的
        this.content = ParcelUtils.readFromParcel(in);
        // Reads the second value written by writeToParcel.
        this.quiteGroupUserId = ParcelUtils.readFromParcel(in);
        this.quiteGroupUserName = ParcelUtils.readFromParcel(in);
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuiteGroupUserId() {
        return quiteGroupUserId;
    }

    public void setQuiteGroupUserId(String quiteGroupUserId) {
        this.quiteGroupUserId = quiteGroupUserId;
    }

    public String getQuiteGroupUserName() {
        return quiteGroupUserName;
    }

    public void setQuiteGroupUserName(String quiteGroupUserName) {
        this.quiteGroupUserName = quiteGroupUserName;
    }
}

/*
 * Carries a gift message: a text, a GiftInfoBean, and flat strings describing the gift, its sender
 * and its recipient. encode writes all twelve fields as one UTF-8 JSON object, and the byte[]
 * constructor reads the same keys back, parsing messageExtra into a GiftInfoBean. writeToParcel
 * and the Parcel constructor move the same fields through a Parcel in one fixed order.
 * RXGiftMessageItemProvider reads the gift name, icon, nicknames and user ids when drawing the
 * row.
 */
package com.gallarix.message.custom;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.network.entity.message.GiftInfoBean;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 类 名 称：RXGiftMessageContent
 */

@MessageTag(
        value = "OCM:GameGift",
        flag = MessageTag.ISCOUNTED
)
public class RXGiftMessageContent extends MessageContent {

    private String content;
    /**
     * Structured gift data. It is nested as a JSON object when encoded and written with
     * writeParcelable when parcelled, so GiftInfoBean must implement Parcelable.
     */
    private GiftInfoBean messageExtra;
    /**
     * Kept as a string and passed through JSON and Parcel unchanged.
     */
    private String candyCoin;
    private String giftIcon;
    private String giftId;
    private String giftName;
    private String giftPlayUrl;
    private String targetNickName;
    /**
     * RXGiftMessageItemProvider compares this with the current user's id to choose the 给你 wording.
     */
    private String targetUserId;
    private String userId;
    private String targetAvatar;
    /**
     * Shortened to 10 characters plus ... by the provider in the receiver branch.
     */
    private String sendNickName;

    /**
     * Only content and messageExtra are set here; the other ten fields stay null unless their
     * setters are called.
     */
    public static RXGiftMessageContent setGiftMessageData(String content, GiftInfoBean messageExtra) {
       RXGiftMessageContent content1 = new RXGiftMessageContent();
        content1.setContent(content);
        content1.setMessageExtra(messageExtra);
        return content1;
    }

    @Override
    public byte[] encode() {
        // These key names must match the ones read in the byte[] constructor; a key renamed on one
        // side only decodes as null on the other.
        JSONObject params = new JSONObject();
        params.put("content",content);
        params.put("messageExtra",messageExtra);
        params.put("candyCoin",candyCoin);
        params.put("giftIcon",giftIcon);
        params.put("giftId",giftId);
        params.put("giftName",giftName);
        params.put("giftPlayUrl",giftPlayUrl);
        params.put("targetUserId",targetUserId);
        params.put("targetNickName",targetNickName);
        params.put("targetAvatar",targetAvatar);
        params.put("userId",userId);
        params.put("sendNickName",sendNickName);
        return params.toString().getBytes(StandardCharsets.UTF_8);
    }

    public RXGiftMessageContent() {
    }

    public RXGiftMessageContent(byte[] data) {
        super(data);
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = JSON.parseObject(jsonStr);
            setContent(jsonObj.getString("content"));
            // messageExtra arrives as a string and is parsed into GiftInfoBean. If that parse
            // throws, the catch prints the trace and every field after this one stays null.
            setMessageExtra(JSONObject.parseObject(jsonObj.getString("messageExtra"),GiftInfoBean.class));
            setCandyCoin(jsonObj.getString("candyCoin"));
            setGiftIcon(jsonObj.getString("giftIcon"));
            setGiftId(jsonObj.getString("giftId"));
            setGiftName(jsonObj.getString("giftName"));
            setGiftPlayUrl(jsonObj.getString("giftPlayUrl"));
            setTargetUserId(jsonObj.getString("targetUserId"));
            setTargetNickName(jsonObj.getString("targetNickName"));
            setTargetAvatar(jsonObj.getString("targetAvatar"));
            setUserId(jsonObj.getString("userId"));
            setSendNickName(jsonObj.getString("sendNickName"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        // writeParcelable stores the class name with the object, and readParcelable resolves it
        // through GiftInfoBean's class loader.
        dest.writeParcelable(messageExtra,flags);
        ParcelUtils.writeToParcel(dest, candyCoin);
        ParcelUtils.writeToParcel(dest, giftIcon);
        ParcelUtils.writeToParcel(dest, giftId);
        ParcelUtils.writeToParcel(dest, giftName);
        ParcelUtils.writeToParcel(dest, giftPlayUrl);
        ParcelUtils.writeToParcel(dest, targetUserId);
        ParcelUtils.writeToParcel(dest, targetNickName);
        ParcelUtils.writeToParcel(dest, targetAvatar);
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, sendNickName);
    }

    public RXGiftMessageContent(Parcel in) {
        // The reads must follow writeToParcel's exact order, from content through sendNickName.
        // Adding a field in one place only shifts every later value into the wrong field.
        content = ParcelUtils.readFromParcel(in);
        messageExtra = in.readParcelable(GiftInfoBean.class.getClassLoader());
        candyCoin = ParcelUtils.readFromParcel(in);
        giftIcon = ParcelUtils.readFromParcel(in);
        giftId = ParcelUtils.readFromParcel(in);
        giftName = ParcelUtils.readFromParcel(in);
        giftPlayUrl = ParcelUtils.readFromParcel(in);
        targetUserId = ParcelUtils.readFromParcel(in);
        targetNickName = ParcelUtils.readFromParcel(in);
        targetAvatar = ParcelUtils.readFromParcel(in);
        userId = ParcelUtils.readFromParcel(in);
        sendNickName = ParcelUtils.readFromParcel(in);
    }

    /**
     * Android uses CREATOR to rebuild the message from a Parcel through the Parcel constructor;
     * newArray sizes typed arrays.
     */
    public static final Creator<RXGiftMessageContent> CREATOR = new Creator<RXGiftMessageContent>() {
        @Override
        public RXGiftMessageContent createFromParcel(Parcel source) {
            return new RXGiftMessageContent(source);
        }

        @Override
        public RXGiftMessageContent[] newArray(int size) {
            return new RXGiftMessageContent[size];
        }
    };

    public String getCandyCoin() {
        return candyCoin;
    }

    public void setCandyCoin(String candyCoin) {
        this.candyCoin = candyCoin;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPlayUrl() {
        return giftPlayUrl;
    }

    public void setGiftPlayUrl(String giftPlayUrl) {
        this.giftPlayUrl = giftPlayUrl;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public String getTargetNickName() {
        return targetNickName;
    }

    public void setTargetNickName(String targetNickName) {
        this.targetNickName = targetNickName;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public GiftInfoBean getMessageExtra() {
        return messageExtra;
    }

    public void setMessageExtra(GiftInfoBean messageExtra) {
        this.messageExtra = messageExtra;
    }

    public String getSendNickName() {
        return sendNickName;
    }

    public void setSendNickName(String sendNickName) {
        this.sendNickName = sendNickName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

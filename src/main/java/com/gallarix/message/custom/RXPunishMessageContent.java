/*
 * Punishment-card message tagged OCM:GamePunishCard and flagged to be persisted and counted. It
 * carries text, a PunishInfoBean extra, sender and target identity, card ids, cover images and
 * typed content. It is built through the factory or the setters, encoded to UTF-8 JSON by encode
 * and rebuilt by the byte constructor through the same setters. writeToParcel and the Parcel
 * constructor copy the fields in one fixed order. When a field is added, all four paths must
 * change together, with matching JSON keys and matching parcel positions.
 */
package com.gallarix.message.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.network.entity.message.PunishInfoBean;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "OCM:GamePunishCard", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class RXPunishMessageContent extends MessageContent {
    private String content;
    /**
     * Nested bean that travels as a JSON object inside the payload and as a Parcelable inside a
     * Parcel.
     */
    private PunishInfoBean messageExtra;
    /**
     * Boolean flag that goes into JSON as true or false and into a Parcel as 1 or 0.
     */
    private boolean custom;
    private String userId;
    private String nickName;
    private String avatar;
    private String targetUserId;
    private String picUrl;
    private String targetNickName;
    private String des;
    private int punishCardId;
    private int readPunishCardId;
    private int fromType;
    private String contentCover;
    private String openCover;
    private int contentType;
    private String txtContent;
    private String attarUrl;

    /**
     * Sets only content and the extra bean; all other fields keep their defaults (null, 0 or
     * false) until their setters are called.
     */
    public static RXPunishMessageContent setPunishMessageData(String content, PunishInfoBean messageExtra) {
        RXPunishMessageContent punishMessageContent = new RXPunishMessageContent();
        punishMessageContent.content = content;
        punishMessageContent.messageExtra = messageExtra;
        return punishMessageContent;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", content);
        // The bean is put as an object, so the JSON text embeds its properties as a nested object
        // under "messageExtra".
        jsonObject.put("messageExtra", messageExtra);
        jsonObject.put("userId", userId);
        jsonObject.put("nickName", nickName);
        jsonObject.put("avatar", avatar);
        jsonObject.put("targetUserId", targetUserId);
        jsonObject.put("picUrl", picUrl);
        jsonObject.put("targetNickName", targetNickName);
        jsonObject.put("des", des);
        // Int fields are always written, so unset ids go out as 0.
        jsonObject.put("punishCardId", punishCardId);
        jsonObject.put("readPunishCardId", readPunishCardId);
        jsonObject.put("openCover", openCover);
        jsonObject.put("contentCover", contentCover);
        jsonObject.put("fromType", fromType);
        jsonObject.put("contentType", contentType);
        jsonObject.put("txtContent", txtContent);
        jsonObject.put("attarUrl", attarUrl);
        // Every key written here has a matching read in the byte constructor; keep the two key
        // lists in step.
        jsonObject.put("custom", custom);
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public RXPunishMessageContent() {
    }

    public RXPunishMessageContent(byte[] data) {
        super(data);
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
            setContent(jsonObject.getString("content"));
            // Reads the nested object back as text and parses it into the bean. If the key is
            // absent, the text is null and the extra ends up null.
            setMessageExtra(JSONObject.parseObject(jsonObject.getString("messageExtra"), PunishInfoBean.class));
            setUserId(jsonObject.getString("userId"));
            setNickName(jsonObject.getString("nickName"));
            setAvatar(jsonObject.getString("avatar"));
            setTargetUserId(jsonObject.getString("targetUserId"));
            setPicUrl(jsonObject.getString("picUrl"));
            setTargetNickName(jsonObject.getString("targetNickName"));
            setDes(jsonObject.getString("des"));
            // getIntValue turns a missing or null key into 0, matching the default of an unset int
            // field.
            setPunishCardId(jsonObject.getIntValue("punishCardId"));
            setReadPunishCardId(jsonObject.getIntValue("readPunishCardId"));
            setOpenCover(jsonObject.getString("openCover"));
            setContentCover(jsonObject.getString("contentCover"));
            setFromType(jsonObject.getIntValue("fromType"));
            setContentType(jsonObject.getIntValue("contentType"));
            setTxtContent(jsonObject.getString("txtContent"));
            setAttarUrl(jsonObject.getString("attarUrl"));
            // getBoolean returns a boxed value, so a missing key gives null and unboxing it into
            // setCustom throws. Because this step is last, every earlier field is already set when
            // that happens.
            setCustom(jsonObject.getBoolean("custom"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, content);
        // writeParcelable also writes the bean's class name and accepts null, which the reader
        // gets back as null.
        parcel.writeParcelable(messageExtra, i);
        ParcelUtils.writeToParcel(parcel, userId);
        ParcelUtils.writeToParcel(parcel, nickName);
        ParcelUtils.writeToParcel(parcel, avatar);
        ParcelUtils.writeToParcel(parcel, targetUserId);
        ParcelUtils.writeToParcel(parcel, picUrl);
        ParcelUtils.writeToParcel(parcel, targetNickName);
        ParcelUtils.writeToParcel(parcel, des);
        // Ints use plain writeInt while strings go through ParcelUtils; the reader must use the
        // matching call at each position. Here openCover is written before contentCover, unlike in
        // encode.
        parcel.writeInt(punishCardId);
        parcel.writeInt(readPunishCardId);
        parcel.writeInt(fromType);
        ParcelUtils.writeToParcel(parcel, openCover);
        ParcelUtils.writeToParcel(parcel, contentCover);
        parcel.writeInt(contentType);
        ParcelUtils.writeToParcel(parcel, txtContent);
        ParcelUtils.writeToParcel(parcel, attarUrl);
        // The boolean is stored as an int, and the reader treats only 1 as true.
        parcel.writeInt(custom ? 1 : 0);
    }

    public static final Parcelable.Creator<RXPunishMessageContent> CREATOR = new Parcelable.Creator<RXPunishMessageContent>() {

        @Override
        public RXPunishMessageContent createFromParcel(Parcel parcel) {
            return new RXPunishMessageContent(parcel);
        }

        @Override
        public RXPunishMessageContent[] newArray(int i) {
            return new RXPunishMessageContent[i];
        }
    };


    /**
     * Reads the fields in exactly the order writeToParcel writes them; one shifted read would
     * misalign every later field.
     */
    public RXPunishMessageContent(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        // The bean's own class loader is passed so the Parcel can find its Parcelable creator.
        messageExtra = in.readParcelable(PunishInfoBean.class.getClassLoader());
        userId = ParcelUtils.readFromParcel(in);
        nickName = ParcelUtils.readFromParcel(in);
        avatar = ParcelUtils.readFromParcel(in);
        targetUserId = ParcelUtils.readFromParcel(in);
        picUrl = ParcelUtils.readFromParcel(in);
        targetNickName = ParcelUtils.readFromParcel(in);
        des = ParcelUtils.readFromParcel(in);
        punishCardId = in.readInt();
        readPunishCardId = in.readInt();
        fromType = in.readInt();
        openCover = ParcelUtils.readFromParcel(in);
        contentCover = ParcelUtils.readFromParcel(in);
        contentType = in.readInt();
        txtContent = ParcelUtils.readFromParcel(in);
        attarUrl = ParcelUtils.readFromParcel(in);
        custom = in.readInt() == 1;
    }

    /**
     * Plain accessors follow. The setters are also what the byte constructor uses to fill the
     * object from JSON.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContentCover() {
        return contentCover;
    }

    public void setContentCover(String contentCover) {
        this.contentCover = contentCover;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenCover() {
        return openCover;
    }

    public void setOpenCover(String openCover) {
        this.openCover = openCover;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getPunishCardId() {
        return punishCardId;
    }

    public void setPunishCardId(int punishCardId) {
        this.punishCardId = punishCardId;
    }

    public int getReadPunishCardId() {
        return readPunishCardId;
    }

    public void setReadPunishCardId(int readPunishCardId) {
        this.readPunishCardId = readPunishCardId;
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

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getAttarUrl() {
        return attarUrl;
    }

    public void setAttarUrl(String attarUrl) {
        this.attarUrl = attarUrl;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTxtContent() {
        return txtContent;
    }

    public void setTxtContent(String txtContent) {
        this.txtContent = txtContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PunishInfoBean getMessageExtra() {
        return messageExtra;
    }

    public void setMessageExtra(PunishInfoBean messageExtra) {
        this.messageExtra = messageExtra;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }
}

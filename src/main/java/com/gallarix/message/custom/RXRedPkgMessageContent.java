/*
 * Defines the red-packet chat message under the tag "OCM:GameRedPacket": a display text, a RedBean
 * extra, and packet id, amount, description, status and two action texts. encode writes these
 * fields as a UTF-8 JSON object, and the byte[] constructor reads them back by the same keys.
 * writeToParcel and the Parcel constructor move the same eight fields in one fixed order for
 * in-process passing. setGiftMessageData builds an outgoing message from text and a RedBean only.
 */
package com.gallarix.message.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.network.entity.message.RedBean;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * The tag string identifies this type in sent payloads, so sender and receiver must register the
 * same value.
 */
@MessageTag(value = "OCM:GameRedPacket", flag = 3)
public class RXRedPkgMessageContent extends MessageContent {
    /**
     * RXRedPkgMessageItemProvider uses this text as the conversation-list summary.
     */
    private String content;//系统通知消息文字显示

    public RedBean getMessageExtra() {
        return messageExtra;
    }

    public void setMessageExtra(RedBean messageExtra) {
        this.messageExtra = messageExtra;
    }

    /**
     * Encoded as a nested JSON object and parsed back into a RedBean.
     */
    private RedBean messageExtra;  //额外参数(预留)
    private String candyCoin; // 糖果币数量
    private String des; // 描述
    private String redPacketId; // 红包唯一id
    private int redPackageStatus; //包状态 0 正常 ,1 过期 2已领取
    private String sendTxt; // 操作文字
    private String receiveTxt; // 操作文字




    /**
     * Only content and messageExtra are set. The other fields stay null and redPackageStatus stays 0.
     */
    public static RXRedPkgMessageContent setGiftMessageData(String content, RedBean redBean) {
        RXRedPkgMessageContent msg = new RXRedPkgMessageContent();
        msg.content = content;
        msg.messageExtra = redBean;
        return msg;
    }

    @Override
    public byte[] encode() {
        // Keys must match the decoding constructor. fastjson's default toString leaves out null
        // fields, and the decoder then reads a missing key back as null.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", content);
        jsonObject.put("messageExtra", messageExtra);
        jsonObject.put("candyCoin", candyCoin);
        jsonObject.put("des", des);
        jsonObject.put("redPacketId", redPacketId);
        jsonObject.put("redPackageStatus", redPackageStatus);
        jsonObject.put("sendTxt", sendTxt);
        jsonObject.put("receiveTxt", receiveTxt);
        String jsonStr = jsonObject.toString();
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    public RXRedPkgMessageContent() {
    }

    /**
     * The decoding constructor. Input that fails to parse is logged, not thrown, so the message is
     * still created.
     */
    public RXRedPkgMessageContent(byte[] bytes) {
        super(bytes);

        String jsonStr = null;

        // If parsing fails partway, fields set before the failure keep their values and the rest
        // stay null or 0.
        try {
            jsonStr = new String(bytes, StandardCharsets.UTF_8);
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(jsonStr);

            setContent(jsonObject.getString("content"));
            // The nested object is read back as JSON text and parsed again into a RedBean; a
            // missing key gives a null extra.
            setMessageExtra(JSONObject.parseObject(jsonObject.getString("messageExtra"),RedBean.class));
            setCandyCoin(jsonObject.getString("candyCoin"));
            setDes(jsonObject.getString("des"));
            setRedPacketId(jsonObject.getString("redPacketId"));
            // getIntValue returns 0 for a missing key, which is the same value the field comment
            // lists for a normal packet.
            setRedPackageStatus(jsonObject.getIntValue("redPackageStatus"));
            setSendTxt(jsonObject.getString("sendTxt"));
            setReceiveTxt(jsonObject.getString("receiveTxt"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly,
        // because Parcel fields carry no names.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, messageExtra);
        ParcelUtils.writeToParcel(dest, candyCoin);
        ParcelUtils.writeToParcel(dest, des);
        ParcelUtils.writeToParcel(dest, redPacketId);
        ParcelUtils.writeToParcel(dest, redPackageStatus);
        ParcelUtils.writeToParcel(dest, sendTxt);
        ParcelUtils.writeToParcel(dest, receiveTxt);
    }

    public RXRedPkgMessageContent(Parcel in) {
        // Reads in the order writeToParcel writes: content, extra, coin, description, id, status,
        // send text, receive text.
        content = ParcelUtils.readFromParcel(in);
        messageExtra = ParcelUtils.readFromParcel(in, RedBean.class);
        candyCoin = ParcelUtils.readFromParcel(in);
        des = ParcelUtils
                .readFromParcel(in);
        redPacketId = ParcelUtils
                .readFromParcel(in);
        redPackageStatus = ParcelUtils.readIntFromParcel(in);
        sendTxt = ParcelUtils.readFromParcel(in);
        receiveTxt = ParcelUtils
                .readFromParcel(in);
    }

    /**
     * Android uses this creator to rebuild the message from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<RXRedPkgMessageContent> CREATOR = new Parcelable.Creator<RXRedPkgMessageContent>() {

        @Override
        public RXRedPkgMessageContent createFromParcel(Parcel source) {
            return new RXRedPkgMessageContent(source);
        }

        @Override
        public RXRedPkgMessageContent[] newArray(int size) {
            return new RXRedPkgMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCandyCoin() {
        return candyCoin;
    }

    public void setCandyCoin(String candyCoin) {
        this.candyCoin = candyCoin;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public int getRedPackageStatus() {
        return redPackageStatus;
    }

    public void setRedPackageStatus(int redPackageStatus) {
        this.redPackageStatus = redPackageStatus;
    }

    public String getSendTxt() {
        return sendTxt;
    }

    public void setSendTxt(String sendTxt) {
        this.sendTxt = sendTxt;
    }

    public String getReceiveTxt() {
        return receiveTxt;
    }

    public void setReceiveTxt(String receiveTxt) {
        this.receiveTxt = receiveTxt;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


}

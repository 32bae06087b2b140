/*
 * Carries a group rename notice as a message content that is stored and counted as unread.
 * encode() turns the display text and the GroupEditBean into UTF-8 JSON, and the byte[]
 * constructor parses that JSON back. writeToParcel and the Parcel constructor move the same two
 * fields between Android components. The JSON keys and the parcel field order must match on both
 * sides, or the fields come back null or misread.
 */
package com.gallarix.message.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.network.entity.message.GroupEditBean;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 群名称修改消息message
 */

@MessageTag(value = "OCM:GroupModifyName", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RXGroupEditContent extends MessageContent {

    private String content;
    private GroupEditBean messageExtra;

    /**
     * Builds a ready-to-send message from display text and a bean; the bean reference is stored as
     * given, so later changes to it show up in the message.
     */
    public static RXGroupEditContent setGiftMessageData(String content, GroupEditBean giftInfo) {
        RXGroupEditContent rpMessage = new RXGroupEditContent();
        rpMessage.content = content;
        rpMessage.setMessageExtra(giftInfo);
        return rpMessage;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("content", content);
        // The bean goes in as an object, so fastjson writes it as a nested JSON object; the
        // decoding constructor reads that nested object back as text and parses it again.
        jsonObj.put("messageExtra", messageExtra);

        // UTF-8 here must match the charset used by the byte[] constructor.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 构建函数
     */

    public RXGroupEditContent() {
    }

    /**
     * Rebuilds the message from bytes in the layout encode() writes: a JSON object with "content"
     * and "messageExtra" keys.
     */
    public RXGroupEditContent(byte[] data) {
        super(data);

        // Any parse failure is caught and only printed, so fields not yet set stay null; callers
        // of getMessageExtra must expect null after bad input.
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = JSON.parseObject(jsonStr);
            this.setContent(jsonObj.getString("content"));
            // getString returns the nested object's JSON text, which is then parsed into a
            // GroupEditBean.
            this.setMessageExtra(JSONObject.parseObject(jsonObj.getString("messageExtra"), GroupEditBean.class ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     */
    public static final Parcelable.Creator<RXGroupEditContent> CREATOR = new Parcelable.Creator<RXGroupEditContent>() {

        @Override
        public RXGroupEditContent createFromParcel(Parcel source) {
            return new RXGroupEditContent(source);
        }

        @Override
        public RXGroupEditContent[] newArray(int size) {
            return new RXGroupEditContent[size];
        }
    };

    /**
     * 描述当前对象的类型
     */
    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so no content flags are
        // reported.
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

        // Written second, after content; the Parcel constructor reads the two values in this same
        // order.
        ParcelUtils.writeToParcel(dest, this.messageExtra);
    }

    /**
     * 读出接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     * 因为实现了Parcelable接口的类必须要提供一个名为CREATOR的实现了
     * Parcelable.Creator接口的静态成员变量，所以我们就take it here
     *
     * @param in 可以直接把参数写为Parcel in，这样后面就不用再new Parcel。
     */
    public RXGroupEditContent(Parcel in) {
        //注意此处的读值顺序应当是和writeToParcel()方法中一致的
        this.content = ParcelUtils.readFromParcel(in);
        // The class argument tells ParcelUtils which type to rebuild for the second parcel value.
        this.messageExtra = ParcelUtils.readFromParcel(in, GroupEditBean.class);
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public GroupEditBean getMessageExtra() {
        return messageExtra;
    }

    public void setMessageExtra(GroupEditBean messageExtra) {
        this.messageExtra = messageExtra;
    }
}

/*
 * Carries a chat-room game item (an id, a numeric type, a media URL and a game content id) as a
 * custom message. It travels two ways: as UTF-8 JSON bytes through encode() and the byte[]
 * constructor, and across process boundaries through writeToParcel() and the Parcel constructor
 * that CREATOR calls. Each path has to use the same keys, or the same field order, on both of its
 * sides.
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

@MessageTag(flag = 3, value = "OCM:gameContent")
public class RXChatRoomGameMessageContent extends MessageContent {

    private int id;
    /**
     * The item provider reads this value: 1 shows a video play overlay, and any other value hides
     * it.
     */
    private int type;  //图片/视频标识
    private String url;
    private int gameContentId; //游戏的gameContentId


    public RXChatRoomGameMessageContent() {
    }

    /**
     * A parse failure is caught and printed, so the object is still built. Int fields missing from
     * the JSON read as 0 through getIntValue, and a missing url reads as null.
     */
    public RXChatRoomGameMessageContent(byte[] data) {
        super(data);
        try {
            JSONObject jsonObject = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
            setType(jsonObject.getIntValue("type"));
            setId(jsonObject.getIntValue("id"));
            setUrl(jsonObject.getString("url"));
            setGameContentId(jsonObject.getIntValue("gameContentId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("id", id);
        jsonObject.put("type", type);
        jsonObject.put("url", url);
        jsonObject.put("gameContentId", gameContentId);

        // The four keys written here are the ones the byte[] constructor reads back, e.g.
        // {"id":5,"type":1,"url":...,"gameContentId":9}.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }


    /**
     * Reads id, type, url and gameContentId in exactly the order writeToParcel writes them;
     * reordering either side shifts every later value.
     */
    protected RXChatRoomGameMessageContent(Parcel in) {
        id = ParcelUtils.readIntFromParcel(in);
        type = ParcelUtils.readIntFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
        gameContentId = ParcelUtils.readIntFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, gameContentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RXChatRoomGameMessageContent> CREATOR = new Parcelable.Creator<RXChatRoomGameMessageContent>() {
        @Override
        public RXChatRoomGameMessageContent createFromParcel(Parcel in) {
            return new RXChatRoomGameMessageContent(in);
        }

        @Override
        public RXChatRoomGameMessageContent[] newArray(int size) {
            return new RXChatRoomGameMessageContent[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getGameContentId() {
        return gameContentId;
    }

    public void setGameContentId(int gameContentId) {
        this.gameContentId = gameContentId;
    }
}

/*
 * Fans incoming chat-room messages out to every listener in a shared static list.
 * spreadChatRoomMessage first copies the message. For the type codes listed in the switch, it
 * parses the copy's content and extra JSON into a ChatRoomMsgBean. It then passes the original
 * message to each listener. spreadChatRoomMessageNotAddToCache skips the parse step and only
 * notifies.
 */
package com.gallarix.zhujubase.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.network.entity.chatroom.ChatRoomChatMessage;
import com.gallarix.zhujubase.network.entity.chatroom.ChatRoomGiftDetail;
import com.gallarix.zhujubase.rongyun.ChatRoomMessage;
import com.gallarix.zhujubase.rongyun.ChatRoomMsgBean;

import java.util.ArrayList;
import java.util.List;

public class RongYunOnReceiverMsgManager {
    public interface RongYunMsgObservable {
        void onChatRoomMsgReceiver(ChatRoomMessage chatRoomMessage);
    }

    /**
     * Holder class: the single instance is created by class initialization the first time
     * getInstance touches it.
     */
    static class InstanceHolder {
        final static RongYunOnReceiverMsgManager INSTANCE = new RongYunOnReceiverMsgManager();
    }

    private RongYunOnReceiverMsgManager() {
    }

    public static RongYunOnReceiverMsgManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    //聊天室消息的接收者
    public static List<RongYunMsgObservable> mRongYunMsgObservables = new ArrayList<>();

    public void spreadChatRoomMessage(ChatRoomMessage message) {
        // The parse step works on a field-by-field copy, while listeners receive the original
        // object.
        ChatRoomMessage autoMessage = new ChatRoomMessage(message.type, message.msgId, message.content, message.extra, message.deltaTime, message.targetId);
        onChatRoomMsgReceiverComputing(autoMessage);
        for (RongYunMsgObservable rongYunMsgObservable : mRongYunMsgObservables) {
            rongYunMsgObservable.onChatRoomMsgReceiver(message);
        }
    }

    /**
     * Same delivery to listeners without the parse step.
     */
    public void spreadChatRoomMessageNotAddToCache(ChatRoomMessage message) {
        for (RongYunMsgObservable rongYunMsgObservable : mRongYunMsgObservables) {
            rongYunMsgObservable.onChatRoomMsgReceiver(message);
        }
    }

    private void onChatRoomMsgReceiverComputing(ChatRoomMessage message) {
        // Both case groups lead to the same parse; any other type code skips it.
        switch (message.type) {
            case 4:
            case 5:
            case 6:
            case 19:
            case 102:
            case 103:
            case 104:
                onChatRoomGift(message);
                break;
            case 140:
            case 141:
            case 8:
            case 10:
                onChatRoomGift(message);
                break;
            default:
                break;
        }
    }

    private void onChatRoomGift(ChatRoomMessage message) {
        String giftDetailJson = message.content;
        String extraText = message.extra;
        // extra is parsed into a ChatRoomChatMessage, while content goes through toJSON and
        // toString before becoming a ChatRoomGiftDetail. A parse exception propagates out of
        // spreadChatRoomMessage before any listener is called.
        ChatRoomChatMessage chatRoomChatMessage = JSONObject.parseObject(extraText, ChatRoomChatMessage.class);
        ChatRoomGiftDetail chatRoomGiftDetail = JSON.parseObject(JSONObject.toJSON(giftDetailJson).toString(), ChatRoomGiftDetail.class);
        ChatRoomMsgBean chatRoomMsgBean = new ChatRoomMsgBean();
        chatRoomMsgBean.setType(message.type);
        chatRoomMsgBean.setMsgId(message.msgId);
        chatRoomMsgBean.setChatRoomGiftDetail(chatRoomGiftDetail);
        chatRoomMsgBean.setChatRoomChatMessage(chatRoomChatMessage);
    }

}

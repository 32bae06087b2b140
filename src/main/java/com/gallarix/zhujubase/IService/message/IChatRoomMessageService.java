/*
 * Service contract, obtained as an ARouter provider, for chat rooms: joining, quitting, loading
 * history and sending text or image messages, each reporting through a callback.
 */
package com.gallarix.zhujubase.IService.message;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gallarix.zhujubase.network.entity.chatroom.ChatRoomChatMessage;

public interface IChatRoomMessageService extends IProvider {

    /**
     * Join reports success, failure with a code and message, or removal from the room, each
     * through its own method.
     */
    interface JoinChatRoomCallback {
        void onSuccess();
        void onError(int errorCode, String errorMessage);
        void onBeKicked();
    }

    void getChatRoomHistoryMessages(String roomId, int messageCount, MessageCallback callback);

    void joinChatRoom(String roomId, int messageCount, JoinChatRoomCallback callback);

    void quitChatRoom(String roomId, MessageCallback callback);

    void sendChatRoomImageMessage(String roomId, String filePath, ChatRoomChatMessage chatRoomChatMessage, MessageCallback callback);

    void sendChatRoomTextMessage(String roomId, String text, ChatRoomChatMessage chatRoomChatMessage, MessageCallback callback);
}

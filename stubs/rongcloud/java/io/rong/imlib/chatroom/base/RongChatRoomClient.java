/*
 * Stand-in for RongCloud IMLib's RongChatRoomClient (not served): joining and leaving a chat room.
 * The stand-in client asks the stand-in server (im/chatroom/join, im/chatroom/quit); while joined,
 * the room's messages reach this user through the client's poll. The advanced action listener
 * hears joining, joined, quited and errors. Callbacks run on the main thread.
 */
package io.rong.imlib.chatroom.base;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;

public class RongChatRoomClient {

    public interface ChatRoomAdvancedActionListener {
        void onJoining(String roomId);

        void onJoined(String roomId);

        void onReset(String roomId);

        void onQuited(String roomId);

        void onDestroyed(String roomId, IRongCoreEnum.ChatRoomDestroyType type);

        void onError(String roomId, IRongCoreEnum.CoreErrorCode code);
    }

    private static final RongChatRoomClient INSTANCE = new RongChatRoomClient();
    private static ChatRoomAdvancedActionListener actionListener;

    public static RongChatRoomClient getInstance() {
        return INSTANCE;
    }

    public static void setChatRoomAdvancedActionListener(ChatRoomAdvancedActionListener listener) {
        actionListener = listener;
    }

    /** defMessageCount (how much history to fetch on joining) is not used: the room's history stays at the server. */
    public void joinChatRoom(String roomId, int defMessageCount, IRongCoreCallback.OperationCallback callback) {
        ChatRoomAdvancedActionListener l = actionListener;
        if (l != null) {
            l.onJoining(roomId);
        }
        RongIMClient.getInstance().chatRoom(true, roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (l != null) {
                    l.onJoined(roomId);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (l != null) {
                    l.onError(roomId, IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE);
                }
                if (callback != null) {
                    callback.onError(IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE);
                }
            }
        });
    }

    public void quitChatRoom(String roomId, IRongCoreCallback.OperationCallback callback) {
        ChatRoomAdvancedActionListener l = actionListener;
        RongIMClient.getInstance().chatRoom(false, roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (l != null) {
                    l.onQuited(roomId);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE);
                }
            }
        });
    }
}

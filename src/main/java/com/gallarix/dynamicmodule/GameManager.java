/*
 * Wraps a chat SDK's chat-room client in one shared, lazily created instance. A caller stores a
 * room id with setRongRoomId, then joins or leaves that room; the outcomes, like the room-state
 * events from initChatRoomActionListener, are only logged. After initMsgCallback, incoming
 * messages pass through parseMsg, which drops a repeat of the previous message id and hands the
 * rest to the single registered callback. clearManager removes the listener and the callback, so a
 * new callback can be set afterwards.
 */
package com.gallarix.dynamicmodule;

import android.util.Log;

import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.model.Message;

public class GameManager {

    private static final String   TAG = "GameManager";
    public static        GameManager instance;
    private String rongRoomId;
    private Message lastMsg;

    private MessageCallBackOnCLickListener messageCallBackOnCLickListener;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static GameManager getInstance() {
        if (instance == null) {
            instance = new GameManager();
        }
        return instance;
    }

    public void setRongRoomId(String rongRoomId) {
        this.rongRoomId = rongRoomId;
    }

    /**
     * Uses whatever rongRoomId holds, so setRongRoomId must come first; success or failure is only
     * logged and never reported back to the caller.
     */
    public void joinRoom() {
        RongChatRoomClient.getInstance().joinChatRoom(rongRoomId, -1, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "成功加入聊天室------------->");
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                Log.e(TAG, "加入聊天室失败。错误代码: " + e.getValue());
            }
        });
    }

    public void leaveRoom() {
        // Both outcomes of quitting are silently ignored.
        RongChatRoomClient.getInstance().quitChatRoom(rongRoomId, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
            }
        });
    }

    public void initChatRoomActionListener() {
        RongChatRoomClient.setChatRoomAdvancedActionListener(new RongChatRoomClient.ChatRoomAdvancedActionListener() {
            @Override
            public void onJoining(String roomId) {
                Log.e(TAG, "onJoining------------->");
            }

            @Override
            public void onJoined(String roomId) {
                Log.e(TAG, "onJoined------------->");
            }

            @Override
            public void onReset(String roomId) {
                Log.e(TAG, "onReset------------->");
            }

            @Override
            public void onQuited(String roomId) {
                Log.e(TAG, "onQuited------------->");
            }

            @Override
            public void onDestroyed(String roomId, IRongCoreEnum.ChatRoomDestroyType type) {
                Log.e(TAG, "onDestroyed------------->");
            }

            @Override
            public void onError(String roomId, IRongCoreEnum.CoreErrorCode code) {
                Log.e(TAG, "onError------------->" + code.getMessage());
            }
        });
    }

    public void initMsgCallback() {
        IMCenter.getInstance().addOnReceiveMessageListener(listener);
    }

    /**
     * Kept in a field so clearManager can remove the exact object that initMsgCallback added;
     * onReceived returns false after parsing.
     */
    RongIMClient.OnReceiveMessageWrapperListener listener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int left, boolean hasPackage, boolean offline) {
            parseMsg(message, false);
            return false;
        }
    };

    private void parseMsg(Message message, boolean isHistoryMsg) {
        // Only the immediately previous message is checked, so ids 5, 5 deliver once, while 5, 6,
        // 5 deliver all three. Every message from the receive listener arrives with isHistoryMsg
        // false.
        if (lastMsg != null && lastMsg.getMessageId() == message.getMessageId()) {
            return;
        }
        lastMsg = message;
        // Not delivered if no callback was set, or if one arrives after
        // clearManager.
        MessageCallBackOnCLickListener callBack = messageCallBackOnCLickListener;
        if (callBack != null) {
            callBack.onMessageCallBackNotify(isHistoryMsg, message);
        }
    }

    /**
     * 监听消息接收
     */
    public interface MessageCallBackOnCLickListener {

        void onMessageCallBackNotify(boolean isHistoryMsg, Message message);
    }

    /**
     * 设置消息接收回调监听
     */
    public void setMessageCallBackOnCLickListener(MessageCallBackOnCLickListener messageCallBackOnCLickListener) {
        // First registration wins: a second call is ignored until clearManager resets the field to
        // null.
        if (null == this.messageCallBackOnCLickListener) {
            this.messageCallBackOnCLickListener = messageCallBackOnCLickListener;
        }
    }

    /**
     * 清除所有监听
     */
    public void clearManager() {
        // Messages stop reaching parseMsg only once this removal runs; setting the callback to
        // null alone would not unregister the listener.
        IMCenter.getInstance().removeOnReceiveMessageListener(listener);
        messageCallBackOnCLickListener = null;
    }
}

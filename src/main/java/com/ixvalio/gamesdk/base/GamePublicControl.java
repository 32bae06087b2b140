package com.ixvalio.gamesdk.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The room's long-lived connection, handed in by the host through BasePlay.bindControl. The host
 * passes each incoming frame to the game's parsingData and the game-over frame to dealGameOverMsg.
 */
public interface GamePublicControl {
    /** 公共参数：每条消息的外层，游戏在其中放入 body */
    JSONObject getPublicParameter(int msgType) throws JSONException;

    void send(String message);

    void printLog(String tag, String message);

    boolean socketIsClose();

    String getUid();
}

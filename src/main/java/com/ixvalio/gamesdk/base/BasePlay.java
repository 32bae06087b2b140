/*
 * Base for game handlers. It keeps a GamePublicControl attached through bindControl and hands
 * envelope building, sending, logging and the socket-state check to it. A subclass sets msgType
 * and implements parsingData. All the shared helpers except socketIsClose expect bindControl to
 * have run first.
 */
package com.ixvalio.gamesdk.base;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePlay {
    /**
     * Built from the runtime class, so logs from GroupPlay carry its full class name.
     */
    public String TAG = this.getClass().getName();
    public GamePublicControl gamePublicControl;
    /**
     * 消息类型，由子类设定
     */
    public int msgType;

    public void bindControl(GamePublicControl gamePublicControl){
        this.gamePublicControl = gamePublicControl;
    }

    /** 游戏数据处理：房间连接收到的每条消息 */
    public abstract void parsingData(String message);

    /** 游戏结束消息；问答游戏没有自己的结束处理 */
    public void dealGameOverMsg(JSONObject data){
    }

    public JSONObject getPublicParameter() throws JSONException {
        // Adds msgType so the control can tag the envelope. Needs a bound control.
        return this.gamePublicControl.getPublicParameter(msgType);
    }

    public void send(String message){
        this.gamePublicControl.send(message);
    }

    public void printLog(String message){
        this.gamePublicControl.printLog(TAG,message);
    }

    public boolean socketIsClose(){
        // When nothing is bound, this logs and reports closed. That lets subclasses use this
        // single check before calling send or getPublicParameter.
        if(null == this.gamePublicControl){
            Log.i(TAG,"未绑定gamePublicControl");
            return true;
        }
        return this.gamePublicControl.socketIsClose();
    }
}

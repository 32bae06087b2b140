/*
 * Listener for a room connection. It reports connect success or failure and close, game status,
 * notices, and the player lists split into all, gaming only and visitors only.
 */
package com.ixvalio.gamesdk.base;

import com.ixvalio.gamesdk.NoticeBean;
import com.ixvalio.gamesdk.PlayerBean;

import java.util.List;

public interface ControlCallback {
    /** 各种连接状态 **/
    void onConnectSuccess();
    void onConnectFailed(String message);
    /** 长连接中断 **/
    void onConnectClose();
    /** 游戏进行状态 **/
    void onGameStatus(GameStatusBean bean);
    /** 游戏各种串门状态 **/
    void onNoticeMessage(NoticeBean bean);
    /** 游戏中所有玩家(含访客) **/
    void onAllPlayerMessage(List<PlayerBean> list);
    /** 游戏中所有玩家(不含访客) **/
    void onGamingPlayerMessage(List<PlayerBean> list);
    /** 游戏中访客 **/
    void onVisitorPlayerMessage(List<PlayerBean> list);
}

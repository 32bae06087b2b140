package com.gallarix.zhujubase.IService.chatroom;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gallarix.zhujubase.network.entity.chatroom.ChatRoomBasicInfo;

import java.util.Map;

/**
 * Chat room navigation resolved through ARouter as an IProvider. The enterChatRoomByUser overloads
 * add room info, then an IM id, on top of the channel and anchor ids.
 */
public interface IChatRoomService extends IProvider {

    //进入聊天室的方式
    enum JoinSource {
        /**
         * Entry source for a chat room, used to tell a plain entry from one made through the match
         * dialog.
         */
        DEFAULT,            //默认
        MATCH_DIALOG        //聊天室匹配Fragment
    }

    /**
     * 根据用户进入聊天室
     * @param channelId 频道ID
     * @param anchorId 主播ID
     */
    void enterChatRoomByUser(String channelId, String anchorId);

    /**
     * 根据用户进入聊天室
     * @param channelId 频道ID
     * @param anchorId 主播ID
     * @param roomInfo
     */
    void enterChatRoomByUser(String channelId, String anchorId, ChatRoomBasicInfo roomInfo);

    /**
     * 在《goChatRoom/base》的基础上支持由IM_ID转到语聊房。
     * @param channelId
     * @param userId
     * @param userImId
     * @param roomInfo
     */
    void enterChatRoomByUser(String channelId, String userId, String userImId, ChatRoomBasicInfo roomInfo);


    /**
     * 根据频道ID进入聊天室
     * @param channelId 频道ID
     */
    void enterChatRoom(String channelId);

    /**
     * 根据频道ID进入聊天室
     * @param channelId 频道ID
     * @param params 参数来源
     *               1、分享回房间                  - joinSource: share（不填写默认无效）
     *               2、关闭主播充值页面回到房间      - joinSource：recharge（不填写默认无效）
     */
    void enterChatRoom(String channelId, Map<String, String> params);

    /**
     * 匹配游戏，展示游戏按钮
     * @param gameType
     */
    void matchGame(int gameType);

    /**
     * 开始匹配时 更新界面时判断是否推送，推送则在 MatchDialog 设置 可关闭（点击不可交互，数字继续跳动）
     */
    void updatePeopleNumOnQueue(int number);

    /**
     * The host id is returned as an int, while the anchor and user ids taken by the enter methods
     * are Strings.
     */
    int getCurrentHostId();

    String getCurrentRoomId();

}

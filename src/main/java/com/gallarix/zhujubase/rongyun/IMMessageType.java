/*
 * String constants naming the kinds of IM and chat-room message: group events, shares, game
 * actions, gifts, notices, tips, and the plain text, image and voice kinds. All values are public
 * static final Strings, and most have a prefix and a colon. Two constants hold the same value, so
 * a string switch cannot use both as case labels.
 */
package com.gallarix.zhujubase.rongyun;

public class IMMessageType {


    /**
     * Group life-cycle events: created, renamed, quit, joined and kicked.
     */
    public static final String GROUP_CREATE = "OCM:createGroup";
    public static final String SHARE_MESSAGE_ACTIVITY = "OCM:shareFriendActivity";
    public static final String SHARE_MESSAGE_MOMENT = "OCM:shareFriendMoment";

    public static final String GROUP_EDIT_NAME = "OCM:GroupModifyName";
    public static final String GROUP_QUIT_MESSAGE = "OCM:quitGroup";
    public static final String GROUP_JOIN_MESSAGE = "OCM:joinGroup";
    public static final String GROUP_KICK = "OCM:kickingGroup";

    /**
     * In-game actions and red packets, punish cards and gifts sent during a game.
     */
    public static final String GAME_MESSAGE = "OCM:GameOperation";
    public static final String RED_PKG_MESSAGE = "OCM:GameRedPacket";
    public static final String RED_PKG_OPEN_MESSAGE = "OCM:GameRedPacketOpen";
    public static final String PUNISH_MESSAGE = "OCM:GamePunishCard";
    public static final String GIFT_MESSAGE = "OCM:GameGift";
    /**
     * The notice and broadcast kinds use the "RX:" prefix, while the info notification uses "RC:".
     */
    public static final String SERVER_NOTICE_MESSAGE = "RX:ServerNoticeMsg";
    public static final String INFO_NTF_MESSAGE = "RC:InfoNtf";
    public static final String BROAD_CAST_MESSAGE = "RX:BroadcastMsg";

    /**
     * Same value as CHATROOM_JOIN_MESSAGE, so a received "OCM:roomJoin" matches both constants.
     */
    public static final String GAME_JOIN_MESSAGE = "OCM:roomJoin";
    public static final String GAME_IN_MESSAGE = "OCM:GameRoom";


    /**
     * Chat-side system notices, interactive messages and temporary notifications.
     */
    public static final String CHAT_SYSTEM_NOTIFY = "OCM:chatSystem";
    public static final String CHAT_INTERACTIVE = "OCM:chatInteractive";
    public static final String CHAT_TEMP_NOTIFY = "OCM:TempNotification";


    //消息类型
    public static final String IMAGE_MESSAGE = "RC:ImgMsg";
    /**
     * Text, image and voice kinds share the "RC:" prefix with the info notification above.
     */
    public static final String TEXT_MESSAGE = "RC:TxtMsg";
    public static final String CHAT_VOICE = "RC:HQVCMsg";

    //聊天室消息
    public static final String TYPE_CHAT_ROOM_MSG = "RC:ChatRoomMsg";//聊天室
    public static final String TYPE_CHAT_ROOM_NOTICE_FENS_MSG = "RX:ChatRoomNoticeFensMsg";//聊天室
    /**
     * Unlike its neighbours, this value has no prefix or colon, so it cannot be told apart from
     * the others by prefix.
     */
    public static final String TYPE_CHAT_ROOM_SEND_GIFT = "sendGift";//聊天室

    //聊天室游戏消息
    public static final String CHATROOM_GAME_MESSAGE = "OCM:gameContent";//游戏消息
    /**
     * Compares equal to GAME_JOIN_MESSAGE; either name tests for the same kind.
     */
    public static final String CHATROOM_JOIN_MESSAGE = "OCM:roomJoin";//通知聊天室,玩家进入
    public static final String CHATROOM_LEAVE_MESSAGE = "OCM:roomLeave";//聊天室玩家离开

    public static final String TIP_SHOW_MSG = "RX:ShowTipMsg";//显示一定时间，然后消失
    public static final String TIP_CUSTOM_MSG = "RX:CustomTipMsg";//带自定义样式，显示一定时间，然后消失
    public static final String TIP_LONG_MSG = "RX:LongTipMsg";//长时间显示，需要在特定条件下才消失
    /**
     * Gift messages sent inside a chat room, separate from GIFT_MESSAGE, which is used during a
     * game.
     */
    public static final String CHAT_ROOM_GIFT_MSG = "RX:ChatRoomGiftMsg";//聊天室-礼物消息
    /**
     * Uses the "OCM:" prefix, unlike the "RX:" tip kinds listed just above.
     */
    public static final String TIP_SHOW_GAME_CREATE = "OCM:partnerWellComing";//聊天室-陪玩-好友上线消息
}

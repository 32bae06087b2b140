package com.gallarix.zhujubase.network.service;

/**
 * 聊天室 api 配置
 */
public interface ChatRoomApiConstant {
    //创建聊天室
    String API_CHAT_ROOM_CREATE = "api/chatroom/multiplayer/createMyRoom";
    //我的聊天室
    String API_CHAT_ROOM_MY_ROOM = "room/detail";
    //进入聊天室
    String API_CHAT_ROOM_ENTER_ROOM = "room/action/join";
    //离开聊天室
    String API_CHAT_ROOM_LEAVE_ROOM = "room/action/leave";
    //聊天室首页
    String API_CHAT_ROOM_LIST = "api/chatroom/multiplayer/list";
    //黑名单
    String API_CHAT_ROOM_BLACKLIST = "api/chatroom/multiplayer/blackList";
    //管理员列表
    String API_CHAT_ROOM_MANAGER_LIST = "api/chatroom/multiplayer/managerList";
    //主播、管理员 获取聊天室房间成员的列表
    String API_CHAT_ROOM_USER_LIST = "api/chatroom/multiplayer/userList";
    //麦位信息
    String API_CHAT_ROOM_SEAT = "api/chatroom/multiplayer/getSeatInfo";


    //房间点击关注
    String API_CHAT_ROOM_FOLLOW = "api/chatroom/multiplayer/operationFollow";
    //设置管理员
    String API_CHAT_ROOM_SET_MANAGER = "api/chatroom/multiplayer/operationManager";
    //踢人
    String API_CHAT_ROOM_KICK_USER = "api/chatroom/multiplayer/operationBlack";
    //拉黑或取消
    String API_CHAT_ROOM_BLACKLIST_REMOVE = "api/chatroom/multiplayer/operationBlack";
    //禁言
    String API_CHAT_ROOM_BAN_USER = "api/chatroom/banUser";
    //主播爆灯 开启
    String API_CHAT_ROOM_SEAT_STATUS_CHANGE = "room/mic/on";
    //上麦
    String API_CHAT_ROOM_JOIN_MICROPHONE = "room/action/mic/on";
    //老板 踢人下麦
    String API_CHAT_ROOM_KICK_MICROPHONE = "room/mic/kick";
    //老板 修改直播间背景
    String API_CHAT_ROOM_SUBMIT_EDIT_INFO= "api/chatroom/multiplayer/submitChatRoomEditInfo";
    //老板 修改直播间背景
    String API_CHAT_ROOM_MODIFY_BG= "api/chatroom/multiplayer/submitChatRoomEditInfo";
    //用户下麦
    String API_CHAT_ROOM_LEAVE_MICROPHONE= "room/action/mic/off";



}

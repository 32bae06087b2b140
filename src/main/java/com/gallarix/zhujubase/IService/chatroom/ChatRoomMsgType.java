/*
 * Integer codes for chat room message kinds: seat controls, room management, red bags, gifts, and
 * text, photo and large emoji messages.
 */
package com.gallarix.zhujubase.IService.chatroom;

/**
 * The codes are not contiguous, so compare against the named constants rather than ranges.
 */
public interface ChatRoomMsgType {
    //服务器文本消息
    public static final int TYPE_SIMPLE_TEXT = 102;
    /*发送图片*/
    public static final int TYPE_PHOTO = 103;
    //大表情
    public static final int TYPE_EMOIJ_BIG = 104;
    /*座位被禁言*/
    public static final int TYPE_SEAT_UN_SPEAK = 4;
    /*座位被关闭*/
    public static final int TYPE_SEAT_CLOSE = 5;
    /*座位被打开声音*/
    public static final int TYPE_SEAT_OPEN_MUSIC = 6;
    /*变身*/
    public static final int TYPE_MAGIC_CHANGE = 19;
    /*房间设置管理*/
    public static final int TYPE_SET_MANAGER = 10;
    /*红包消息*/
    public static final int TYPE_RED_BAG = 8;
    /*礼物消息*/
    public static final int TYPE_CHATROOM_GIFT = 140;
    /*全服礼物消息*/
    public static final int TYPE_CHATROOM_GIFT_ALL = 141;
}

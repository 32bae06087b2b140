package com.gallarix.zhujubase.network.apiconfig;

public interface GiftUrlConstant {
    String GET_GIFT_LIST = "gift/list";
    String POST_SEND_GIFT_TO_OTHER = "gift/send";
    String POST_SEND_PUNISH_TO_OTHER = "punish/card/send";
    /**
     * This is the only path in this interface with the "api/" prefix.
     */
    String POST_SEND_MY_CHAT_ROOM_COMBO_GIFT = "api/mychatRoom/sendGiftNew";
}

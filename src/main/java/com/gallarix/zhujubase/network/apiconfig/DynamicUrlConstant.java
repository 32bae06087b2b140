/*
 * Groups relative paths for moments, partner games, red packets, quick face games, sharing,
 * stores, room operations and partner types. Several strings also appear in other interfaces in
 * this package, and each interface keeps its own copy, so a changed path has to be edited in every
 * copy. Because interface fields are compile-time constants, callers copy the strings in when
 * compiled and must be rebuilt after a change.
 */
package com.gallarix.zhujubase.network.apiconfig;

public interface DynamicUrlConstant {
    /**
     * This string matches IndexUrlConstant.GET_INDEX_RECOMMEND, and moment/list below matches
     * IndexUrlConstant.INDEX_DYNAMIC_LIST.
     */
    String API_HOME_ACTIVITY_LIST = "home/activity/list";

    String GET_DYNAMIC_LIST = "moment/list";
    String GET_DYNAMIC_LIKE = "moment/like/create";
    String GET_DYNAMIC_UN_LIKE = "moment/like/cancel";
    String GET_DYNAMIC_ADD = "moment/create";
    String GET_DYNAMIC_DEL = "moment/delete";
    String GET_DYNAMIC_COMMENT_LIST = "moment/comment/list";
    String GET_DYNAMIC_DETAIL = "moment/detail";
    String GET_DYNAMIC_COMMENT_ADD = "moment/comment/create";
    /**
     * Shares moment/comment/create with GET_DYNAMIC_COMMENT_ADD, so both constants change together
     * only if both are edited.
     */
    String GET_DYNAMIC_COMMENT_ADD_SECOND = "moment/comment/create";
    String GET_DYNAMIC_REPORT = "report/create";

    String POST_GAME_CREATE = "partner/create";
    String POST_GAME_USER_LIST = "partner/participate/num";
    String POST_GAME_DETAIL = "partner/detail";

    String POST_GAME_PLAY_LIST = "game/play/payer/list";

    String POST_CHAT_ROOM_GAME = "game/content/send";
    String GET_CHAT_ROOM_GAME_INFO = "game/content/detail";

    String POST_GAME_ENTER_ROOM = "partner/pay/order";

    String API_OPEN_RED_PKG = "red/packet/receive";
    String API_RED_PKG_INFO = "red/packet/info";
    String POST_GAME_DETAIL_USER_NUM = "red/packet/user/num";
    String API_RED_PKG_GET_INFO = "red/packet/detail";
    String POST_LUCK_RED_PKG = "red/packet/random/send";
    String POST_EXCLUSIVE_RED_PKG = "red/packet/exclusive/send";

    String API_FACE_GAME_DETAIL = "quick/game/detail";
    String API_FACE_GAME_CREATE = "quick/game/create";
    String API_FACE_GAME_JOIN = "quick/game/join";
    String API_FACE_GAME_USER_LIST = "quick/game/user/list";
    String API_FACE_GAME_QUIT = "quick/game/user/quit";
    /**
     * This path is also held by MineUrlConfig.API_PUNISH_OPEN.
     */
    String API_FACE_GAME_GET_PUNISH = "quick/game/read/punishment/card";
    String API_FACE_GAME_PUT_PUNISH = "quick/game/send/custom/punishment/card";
    String API_CARD_CANDY_COIN = "quick/game/custom/card/candy/coin";

    String API_SHARE_FRIEND = "user/share/friend";
    String API_SHARE_ORDER_INFO = "mini/share/config";

    String API_SHARE_PLAT_INVITE_COUPON = "mine/coupon/platform/share";


    String API_STORE_DETAIL = "shop/room/list";
    String API_STORE_DETAIL_INFO = " shop/info/detail";

    String API_STORE_GET_NEW_USER_COUPON = " shop/info/detail";

    String API_STORE_NEW_USER_COUPON = " shop/info/detail";

    String API_STORE_LIST = "shop/list";


    String API_STORE_TAB_BANNER = "shop/banner/list";
    String API_STORE_CATEGORY = "shop/type/list";


    String API_OPERATE_QUERY_ROOM =  "room/operate/query/room";
    /**
     * The reorder, renew and pay-query paths all carry a v2 segment, and the pay query extends the
     * reorder path with /pay/query.
     */
    String API_OPERATE_RECORDER= "room/operate/reorder/v2";

    String API_OPERATE_RECORDER_ORDER_INFO = "room/operate/order/renew/v2";

    String API_OPERATE_RECORDER_PAY_QUERY = "room/operate/reorder/v2/pay/query";


    String API_OPERATE_OPEN_DOOR = "room/operate/open/lock";


    String API_STORE_ALBUM = "quick/game/custom/card/candy/coin";

    String API_PARTNER_TYPE_LIST = "partner/type/list";


}

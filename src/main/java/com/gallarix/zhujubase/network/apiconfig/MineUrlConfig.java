/*
 * Lists relative paths for wallet, balance, coupon purchase, activity cancel and quit, face
 * authentication, candy and balance recharge, punishment cards, orders, game history, cooperation
 * and share parameters. Most paths start at a resource name, but a few begin with api/, so the
 * prefixes are not uniform across the file. As interface fields, all are public static final
 * constants that callers copy in when compiled.
 */
package com.gallarix.zhujubase.network.apiconfig;

public interface MineUrlConfig {
    String API_WALLET = "wallet/mine";
    String API_WALLET_CONFIG = "wallet/open";
    String API_WALLET_LIST = "api/user/purse/listFlowRecords";
    String API_GET_FILTER_LIST = "api/user/purse/getFilterList";

    String API_WALLET_DETAIL = "wallet/transactions/detail";
    String API_WALLET_WITHDRAW = "wallet/withdraw";
    String API_WALLET_CANDY = "wallet/candy/particulars";
    String API_WALLET_INCOME = "wallet/income/particulars";
    String API_WALLET_INCOME_DETAIL = "wallet/income/detail";
    /** The transactions (资产明细) list, next to its detail API_WALLET_DETAIL. */
    String API_WALLET_TRANS = "wallet/transactions/particulars";

    String API_BALANCE_DETAIL_LIST = "platform/vip/balance/details/list";

    /**
     * Buying a group coupon is a create-order call followed by a payment query, the same
     * order-then-query pairing used below for balance recharge and face authentication.
     */
    String API_BUY_TUAN_COUPON_CREATE_ORDER = "group/coupon/buy/order";
    String API_BUY_TUAN_COUPON_SEARCH_ORDER = "group/coupon/pay/query";

    String API_CANCEL_ACTIVITY = "partner/cancel";

    String API_QUIT_ACTIVITY = "partner/quit";

    String API_USER_AUTH = "auth/personal/face";

    String API_USER_AUTH_RESULT = "auth/personal/face/result";

    String API_PAYMENT_LIST = "candy/buy/list";
    /**
     * Candy uses a list call plus an order call, while balance recharge pairs its order call with
     * a result query.
     */
    String API_PAYMENT_CANDY_ORDER = "candy/recharge/order";

    String API_PAYMENT_BALANCE_RECHARGE_ORDER = "platform/vip/balance/recharge/order";
    String API_PAYMENT_BALANCE_RECHARGE_QUERY = "platform/vip/balance/recharge/query/result";

    String API_PUNISH_LIST = "punish/card/list";

    String API_PUNISH_SHARK = "punish/card/shake";

    /**
     * Same string as DynamicUrlConstant.API_FACE_GAME_GET_PUNISH; each copy must be edited on its
     * own.
     */
    String API_PUNISH_OPEN = "quick/game/read/punishment/card";

    String API_ORDER_LIST = "space/order/list";

    /**
     * Detail and cancel use v2 paths, while the list and close paths have no version segment.
     */
    String API_ORDER_DETAIL = "space/order/detail/v2";

    String API_ORDER_CANCEL = "space/order/cancel/v2";

    String API_ORDER_END = "space/order/close";

    String API_GAME_HISTORY_FACE = "game/history/face/list";

    String API_MESSAGE_CONTENT = "api/user/relation/messageContent";


    String API_JOIN_US_INFO = "cooperation/add";

    String API_USER_SHARE_PARAMS = "user/share/mini/params";


}

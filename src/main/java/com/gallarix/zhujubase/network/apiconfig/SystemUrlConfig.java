/*
 * Keeps relative paths for system configuration, country and language lists, recharge options, the
 * Alibaba Cloud OSS token, coupons, payment result queries and store room reservations, as
 * implicitly public static final constants.
 */
package com.gallarix.zhujubase.network.apiconfig;

public interface SystemUrlConfig {
    String API_SYSTEM_GET_SYS_CONFIG = "api/sys/getSysConfig";
    String API_SYSTEM_LOAD_APP_SYS_CONFIG = "api/sys/loadAppSysConfig";
    String API_GET_APP_NATIONAL_LIST = "api/sys/listOfCountries";
    String API_GET_APP_LANGUAGE_LIST = "api/sys/listOfLanguage";
    String API_GET_APP_RECHARGE_LIST = "platform/vip/balance/recharge/list";

    String API_GET_ALI_OSS = "alioss/token";

    String API_MINE_COUPON = "mine/coupon/list";

    String API_PAY_QUERY = "pay/query/result";


    String API_STORE_COUPON_LIST = "group/coupon/list";
    String API_STORE_COUPON_SELECT = " mine/coupon/select";
    /**
     * The reservation order and its payment query both end in v2 and are used as an
     * order-then-query pair.
     */
    String API_STORE_RESERVE_ORDER = "room/reserve/order/v2";
    String API_STORE_RESERVE_ORDER_QUERY = "room/reserve/room/reserve/pay/query/v2";
    String API_STORE_RESERVE_PAGE = "room/reserve/page";
}

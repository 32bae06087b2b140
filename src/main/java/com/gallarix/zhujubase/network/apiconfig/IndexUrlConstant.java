package com.gallarix.zhujubase.network.apiconfig;

/**
 * INDEX_DYNAMIC_LIST and GET_INDEX_RECOMMEND repeat paths that are also declared in
 * DynamicUrlConstant.
 */
public interface IndexUrlConstant {
    String INDEX_DYNAMIC_LIST = "moment/list";
    String INDEX_GAME_LIST = "partner/list";
    String GET_INDEX_RECOMMEND = "home/activity/list";
    String GET_INDEX_FOLLOW = "home/follow/list";
    String GET_INDEX_DYNAMIC = "home/moment/list";
    String INDEX_NEW_USER_COUPON = "home/coupon/pop/tips";
    String POST_SEARCH_USER = "user/friend/search/friend/list";
}

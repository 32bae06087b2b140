/*
 * Holds the relative request paths, with no host and no leading slash, for login, verification
 * codes, profiles, follows, phone binding, bank details, reports, version checks, account
 * cancellation and push binding. Fields of an interface are implicitly public, static and final,
 * so each value is a compile-time constant: code that reads it copies the string in when compiled,
 * and changing a value means recompiling its users.
 */
package com.gallarix.zhujubase.network.apiconfig;

public interface AccountUrlConstant {
    String POST_PWD_LOGIN = "login";
    String GET_LOGIN_VERIFY_CODE = "login/code";
    /**
     * The names here do not follow the path order: logging in with a code posts to code/login,
     * while requesting that code uses login/code, so check the string and not the name when wiring
     * a call.
     */
    String POST_OTHER_LOGIN = "code/login";
    String POST_ONE_KEY_LOGIN = "fast/login";
    String POST_WX_LOGIN = "wechat/login";
    String GET_RONG_INFO = "profile/rong/info";
    String GET_COUNTRY_OR_ZONE_CODE = "api/app/areacode";
    String API_USER_MODIFY_PWD = "api/set/modifyPwd";

    String API_MINE_EDIT_USER_INFO_REGISTER = "user/upload/info";
    String API_MINE_EDIT_USER_INFO = "user/profile/edit";
    String GET_USER_LOAD_USER_PROFILE_LIST = "user/info/query/list";
    String POST_FOLLOW_OR_FOLLOW_USER = "user/friend/follow/create";
    String POST_FOLLOW_OR_UN_FOLLOW_USER = "user/friend/follow/delete";
    /**
     * API_MINE_GET_FULL_INFO_PARTS and API_MINE_GET_OTHER_INFO hold the same string, so editing
     * one leaves the other on the old path.
     */
    String API_MINE_GET_FULL_INFO_PARTS = "user/profile/info";
    String API_MINE_GET_OTHER_INFO = "user/profile/info";
    String API_USER_CANCEL_BLACK = "user/chat/blacklist/setting";
    String API_USER_FANS_LIST = "user/friend/fans/list";
    String API_USER_FOLLOW_LIST = "user/friend/follow/list";
    String GET_BIND_PHONE_VERIFY_CODE = "user/get/phone/code";
    String POST_BIND_PHONE = "user/bind/phone";
    String API_USER_GOOD_FRIEND_LIST = "user/friend/list";
    String API_USER_GROUP_FRIEND_LIST = "group/invite/friend/list";
    /**
     * The phone update and its code request differ only by the trailing /code segment, as the bank
     * update pair below does.
     */
    String GET_ACCOUNT_PHONE_UPDATE = "account/phone/update";
    String GET_ACCOUNT_PHONE_UPDATE_CODE = "account/phone/update/code";
    String GET_GROUP_LOAD_GROUP_PROFILE_LIST = "group/mine/info";
    String API_NEW_VERSION = "version";

    String API_BANK_UPDATE = "bank/update";
    String API_BANK_UPDATE_CODE = "bank/update/code";
    String API_REPORT_USER = "user/report";

    String API_USER_LOGOFF = "cancel/account";
    String API_BIND_PUSH = "push/device/update";
}

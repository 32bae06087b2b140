/*
 * Issues the home-page requests: user search, the home feed, moment and partner lists, one user's
 * activity list, and the new-user coupon tip. Each method builds or takes a JSONObject, converts
 * it with getRequestBody and passes the resulting Observable, the caller's Observer and a path
 * string to toSubscribe2Filter. getUserGameList is the only method that goes through the dynamic
 * service instead of the index service.
 */
package com.gallarix.zhujubase.network.biz;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.network.NetLayer;

import okhttp3.RequestBody;

import rx.Observer;

/**
 * 首页相关
 */
public class IndexModule extends BaseModule {

    /**
     * 搜索用户
     */
    public void searchUser(String key, int page, int size, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("current", page);
        jsonObject.put("pageSize", size);
        // The search term goes out under nickName, next to the usual current and pageSize paging
        // keys.
        jsonObject.put("nickName", key);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getIndexService().searchUser(requestBody), observer, "user/friend/search/friend/list");
    }

    /**
     * 首页视频流：按类型、城市和位置
     */
    public void getIndexUserList(int filterType, String cityCode, String lat, String lng, int page, int size, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("filterType", filterType);
        // cityCode, lat and lng are put exactly as given, with no parsing or range check on the
        // coordinates.
        jsonObject.put("cityCode", cityCode);
        jsonObject.put("lat", lat);
        jsonObject.put("lng", lng);
        jsonObject.put("current", page);
        jsonObject.put("pageSize", size);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getIndexService().getIndexUserList(requestBody), observer, "home/activity/list");
    }

    /**
     * 首页视频流：某个用户的动态，从 momentId 那条开始（唯一的调用方传 userId、dynamicId）
     */
    public void getIndexUserList(String userId, String momentId, int page, int size, Observer observer) {
        // This overload shares its service method and path string with the filter-based one, so
        // the two requests differ only in the keys they carry.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("momentId", momentId);
        jsonObject.put("current", page);
        jsonObject.put("pageSize", size);
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getIndexService().getIndexUserList(requestBody), observer, "home/activity/list");
    }

    /**
     * 动态列表
     */
    public void getDynamicList(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getIndexService().getDynamicList(requestBody), observer, "moment/list");
    }

    /**
     * 发起的开黑列表
     */
    public void getPartnerList(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getIndexService().getPartnerList(requestBody), observer, "partner/list");
    }
    /**
     * 某个用户的活动列表
     */
    public void getUserGameList(String userId, int page, int size, Observer observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("current", page);
        jsonObject.put("pageSize", size);
        RequestBody requestBody = getRequestBody(jsonObject);
        // Posts to the same dynamic-service method as DynamicModule.activityList, adding userId to
        // the paging keys.
        toSubscribe2Filter(NetLayer.getInstance().getDynamicService().activityList(requestBody), observer, "partner/list");
    }

    /**
     * 首页新人优惠卷接口
     */
    public void getNewUserCoupon(Observer observer) {
        // An empty JSONObject still produces a request body, because the service method requires
        // one.
        RequestBody requestBody = getRequestBody(new JSONObject());
        toSubscribe2Filter(NetLayer.getInstance().getIndexService().getNewUserCoupon(requestBody), observer, "home/coupon/pop/tips");
    }

}

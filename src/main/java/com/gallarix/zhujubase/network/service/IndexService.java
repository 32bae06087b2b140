package com.gallarix.zhujubase.network.service;

import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicBaseBean;
import com.gallarix.zhujubase.network.entity.game.PartnerBaseBean;
import com.gallarix.zhujubase.network.entity.home.CouponTipInfo;
import com.gallarix.zhujubase.network.entity.home.IndexBaseBean;
import com.gallarix.zhujubase.network.entity.mine.FriendBaseBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 首页相关
 */
public interface IndexService {
    /**
     * 获取首页列表
     */
    @POST("home/activity/list")
    Observable<HttpResponse<IndexBaseBean>> getIndexUserList(@Body RequestBody params);

    /**
     * 获取首页的关注列表
     */
    @POST("home/follow/list")
    Observable<HttpResponse<IndexBaseBean>> getIndexFollowList(@Body RequestBody params);

    /**
     * 获取首页的动态列表
     */
    @POST("home/moment/list")
    Observable<HttpResponse<IndexBaseBean>> getIndexDynamicList(@Body RequestBody params);

    /**
     * 获取新手引导的优惠券
     */
    @POST("home/coupon/pop/tips")
    Observable<HttpResponse<CouponTipInfo>> getNewUserCoupon(@Body RequestBody params);

    /**
     * 获取房间信息列表
     */
    @POST("partner/list")
    Observable<HttpResponse<PartnerBaseBean>> getPartnerList(@Body RequestBody params);

    /**
     *  获取首页搜索的动态
     */
    @POST("moment/list")
    Observable<HttpResponse<DynamicBaseBean>> getDynamicList(@Body RequestBody params);

    /**
     * 获取首页搜索的用户
     */
    @POST("user/friend/search/friend/list")
    Observable<HttpResponse<FriendBaseBean>> searchUser(@Body RequestBody params);

}

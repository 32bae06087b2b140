/*
 * Declares Retrofit endpoints for app-wide settings, country and language lists, room reservation
 * ordering, object-storage upload credentials, balance recharge options and coupon lists. Each
 * call returns an RxJava Observable of HttpResponse and runs only when subscribed. The four
 * configuration and list lookups are parameterless GETs, and the rest are POSTs whose RequestBody
 * the caller builds.
 */
package com.gallarix.zhujubase.network.service;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.network.entity.goods.RechargeBaseBean;
import com.gallarix.zhujubase.network.entity.store.CouponBaseInfo;
import com.gallarix.zhujubase.network.entity.store.OperateRecorderPayInfo;
import com.gallarix.zhujubase.network.entity.store.StoreReserveInfo;
import com.gallarix.zhujubase.network.entity.store.StoreScheduledDefaultConfig;
import com.gallarix.zhujubase.network.entity.sysConfig.AliOSSCredentialBean;
import com.gallarix.zhujubase.network.entity.sysConfig.CountryBean;
import com.gallarix.zhujubase.network.entity.sysConfig.SystemConfigBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * getSysConfig returns a typed SystemConfigBean, while loadAppSysConfig returns a fastjson
 * JSONObject, so keys read from the latter are not checked at compile time. The country and
 * language lists share CountryBean. The reservation order, its pay query and the general
 * getPayQuery all map to OperateRecorderPayInfo, so one result type serves both order creation and
 * result lookups. getStoreCouponList and mineCouponList likewise share CouponBaseInfo.
 */
public interface SystemService {

    /**
     * sys/getSysConfig
     * app系统配置
     */
    @GET("api/sys/getSysConfig")
    Observable<HttpResponse<SystemConfigBean>> getSysConfig();


    /**
     * 系统参数
     */
    @GET("api/sys/loadAppSysConfig")
    Observable<HttpResponse<JSONObject>> loadAppSysConfig();

    /**
     * select country
     */
    @GET("api/sys/listOfCountries")
    Observable<HttpResponse<List<CountryBean>>> getNationalList();

    /**
     * get language
     */
    @GET("api/sys/listOfLanguage")
    Observable<HttpResponse<List<CountryBean>>> getLanguageList();


    /**
     * 预约/房间预约列表
     */
    @POST("room/reserve/page")
    Observable<HttpResponse<StoreReserveInfo>> getReservePage(@Body RequestBody body);


    /**
     * 预约/房间预约下单接口
     */
    @POST("room/reserve/order/v2")
    Observable<HttpResponse<OperateRecorderPayInfo>> getReserveOrder(@Body RequestBody body);


    /**
     * 预约/房间预约订单查询接口
     */
    @POST("room/reserve/room/reserve/pay/query/v2")
    Observable<HttpResponse<OperateRecorderPayInfo>> getReserveOrderQuery(@Body RequestBody body);

    /**
     * 阿里云OSS/sts临时签名
     */
    @POST("alioss/token")
    Observable<HttpResponse<AliOSSCredentialBean>> getAliSign(@Body RequestBody body);

    /**
     * 会员中心/充值金额列表接口
     * @param body platformId：空
     *  res:rechargeBaseBean
     */
    @POST("platform/vip/balance/recharge/list")
    Observable<HttpResponse<RechargeBaseBean>> getBalanceRechargeList(@Body RequestBody body);


    /**
     * 团购/优惠券分页列表
     * @return CouponBaseInfo
     */
    @POST("group/coupon/list")
    Observable<HttpResponse<CouponBaseInfo>> getStoreCouponList(@Body RequestBody body);

    /**
     * 支付订单查询
     * @param body (查询信息)
     */
    @POST("pay/query/result")
    Observable<HttpResponse<OperateRecorderPayInfo>> getPayQuery(@Body RequestBody body);


    /**
     * 我的优惠券/取当前用户优惠券列表
     */
    @POST("mine/coupon/list")
    Observable<HttpResponse<CouponBaseInfo>> mineCouponList(@Body RequestBody body);


    /**
     *  预约/优惠券查询接口
     */
    @POST(" mine/coupon/select")
    Observable<HttpResponse<StoreScheduledDefaultConfig>> storeCouponSelect(@Body RequestBody body);
}

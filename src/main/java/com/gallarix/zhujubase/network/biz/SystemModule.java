/*
 * Sends system and booking requests: object-storage signing, startup config, country and language
 * lists, recharge and group-coupon lists, coupon selection, room reservation and payment-result
 * checks. Each method gets an Observable from the system service of the NetLayer singleton and
 * passes it, with the caller's Observer and an endpoint path string, to toSubscribe2Filter from
 * BaseModule. Apart from getAliSign, every method that posts a body forwards a JSONObject built by
 * the caller, so the keys each endpoint needs are set outside this class.
 */
package com.gallarix.zhujubase.network.biz;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.network.NetLayer;

import rx.Observable;
import rx.Observer;

/**
 * Declares no fields, so its methods share no state and can run in any order.
 */
public class SystemModule extends BaseModule {

    /**
     * 获取阿里oss签名.
     *
     * @param observer
     */
    public void getAliSign(Observer observer) {
        // getAliSign builds its own empty JSONObject, so the posted body has no keys.
        JSONObject jo = new JSONObject();
        Observable observable = NetLayer.getInstance().getSystemService().getAliSign(getRequestBody(jo));

        toSubscribe2Filter(observable, observer, "alioss/token");
    }

    /**
     * 启动页app配置信息.
     *
     * @param observer
     */
    public void loadAppSysConfig(Observer observer) {
        // No body: startup config, and the country and language lists below, are fetched with bare
        // service calls.
        Observable observable = NetLayer.getInstance().getSystemService().loadAppSysConfig();

        toSubscribe2Filter(observable, observer, "api/sys/loadAppSysConfig");
    }


    /**
     * 获取国家列表
     */
    public void getNationalList(Observer observer) {
        Observable observable = NetLayer.getInstance().getSystemService().getNationalList();
        toSubscribe2Filter(observable, observer, "api/sys/listOfCountries");
    }

    /**
     * 获取语言列表
     */
    public void getLanguageList(Observer observer) {
        Observable observable = NetLayer.getInstance().getSystemService().getLanguageList();
        toSubscribe2Filter(observable, observer, "api/sys/listOfLanguage");

    }

    /**
     * 获取锦鲤钱包充值列表
     *
     * @param observer
     */
    public void getRechargeList(JSONObject jo, Observer observer) {
        // jo comes from the caller and is posted as is; the keys the recharge list needs are set
        // outside this class.
        Observable observable = NetLayer.getInstance().getSystemService().getBalanceRechargeList(getRequestBody(jo));

        toSubscribe2Filter(observable, observer, "platform/vip/balance/recharge/list");
    }

    /**
     * 获取团购卡列表
     *
     * @param observer
     */
    public void getStoreCouponList(JSONObject jo, Observer observer) {
        Observable observable = NetLayer.getInstance().getSystemService().getStoreCouponList(getRequestBody(jo));

        toSubscribe2Filter(observable, observer, "group/coupon/list");
    }

    /**
     * 获取我的团购卡列表
     *
     * @param observer
     */
    public void getMineCoupon(JSONObject jo, Observer observer) {
        Observable observable = NetLayer.getInstance().getSystemService().mineCouponList(getRequestBody(jo));

        toSubscribe2Filter(observable, observer, "mine/coupon/list");
    }


    /**
     * 选择我的团购卡
     */
    public void storeCouponSelect(JSONObject jo, Observer observer) {
        Observable observable = NetLayer.getInstance().getSystemService().storeCouponSelect(getRequestBody(jo));

        toSubscribe2Filter(observable, observer, " mine/coupon/select");
    }

    /**
     * 预定弹窗
     */
    public void getReservePage(JSONObject jo, Observer observer) {
        Observable observable = NetLayer.getInstance().getSystemService().getReservePage(getRequestBody(jo));

        toSubscribe2Filter(observable, observer, "room/reserve/page");
    }

    /**
     * 提交预定 - 创建预定订单
     */
    public void getReserveOrder(JSONObject jo, Observer observer) {
        // Order creation here and the payment check in getReserveOrderQuery each forward a body
        // built by the caller; nothing links them in this class, so the caller must carry any
        // order data from one to the other.
        Observable observable = NetLayer.getInstance().getSystemService().getReserveOrder(getRequestBody(jo));

        toSubscribe2Filter(observable, observer, "room/reserve/order/v2");
    }

    /**
     * 提交预定 - 确定支付
     */
    public void getReserveOrderQuery(JSONObject jo, Observer observer) {
        Observable observable = NetLayer.getInstance().getSystemService().getReserveOrderQuery(getRequestBody(jo));

        toSubscribe2Filter(observable, observer, "room/reserve/room/reserve/pay/query/v2");
    }


    /**
     * 查询支付结果
     */
    public void getPayQuery(JSONObject jo, Observer observer) {
        // A general payment-result check; like the rest, it adds nothing to the caller's jo.
        Observable observable = NetLayer.getInstance().getSystemService().getPayQuery(getRequestBody(jo));

        toSubscribe2Filter(observable, observer, "pay/query/result");
    }


}

/*
 * Declares the HTTP endpoints for the wallet, order center, payment, punishment-card game, sharing
 * and cooperation screens as a Retrofit interface, so it holds no state and Retrofit builds the
 * implementation that sends the calls. Every method returns an RxJava Observable of HttpResponse
 * wrapping the expected entity, and the request goes out only once that Observable is subscribed.
 * GET methods put their arguments in the query string, while most POST methods take a ready-made
 * okhttp RequestBody, leaving field names and encoding to the caller; the Javadoc tags name the
 * fields each body is meant to carry. Paths have no leading slash, so they resolve against the
 * base URL of the Retrofit instance that creates this service.
 */
package com.gallarix.zhujubase.network.service;

import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.network.entity.ShareParamsInfo;
import com.gallarix.zhujubase.network.entity.game.GameBaseBean;
import com.gallarix.zhujubase.network.entity.game.GamePunishListBase;
import com.gallarix.zhujubase.network.entity.game.GamePunishPriceBean;
import com.gallarix.zhujubase.network.entity.goods.RechargeBaseBean;
import com.gallarix.zhujubase.network.entity.goods.WeChatPayBean;
import com.gallarix.zhujubase.network.entity.mine.OpenInfoBean;
import com.gallarix.zhujubase.network.entity.mine.wallet.OrderBaseBean;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBaseBean;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletConfigBean;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletDetialList;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletScreenEntry;
import com.gallarix.zhujubase.network.entity.store.BalanceBaseInfo;
import com.gallarix.zhujubase.network.entity.store.OperateRecorderPayInfo;
import com.gallarix.zhujubase.network.entity.store.TuanCreateOrderInfo;
import com.gallarix.zhujubase.network.entity.user.OrderBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Several endpoints share a response type: the income, transaction and candy lists all map to
 * WalletBaseBean; the income, transaction and order details all map to OrderBean; and the
 * balance-recharge order, its result query and the coupon pay query all map to
 * OperateRecorderPayInfo. Methods typed HttpResponse<Object> have no modeled payload, so callers
 * of messageContent, cancelOrder, endOrder, cancelActivity, quitActivity and joinUsInfoSubmit get
 * any returned data untyped. The flow-record list pages through page and size query parameters,
 * while orderList expects the same two values inside its body.
 */
public interface MineService {

    /**
     * wallet
     * 我的钱包-钱包信息
     */
    @GET("wallet/mine")
    Observable<HttpResponse<WalletBean>> wallet(@Query("isHeartNum") boolean isHeartNum);
       /**
        * Uses the same path as the GET above but is sent as a POST with no parameters. Java tells
        * the two apart only by argument count: wallet() issues this POST, and wallet(flag) issues
        * the GET with isHeartNum in the query.
        */
       @POST("wallet/mine")
    Observable<HttpResponse<WalletBean>> wallet();

    /**
     * Sends a withdrawal request whose body the caller builds in full. The reply is parsed as a
     * WalletBaseBean, the same wrapper the income, transaction and candy list endpoints return.
     */
    @POST("wallet/withdraw")
    Observable<HttpResponse<WalletBaseBean>> withDraw(@Body RequestBody body);

    /**
     * 我的钱包/筛选条件列表
     */
    @GET("api/user/purse/getFilterList")
    Observable<HttpResponse<List<WalletScreenEntry>>> getFilterList(@Query("assetsType") int assetsType);

    /**
     * 我的钱包/流水记录
     */
    @GET("api/user/purse/listFlowRecords")
    Observable<HttpResponse<List<WalletDetialList>>> walletList(@Query("filterId") String filterId,
            @Query("assetsType") int assetsType, @Query("page") int page, @Query("size") int size);

    /**
     * wallet/income/particulars
     * 赚糖纪录/赚糖纪录
     * @param body filterId, assetsType
     * @return walletBaseBean
     */
    @POST("wallet/income/particulars")
    Observable<HttpResponse<WalletBaseBean>> walletIncome(@Body RequestBody body);

    /**
     * wallet/transactions/particulars
     * 资产明细
     * @param body filterId, assetsType
     * @return walletBaseBean
     */
    @POST("wallet/transactions/particulars")
    Observable<HttpResponse<WalletBaseBean>> walletTrans(@Body RequestBody body);

    /**
     * wallet/candy/particulars
     * 赚糖纪录/赚糖红包
     * @param body filterId, assetsType
     * @return walletBaseBean
     */
    @POST("wallet/candy/particulars")
    Observable<HttpResponse<WalletBaseBean>> walletCandy(@Body RequestBody body);

    /**
     * wallet/open
     * 钱包设置/获取钱包开启信息
     * "crashFaceSwitchState": true,  //启动验脸  T开 F关
     *         "crashFacePrice": 1.00, 	  //验脸价格
     *         "crashSwitchState": true,  //启动提现 T开 F关
     *         "crashLowPrice": 123.00,//提现最低额度
     * @return walletConfigBean
     */
    @POST("wallet/open")
    Observable<HttpResponse<WalletConfigBean>> walletConfig();

    /**
     *wallet/income/detail
     * 赚糖纪录/明细
     * @return orderBean
     */
    @POST("wallet/income/detail")
    Observable<HttpResponse<OrderBean>> getIncomeDetail(@Body RequestBody body);

    /**
     * wallet/transactions/detail
     * 赚糖纪录/明细
     * @return orderBean
     */
    @POST("wallet/transactions/detail")
    Observable<HttpResponse<OrderBean>> getWalletDetail(@Body RequestBody body);

    /**
     * auth/personal/face
     * 用户实名认证/用户认证
     */
    @POST("auth/personal/face")
    Observable<HttpResponse<WalletConfigBean>> userAuth(@Body RequestBody body);

    /**
     *  auth/personal/face/result
     * 验证方法/验证方法
     */
    @POST("auth/personal/face/result")
    Observable<HttpResponse<OpenInfoBean>> getESignResult(@Body RequestBody body);


    /**
     * 销账明细/历史记录/获取面对面详情列表
     */
    @POST("game/history/face/list")
    Observable<HttpResponse<GameBaseBean>> getFaceToFaceHistoryList(@Body RequestBody body);

    /**
     * 礼物价格获取接口/获取礼物价格
     */
    @POST("quick/game/read/punishment/card")
    Observable<HttpResponse<GamePunishPriceBean>> openPunishCard(@Body RequestBody body);


    /**
     * 惩罚牌列表/惩罚牌列表
     */
    @POST("punish/card/list")
    Observable<HttpResponse<GamePunishListBase>> punishList();


    /**
     * 惩罚牌随机接口/惩罚牌随机方案
     */
    @POST("punish/card/shake")
    Observable<HttpResponse<GamePunishPriceBean>> punishShark(@Body RequestBody body);

    /**
     * 获取短信透传内容
     * @param body 用户ID
     */
    @POST("api/user/relation/messageContent")
    Observable<HttpResponse<Object>> messageContent(@Body RequestBody body);


    /**
     * space/order/list
     * 订单中心/订单列表
     * @param body page size
     */
    @POST("space/order/list")
    Observable<HttpResponse<OrderBaseBean>> orderList(@Body RequestBody body);

    /**
     * space/order/detail/v2
     * 订单中心/订单详情
     * @param body orderId
     */
    @POST("space/order/detail/v2")
    Observable<HttpResponse<OrderBean>> getOrderDetail(@Body RequestBody body);

    /**
     * space/order/cancel/v2
     * 订单中心/取消订单
     * @param body orderId
     */
    @POST("space/order/cancel/v2")
    Observable<HttpResponse<Object>> cancelOrder(@Body RequestBody body);


    /**
     * space/order/close
     * 订单中心/结束订单
     * @param body orderId
     */
     @POST("space/order/close")
    Observable<HttpResponse<Object>> endOrder(@Body RequestBody body);

     /**
     * user/share/mini/params
     * 获取分享小程序参数信息
     */
    @POST("user/share/mini/params")
    Observable<HttpResponse<ShareParamsInfo>> shareParams(@Body RequestBody body);

    /**
     * partner/cancel
     * 分享有奖活动/取消活动
     */
     @POST("partner/cancel")
    Observable<HttpResponse<Object>> cancelActivity(@Body RequestBody body);

    /**
     * partner/quit
     * 分享有奖活动/退出活动
     */
    @POST("partner/quit")
    Observable<HttpResponse<Object>> quitActivity(@Body RequestBody body);

    /**
     * cooperation/add
     * 客服中心/合作信息提交
     */
    @POST("cooperation/add")
    Observable<HttpResponse<Object>> joinUsInfoSubmit(@Body RequestBody body);


    /**
     * 会员中心/余额充值-currencyType：0微信支付
     *
     * @param body currencyType：0微信支付  payType：1消耗剩余金额
     * @return operateRecorderPayInfo
     */
    @POST("platform/vip/balance/recharge/order")
    Observable<HttpResponse<OperateRecorderPayInfo>> createBalancePayOrder(@Body RequestBody body);

    /**
     * 糖果商城/取充值回调
     *
     * @return operateRecorderPayInfo
     */
    @POST("platform/vip/balance/recharge/query/result")
    Observable<HttpResponse<OperateRecorderPayInfo>> createBalancePayQuery(@Body RequestBody body);


    /**
     * 团购/优惠券购买生成订单-无支付金额
     *
     * @return tuanCreateOrderInfo
     */
    @POST("group/coupon/buy/order")
    Observable<HttpResponse<TuanCreateOrderInfo>> buyTuanCouponCreateOrder(@Body RequestBody body);


    /**
     * 团购/优惠券支付查询
     */
    @POST("group/coupon/pay/query")
    Observable<HttpResponse<OperateRecorderPayInfo>> couponPayQuery(@Body RequestBody body);


    /**
     * 取消预定确认/余额明细
     *
     * @return BalanceBaseInfo
     */
    @POST("platform/vip/balance/details/list")
    Observable<HttpResponse<BalanceBaseInfo>> getBalanceDetailList(@Body RequestBody body);


    /**
     * 糖果商城/生成支付订单
     */
    @POST("candy/recharge/order")
    Observable<HttpResponse<WeChatPayBean>> createCandyOrder(@Body RequestBody body);

    /**
     * 糖果商城/糖果商品套餐列表
     * @return RechargeBaseBean
     */
    @POST("candy/buy/list")
    Observable<HttpResponse<RechargeBaseBean>> getPaymentList(@Body RequestBody body);
}

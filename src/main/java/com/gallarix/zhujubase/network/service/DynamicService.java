package com.gallarix.zhujubase.network.service;

import com.gallarix.zhujubase.network.entity.game.GameBaseBean;
import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicBaseBean;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicListBean;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicMsgBaseBean;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicMsgBean;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicMsgChildBean;
import com.gallarix.zhujubase.network.entity.dynamic.RedPkgDetailBean;
import com.gallarix.zhujubase.network.entity.game.ChatRoomGameInfo;
import com.gallarix.zhujubase.network.entity.game.GameCreateBean;
import com.gallarix.zhujubase.network.entity.game.GameDetailBean;
import com.gallarix.zhujubase.network.entity.game.GameFaceInfoBean;
import com.gallarix.zhujubase.network.entity.game.GameFaceUserListInfo;
import com.gallarix.zhujubase.network.entity.game.GamePunishAddInfo;
import com.gallarix.zhujubase.network.entity.game.GamePunishPriceBean;
import com.gallarix.zhujubase.network.entity.game.PunishCardCandyInfo;
import com.gallarix.zhujubase.network.entity.store.IndexHomeListInfo;
import com.gallarix.zhujubase.network.entity.store.OperateRecorderPayInfo;
import com.gallarix.zhujubase.network.entity.store.StoreCategoryBase;
import com.gallarix.zhujubase.network.entity.store.StoreDetailInfo;
import com.gallarix.zhujubase.network.entity.store.StoreOpenDoorTimeBaseInfo;
import com.gallarix.zhujubase.network.entity.store.StoreReserveInfo;
import com.gallarix.zhujubase.network.entity.user.ShareInviteCoupon;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 动态业务相关
 */
public interface DynamicService {
    /**
     * 获取动态列表
     */
    @POST("moment/list")
    Observable<HttpResponse<DynamicBaseBean>> dynamicList(@Body RequestBody body);

    /**
     * 获取动态详情
     */
    @POST("moment/detail")
    Observable<HttpResponse<DynamicListBean>> dynamicDetail(@Body RequestBody body);

    /**
     *  发布动态
     */
    @POST("moment/create")
    Observable<HttpResponse<Object>> dynamicAdd(@Body RequestBody body);

    /**
     * 删除动态
     */
    @POST("moment/delete")
    Observable<HttpResponse<Object>> dynamicDel(@Body RequestBody body);

    /**
     * 动态点赞
     */
    @POST("moment/like/create")
    Observable<HttpResponse<Object>> dynamicLike(@Body RequestBody body);

    /**
     * 取消点赞
     */
    @POST("moment/like/cancel")
    Observable<HttpResponse<Object>> dynamicUnLike(@Body RequestBody body);

    /**
     * 获取评论列表
     */
    @POST("moment/comment/list")
    Observable<HttpResponse<DynamicMsgBaseBean>> dynamicCommentList(@Body RequestBody body);

    /**
     * 添加评论(一级评论)
     */
    @POST("moment/comment/create")
    Observable<HttpResponse<DynamicMsgBean>> dynamicCommentAdd(@Body RequestBody body);

    /**
     * 添加评论(评论回复 二级评论)
     */
    @POST("moment/comment/create")
    Observable<HttpResponse<DynamicMsgChildBean>> dynamicCommentReply(@Body RequestBody body);

    /**
     * 举报
     */
    @POST("report/create")
    Observable<HttpResponse<Object>> dynamicReport(@Body RequestBody body);

    /**
     * 创建房间
     */
    @POST("partner/create")
    Observable<HttpResponse<Object>> createGame(@Body RequestBody body);

    /**
     * 创建时付费
     */
    @POST("partner/pay/order")
    Observable<HttpResponse<OperateRecorderPayInfo>> enterRoom(@Body RequestBody body);

    /**
     * 获取游戏等相关信息
     */
    @POST("partner/detail")
    Observable<HttpResponse<GameDetailBean>> getGameDetail(@Body RequestBody body);

    /**
     * 获取游戏的参见用户列表
     */
    @POST("partner/participate/num")
    Observable<HttpResponse<GameDetailBean>> getGameUserList(@Body RequestBody body);

    /**
     * 获取游戏的参见用户列表
     */
    @POST("game/play/payer/list")
    Observable<HttpResponse<GameDetailBean>> getGamePlayUser(@Body RequestBody body);

    /**
     * 获取红包相关的用户数量
     */
    @POST("red/packet/user/num")
    Observable<HttpResponse<GameDetailBean>> getGameUserNum(@Body RequestBody body);

    // ----------------------------------------------商城相关-----------------------------------------------------------

    /**
     * 获取房间的 类型列表
     */
    @POST("partner/type/list")
    Observable<HttpResponse<StoreCategoryBase>> getPartnerTypeList(@Body RequestBody body);


    /**
     * 获取商城的类型列表
     */
    @POST("shop/type/list")
    Observable<HttpResponse<StoreCategoryBase>> getStoreCategory(@Body RequestBody body);

    /**
     * 获取商城列表
     */
    @POST("shop/list")
    Observable<HttpResponse<StoreCategoryBase>> getStoreList(@Body RequestBody body);

    /**
     * 获取商城列表上方轮播
     */
    @POST("shop/banner/list")
    Observable<HttpResponse<StoreCategoryBase>> getStoreTabBanner(@Body RequestBody body);


    /**
     * 获取商城的详情列表
     */
    @POST("shop/room/list")
    Observable<HttpResponse<StoreDetailInfo>> getStoreDetail(@Body RequestBody body);


    /**
     * 获取商城的详情describe
     */
    @POST(" shop/info/detail")
    Observable<HttpResponse<StoreDetailInfo>> getStoreDetailInfo(@Body RequestBody body);

    /**
     * 获取房间的ai回答
     */
    @POST("game/content/detail")
    Observable<HttpResponse<ChatRoomGameInfo>> getChatRoomGameInfo(@Body RequestBody body);

    /**
     * 发送房间的ai回答
     */
    @POST("game/content/send")
    Observable<HttpResponse<Object>> sendChatRoomGame(@Body RequestBody body);

    /**
     * 分享朋友圈
     */
    @POST("user/share/friend")
    Observable<HttpResponse<Object>> shareFriend(@Body RequestBody body);

    /**
     *  获取分享平台的订单
     */
    @POST("mine/coupon/platform/share")
    Observable<HttpResponse<ShareInviteCoupon>> sharePlatInviteCoupon(@Body RequestBody body);

    /**
     *  获取房间小程序分享的内容
     */
    @POST("mini/share/config")
    Observable<HttpResponse<ShareInviteCoupon>> shareOrderInfo(@Body RequestBody body);

    /**
     *  预约小助手的获取当前用户是否已经开通权限
     */
    @POST("room/operate/reorder/v2/pay/query")
    Observable<HttpResponse<OperateRecorderPayInfo>> operateRecorderPayQuery(@Body RequestBody body);

    /**
     *  新的开通权限接口 预约小助手
     */
    @POST("room/operate/reorder/v2")
    Observable<HttpResponse<OperateRecorderPayInfo>> operateRecorder(@Body RequestBody body);

    /**
     *   查询开通权限 权限的订单状态
     */
    @POST("room/operate/order/renew/v2")
    Observable<HttpResponse<StoreReserveInfo>> operateRecorderOrderInfo(@Body RequestBody body);

    /**
     *   查询开通权限 赴约房间预约开门查询
     */
    @POST("room/operate/query/room")
    Observable<HttpResponse<StoreOpenDoorTimeBaseInfo>> operateQueryRoom(@Body RequestBody body);

    /**
     *   查询开通权限 赴约房间预约开门 核心操作
     */
    @POST("room/operate/open/lock")
    Observable<HttpResponse<Object>> operateOpenDoor(@Body RequestBody body);

    /**
     * 发送一对一的红包
     */
    @POST("red/packet/exclusive/send")
    Observable<HttpResponse<RedPkgDetailBean>> addExclusiveRedPkg(@Body RequestBody body);

    /**
     * 发送拼手气红包
     */
    @POST("red/packet/random/send")
    Observable<HttpResponse<RedPkgDetailBean>>addLuckRedPkg(@Body RequestBody body);

    /**
     * 获取红包信息
     */
    @POST("red/packet/info")
    Observable<HttpResponse<RedPkgDetailBean>> getRedPacketInfo(@Body RequestBody body);

    /**
     * 领取红包
     */
    @POST("red/packet/receive")
    Observable<HttpResponse<RedPkgDetailBean>> openRedPacketInfo(@Body RequestBody body);

    /**
     * 领取信息 和红包内容信息
     */
    @POST("red/packet/detail")
    Observable<HttpResponse<RedPkgDetailBean>> getRedPacketGetInfo(@Body RequestBody body);

    /**
     * 获取首页弹出图
     */
    @POST("partner/list")
    Observable<HttpResponse<GameBaseBean>> activityList(@Body RequestBody body);

    @POST("home/activity/list")
    Observable<HttpResponse<IndexHomeListInfo>> homeActivityList(@Body RequestBody body);

    /**
     *  快问快答创建房间
     */
    @POST("quick/game/create")
    Observable<HttpResponse<GameCreateBean>> faceGameCreate(@Body RequestBody body);

    /**
     *  快问快答获取房间信息
     */
    @POST("quick/game/detail")
    Observable<HttpResponse<GameFaceInfoBean>> faceGameDetail(@Body RequestBody body);
    /**
     *  快问快答加入房间信息
     */
    @POST("quick/game/join")
    Observable<HttpResponse<GameFaceInfoBean>> faceGameJoin(@Body RequestBody body);

    /**
     *  快问快答正常退出房间
     */
    @POST("quick/game/user/quit")
    Observable<HttpResponse<Object>> faceGameQuit(@Body RequestBody body);

    /**
     *  快问快答获取用户列表
     */
    @POST("quick/game/user/list")
    Observable<HttpResponse<GameFaceUserListInfo>> faceGameUserList(@Body RequestBody body);

    /**
     *  快问快答查询捉弄者
     */
    @POST("quick/game/read/punishment/card")
    Observable<HttpResponse<GamePunishPriceBean>> faceGameGetPunish(@Body RequestBody body);

    /**
     *  快问快答添加捉弄者
     */
    @POST("quick/game/send/custom/punishment/card")
    Observable<HttpResponse<GamePunishAddInfo>> faceGamePutPunish(@Body RequestBody body);

    /**
     *  快问快答 捉弄者 获取蜡烛币
     */
    @POST("quick/game/custom/card/candy/coin")
    Observable<HttpResponse<List<PunishCardCandyInfo>>> getPunishCoin();

}

package com.gallarix.zhujubase.network.service;

import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.network.entity.gift.GiftResponse;
import com.gallarix.zhujubase.network.entity.gift.PayStatusBean;
import com.gallarix.zhujubase.network.entity.gift.SendChatRoomComboGiftResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 礼物业务相关
 */
public interface GiftService {
    /**
     * 获取礼物列表
     */
    @POST("gift/list")
    Observable<HttpResponse<GiftResponse>> getGiftList(@Body RequestBody params);

    /**
     * 送人Coin 蜡烛币
     */
    @POST("gift/send")
    Observable<HttpResponse<PayStatusBean>> postSendGiftToOther(@Body RequestBody params);

    /**
     * 送人惩罚卡
     */
    @POST("punish/card/send")
    Observable<HttpResponse<PayStatusBean>> postPunishToOther(@Body RequestBody params);

    /**
     * 发送聊天室连击礼物
     */
    @POST("api/mychatRoom/sendGiftNew")
    Observable<HttpResponse<SendChatRoomComboGiftResponse>> postSendChatRoomComboGift(@Body RequestBody params);


}

/*
 * Sends the gift and punishment-card requests. Each method builds a RequestBody through
 * BaseModule's getRequestBody and hands the gift service's Observable, the caller's Observer and a
 * path string to toSubscribe2Filter.
 */
package com.gallarix.zhujubase.network.biz;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.network.NetLayer;
import com.gallarix.zhujubase.network.entity.gift.SendChatRoomGiftRequest;

import okhttp3.RequestBody;

import rx.Observer;

public class GiftModule extends BaseModule {

    public void getGiftList(Observer observer){
        JSONObject jsonObject = new JSONObject();
        // Page 1 with a page size of 999 asks for the whole gift list in a single response, so no
        // further pages are ever requested.
        jsonObject.put("current", 1);
        jsonObject.put("pageSize", 999);
        RequestBody requestBody = getRequestBody(jsonObject);

        toSubscribe2Filter(NetLayer.getInstance().getGiftService().getGiftList(requestBody), observer, "gift/list");
    }


    public void postSendGiftToOther(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);

        toSubscribe2Filter(NetLayer.getInstance().getGiftService().postSendGiftToOther(requestBody), observer, "gift/send");
    }


    public void postSendMyChatRoomComboGift(SendChatRoomGiftRequest sendChatRoomGiftRequest, Observer observer) {
        // getRequestBody is given the request bean itself rather than a JSONObject.
        RequestBody requestBody = getRequestBody(sendChatRoomGiftRequest);
        toSubscribe2Filter(NetLayer.getInstance().getGiftService().postSendChatRoomComboGift(requestBody), observer, "api/mychatRoom/sendGiftNew");
    }

    public void postPunishToOther(JSONObject jsonObject, Observer observer) {
        RequestBody requestBody = getRequestBody(jsonObject);

        toSubscribe2Filter(NetLayer.getInstance().getGiftService().postPunishToOther(requestBody), observer, "punish/card/send");
    }

}

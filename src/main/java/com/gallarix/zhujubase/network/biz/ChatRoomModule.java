/*
 * Packs the feedback fields into a JSON body and posts it through the chat room service,
 * subscribing the observer via toSubscribe2Filter.
 */
package com.gallarix.zhujubase.network.biz;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.network.NetLayer;

import okhttp3.RequestBody;

import rx.Observer;

public class ChatRoomModule extends BaseModule {


    public void postUploadChatRoomFeedBack( String style, String content, String imgUrl,String machineModel,Observer observer) {

        JSONObject param = new JSONObject();

        // Every value, including a null imgUrl, is put in as given; no argument is checked
        // locally.
        param.put("style", style);
        param.put("content", content);
        param.put("imgUrl", imgUrl);
        param.put("machineModel", machineModel);

        RequestBody body = getRequestBody(param);
        toSubscribe2Filter(NetLayer.getInstance().getChatRoomService().postUploadChatRoomFeedBack(body), observer, "api/app/feedBackSubmit");

    }


}

package com.gallarix.zhujubase.network.service;

import com.gallarix.plugin_network.response.HttpResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 聊天室
 */
public interface ChatRoomService {
    /**
     * 遇到问题反馈
     */
    @POST("api/app/feedBackSubmit")
    Observable<HttpResponse> postUploadChatRoomFeedBack(@Body RequestBody params);



}

package com.gallarix.zhujubase.network.service;

import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.network.entity.message.GroupBaseInfo;
import com.gallarix.zhujubase.network.entity.message.GroupInfoBean;
import com.gallarix.zhujubase.network.entity.message.RedPackageStatusInfo;
import com.gallarix.zhujubase.network.entity.message.SystemMessageBase;
import com.gallarix.zhujubase.network.entity.message.SystemMessageData;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 消息的服务
 */
public interface MessageService {
    /**
     * 群组信息
     */
    @POST("group/detail")
    Observable<HttpResponse<GroupInfoBean>> groupChatInfo(@Body RequestBody body);

    /**
     * 获取群成员信息
     */
    @POST("group/member/list")
    Observable<HttpResponse<GroupBaseInfo>> groupChatUserList(@Body RequestBody body);

    /**
     * 创建群聊天
     */
    @POST("group/create")
    Observable<HttpResponse<GroupInfoBean>> groupChatCreate(@Body RequestBody body);

    /**
     * 退出群聊天
     */
    @POST("group/quit")
    Observable<HttpResponse<Object>> groupQuit(@Body RequestBody body);

    /**
     * 修改群聊天
     */
    @POST("group/edit")
    Observable<HttpResponse<Object>> groupChatNameEdit(@Body RequestBody body);

    /**
     * 邀请人群聊
     */
    @POST("group/invite")
    Observable<HttpResponse<Object>> groupInvite(@Body RequestBody body);

    /**
     * 踢人群聊
     */
    @POST("group/kicking")
    Observable<HttpResponse<Object>> groupKick(@Body RequestBody body);

    /**
     * 群聊天的禁言
     */
    @POST("group/mute")
    Observable<HttpResponse<Object>> groupMessageMute(@Body RequestBody body);

    /**
     * 获取系统消息状态
     */
    @POST("system/notice/status")
    Observable<HttpResponse<SystemMessageBase>> getSystemNotifyStatus(@Body RequestBody body);

    /**
     * 获取系统消息列表
     */
    @POST("system/notice/list")
    Observable<HttpResponse<SystemMessageBase>> getSystemNotifyMessages(@Body RequestBody body);

    /**
     * 获取系统消息 --> 单条
     */
    @POST("system/notice/detail")
    Observable<HttpResponse<SystemMessageData>> getSystemNotifyDetail(@Body RequestBody body);

    /**
     * 消息已读上报
     */
    @POST("system/notice/read")
    Observable<HttpResponse<Object>> getMessageRead(@Body RequestBody body);

    /**
     * 查询红包是否已经领取
     */
    @POST("red/packet/status")
    Observable<HttpResponse<RedPackageStatusInfo>> getRedPkgStatus(@Body RequestBody body);
}

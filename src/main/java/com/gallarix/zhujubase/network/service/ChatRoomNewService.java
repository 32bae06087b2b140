package com.gallarix.zhujubase.network.service;

import com.gallarix.zhujubase.network.entity.chatroom.ChatRoomBlacklistEntity;
import com.gallarix.zhujubase.network.entity.chatroom.ChatRoomDetailInfoEntity;
import com.gallarix.zhujubase.network.entity.chatroom.ChatRoomInfoEntity;
import com.gallarix.zhujubase.network.entity.chatroom.ChatRoomUserListEntity;
import com.gallarix.zhujubase.network.entity.chatroom.LiveRoomSeatEntity;
import com.gallarix.zhujubase.network.entity.chatroom.MyLiveRoomInfoEntity;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 聊天室 service
 */
public interface ChatRoomNewService {

    /**
     * 直播间列表
     */
    @GET(ChatRoomApiConstant.API_CHAT_ROOM_LIST)
    Observable<List<ChatRoomInfoEntity>> getChatRoomList(@Query("type") int type, @Query("size") int pageCount, @Query("page") int pageNum);

    /**
     * 获取自身开通创建的聊天室
     */
    @GET(ChatRoomApiConstant.API_CHAT_ROOM_CREATE)
    Observable<MyLiveRoomInfoEntity> createChatRoom();

    /**
     * 获取自身开通的聊天室详情
     */
    @GET(ChatRoomApiConstant.API_CHAT_ROOM_MY_ROOM)
    Observable<MyLiveRoomInfoEntity> getMyRoomInfo();


    /**
     * 获取聊天室黑名单
     */
    @GET(ChatRoomApiConstant.API_CHAT_ROOM_BLACKLIST)
    Observable<List<ChatRoomBlacklistEntity>> getChatRoomBlackList(@Query("roomId") String roomId, @Query("page") int pageNum, @Query("size") int pageCount);

    /**
     * 获取聊天室管理员列表
     */
    @GET(ChatRoomApiConstant.API_CHAT_ROOM_MANAGER_LIST)
    Observable<List<ChatRoomBlacklistEntity>> getChatRoomManagerList(@Query("roomId") String roomId, @Query("page") int pageNum, @Query("size") int pageCount);

    /**
     * 获取聊天室房间成员
     */
    @GET(ChatRoomApiConstant.API_CHAT_ROOM_USER_LIST)
    Observable<List<ChatRoomUserListEntity>> getChatRoomUserList(@Query("roomId") String roomId, @Query("page") int pageNum, @Query("size") int pageCount);


    /**
     * 获取直播间麦位情况
     */
    @GET(ChatRoomApiConstant.API_CHAT_ROOM_SEAT)
    Observable<List<LiveRoomSeatEntity>> getRoomSeat(@Query("roomId") String roomId);

    /**
     * 进入聊天室
     */
    @POST(ChatRoomApiConstant.API_CHAT_ROOM_ENTER_ROOM)
    Observable<ChatRoomDetailInfoEntity> enterRoom(@Body RequestBody roomId);

    /**
     * 离开聊天室
     */
    @POST(ChatRoomApiConstant.API_CHAT_ROOM_LEAVE_ROOM)
    Observable<Object> leaveRoom(@Body RequestBody roomId);


    /**
     * 设置管理员
     */
    @POST(ChatRoomApiConstant.API_CHAT_ROOM_SET_MANAGER)
    Observable<Object> setManager(@Body RequestBody params);

    /**
     * 踢人，与移除黑名单使用同一个 api
     */
    @POST(ChatRoomApiConstant.API_CHAT_ROOM_KICK_USER)
    Observable<Object> kickUser(@Body RequestBody params);

    /**
     * 拉黑或取消，与踢人使用同一个 api
     */
    @POST(ChatRoomApiConstant.API_CHAT_ROOM_BLACKLIST_REMOVE)
    Observable<Object> blacklistRemove(@Body RequestBody params);

    /**
     * 禁言
     */
    @POST(ChatRoomApiConstant.API_CHAT_ROOM_BAN_USER)
    Observable<Object> banUser(@Body RequestBody params);

    /**
     * 爆灯，开启麦位
     */
    @POST(ChatRoomApiConstant.API_CHAT_ROOM_SEAT_STATUS_CHANGE)
    Observable<Object> openMicrophonePosition(@Body RequestBody params);

    /**
     * 房间关注
     */
    @POST(ChatRoomApiConstant.API_CHAT_ROOM_FOLLOW)
    Observable<Object> chatRoomFollow(@Body RequestBody params);

    /**
     * 上麦申请
     */
    @POST(ChatRoomApiConstant.API_CHAT_ROOM_JOIN_MICROPHONE)
    Observable<Object> joinMicrophone(@Body RequestBody params);

    /**
     * 下麦
     */
    @POST(ChatRoomApiConstant.API_CHAT_ROOM_LEAVE_MICROPHONE)
    Observable<Object> leaveMicrophone(@Body RequestBody params);

    /**
     * 老板，踢人下麦
     */
    @POST(ChatRoomApiConstant.API_CHAT_ROOM_KICK_MICROPHONE)
    Observable<Object> kickMicrophone(@Body RequestBody params);

    /**
     * 提交聊天室背景
     */
    @POST(ChatRoomApiConstant.API_CHAT_ROOM_SUBMIT_EDIT_INFO)
    Observable<Object> submitChatRoomEditInfo(@Body RequestBody params);

    /**
     * 更改直播间背景
     */
    @POST(ChatRoomApiConstant.API_CHAT_ROOM_MODIFY_BG)
    Observable<Object> chatRoomModifyBg(@Body RequestBody params);




}

package com.gallarix.zhujubase.IService.call;

import android.app.NotificationChannel;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gallarix.zhujubase.network.entity.call.AgoraCallMsg;
import com.gallarix.zhujubase.network.entity.user.BasicUserInfoResponse;
import com.gallarix.zhujubase.network.entity.user.PersonalDetail;

/**
 * Call entry points resolved through ARouter as an IProvider. The callVoice, callVideo and
 * inviteCall overloads take the callee either as an IM user id string or as a
 * BasicUserInfoResponse. The String overloads are the system-initiated calls, and the
 * BasicUserInfoResponse ones come from chat gift flows. getCurrentCallState returns one of the
 * CallConstants.CallState values.
 */
public interface ICallService extends IProvider {

    /**
     * 初始化通话, server ID
     */
    void initCall();

    /**
     * 预加载
     */
    void preInitCall(Context context);
    /**
     * 接受通话页   accept(true) 用户点击接听按钮，  accept（false）用户点击拨打电话按钮
     * @param agoraCallMsg
     * @param personalDetail
     * @param accept
     */
    void goToAcceptCallPage(AgoraCallMsg agoraCallMsg, PersonalDetail personalDetail, boolean accept);

    /**
     * 创建视频通话通知栏
     * @param agoraCallMsg
     * @param personalDetail
     * @param accept
     */
    void loadCallNotice(AgoraCallMsg agoraCallMsg, PersonalDetail personalDetail, boolean accept);

    /**
     * 发起语音系统主动调用的通话
     */
    void callVoice(FragmentActivity activity, String imUserId);

    /**
     * 发起语音系统主动调用的通话(带认证身份信息)
     */
    void callVoice(FragmentActivity activity, String imUserId, String userId);

    /**
     * 发起视频系统主动调用的通话
     */
    void callVideo(FragmentActivity activity, String imUserId);

    /**
     * 发起语音聊天发起的通话 （语音礼包）
     */
    void callVoice(FragmentActivity activity, BasicUserInfoResponse userInfo);

    /**
     * 发起视频聊天发起的通话 （视频礼包）
     */
    void callVideo(FragmentActivity activity, BasicUserInfoResponse userInfo);

    /**
     * 直接发起通话
     */
    void callVideoDirect(FragmentActivity activity, BasicUserInfoResponse userInfo);


    /**
     *  邀请  CallCardEntity
     */
    void inviteCall(FragmentActivity activity, BasicUserInfoResponse userInfo);

    /**
     * 发起系统主动调用的邀请 callType 4
     * @param fragmentActivity
     * @param imUserId
     */
    void inviteCall(FragmentActivity fragmentActivity, String imUserId);

    /**
     * 获取语聊房呼叫中的NotificationChannelId
     */
    String getCallComingNotificationChannelId();

    /**
     * 创建语聊房通知栏通道
     */
    NotificationChannel createChatCallNotificationChannel();

    /**
     * 回拨通话
     * @param type
     * @param callerId
     */
    void replayCall(@CallConstants.CallType int type, String callerId);

    /**
     * 拨打语音电话加入直播间
     * @param mRoomId
     */
    void joinLiveRoom(String mRoomId);

    /**
     * 播放语聊房呼叫中的铃声
     */
    void playChatCallRing();

    /**
     * Counterpart of playChatCallRing: stops the chat room call ring. Callers that start the ring
     * should pair it with this call on every exit path.
     */
    void stopChatCallRing();

    /**
     * 挂断通话
     */
    void hangUp();

    /**
     * 取消通知
     */
    void dismissCallNotice();

    /**
     * 获取当前主动呼叫状态
     */
    @CallConstants.CallState
    int getCurrentCallState();

    /**
     * 上传 通话结束
     */
    void uploadCallLog(int times);

    /**
     * 拨打电话
     */
    void callSettlementInfo();

    /**
     * 展示直播间呼叫提示弹窗
     * @param agoraCallMsg
     */
    void showLiveCallDialog(AgoraCallMsg agoraCallMsg, PersonalDetail personalDetail);

    /**
     * 取消直播间呼叫提示弹窗
     */
    void dismissLiveCallDialog();

    /**
     * app打开情况下将要开始本真时间更新显示
     * @param sincTime
     */
    void startSincereShowTime(String sincTime);
}

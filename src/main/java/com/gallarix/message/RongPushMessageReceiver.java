/*
 * Handles Rong push notifications: arriving ones are left to the SDK's default display, and clicks
 * are routed to app screens. Clicks are checked in a fixed order: one particular target id first,
 * then plain text messages, then server notices. The first match decides, and any other click
 * returns false. Server notices also try to follow a jump address embedded in the push data.
 */
package com.gallarix.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.arouter.RouterMessage;
import com.gallarix.zhujubase.utils.UrlUtil;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongPushMessageReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        //接收融云推送通知
        Log.e("TGA", "NOTIFY_MESSAGE-----onNotificationMessageArrived");
        //返回 false, 会走融云 SDK 默认通知逻辑，即为该条通知显示notification;
        //返回 true, 融云 SDK 不会弹通知，通知需要由您自定义。
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        //被点击通知回调
        Log.e("TGA", "NOTIFY_MESSAGE-----onNotificationMessageClicked");

        // Checked before the object name, so this target always opens the main screen, whatever
        // message type it sent.
        if (message.getTargetId().equals("c204f1b5c66940458f94be6070ef9f74")) {
           RouterMain.MainActivity();
            return true;
        }

        // a message's push opens its chat (ids longer than 10 are groups, as the message tab tells them)
        if (message.getObjectName().equals("RC:TxtMsg")) {
            // For example, a 32-character target id passes true as the group flag, and a
            // 6-character one passes false.
            RouterMessage.ConversationActivity(message.getTargetId(), null, message.getTargetId().length() > 10);
            return true;
        }

        if (message.getObjectName().equals("RX:ServerNoticeMsg")) {//下线消息,点击跳转启动界面
            RouterMain.MainActivity();
            // The main screen is opened first; the return value then depends only on whether the
            // embedded jump could be followed.
            return ClickOffLineMsg(message, pushType);
        }
        return false;
    }

    /**
     * 点击被挤下线信息
     */
    private boolean ClickOffLineMsg(PushNotificationMessage message, PushType pushType) {
        Log.e("TGA", "NOTIFY_MESSAGE-----ClickOffLineMsg");
        try {
            // The push data is expected to nest the jump as appData.data.jumpUrl, and jumpUrl is
            // itself a JSON string that is parsed again before routing.
            String s= message.getPushData();
            if (!TextUtils.isEmpty(s)) {
                JSONObject dataJo =  JSON.parseObject(s);
                dataJo = dataJo.getJSONObject("appData");
                dataJo = dataJo.getJSONObject("data");
                String url = dataJo.getString("jumpUrl");
                JSONObject jo = JSONObject.parseObject(url);
                UrlUtil.turnToARoutePage4JO(jo);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode){
        //三方推送状态
        Log.e("TGA", "NOTIFY_MESSAGE-----onThirdPartyPushState");
        // Only logs before handing off to the SDK's own handling.
        super.onThirdPartyPushState(pushType, action, resultCode);
    }
}

/*
 * Posts local notifications whose tap intent targets NotifyBroadCastReceiver, which decides what
 * to open from the intent extras. Each static method fills a Bundle with a "notify_type" value
 * ("type_other" or "type_arouter") plus its own keys, binds the intent to the receiver class, and
 * passes title, text and intent to a new NotificationUtils. Only the incoming-call method checks
 * foreground state first; the other two always post.
 */
package com.gallarix.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gallarix.zhujubase.base.BaseApplication;
import com.gallarix.zhujubase.broadcast.NotifyBroadCastReceiver;
import com.gallarix.zhujubase.network.entity.call.AgoraCallMsg;
import com.gallarix.zhujubase.utils.NotificationUtils;

public class RongYunNotifyHelper {


    /**
     * 来电通知，应用在前台时不发送
     *
     * @param context
     * @param data
     */
    public static void IncomeCallNotify(Context context, AgoraCallMsg data) {
        // While the app is in the foreground the method returns here, so no intent or notification
        // is built at all.
        if (BaseApplication.isAppForeground(context)) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("event_type", "open_main_call");
        bundle.putString("notify_type", "type_other");
        // The call message travels as a Serializable extra, so the receiver must read it back
        // under the same "AgoraCallMsg" key.
        bundle.putSerializable("AgoraCallMsg", data);
        intent.putExtras(bundle);
        intent.setClass(context, NotifyBroadCastReceiver.class);
        NotificationUtils tools = new NotificationUtils(context);
        tools.sendNotification(
                context.getString(R.string.call_tip),
                context.getString(R.string.u_have_a_call_tip_search_more),
                intent
        );
    }

    /**
     * 加入群聊天室
     * @param context
     * @param roomId
     * @param content
     */
    public static void JoinChatRoomNotify(Context context, String roomId, String content) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("notify_type", "type_other");
        bundle.putString("event_type", "open_chat_room");
        // The receiver has to use this exact key string to recover the room id.
        bundle.putString("roomdId",roomId);
        intent.putExtras(bundle);
        intent.setClass(context, NotifyBroadCastReceiver.class);
        NotificationUtils tools = new NotificationUtils(context);
        // The title is a fixed literal; only the body text comes from the caller.
        tools.sendNotification(
                "Nomi",
                content,
                intent
        );


    }


    /**
     * 阿里路由通知
     * @param context
     * @param title
     * @param content
     * @param json
     */
    public static void ARouteNotify(Context context,String title,String  content,String json) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("notify_type", "type_arouter");
        // The JSON string is stored unparsed; under the "type_arouter" notify type, interpreting
        // it is left to the receiver.
        bundle.putString("type_arouter_JSON", json);
        intent.putExtras(bundle);
        intent.setClass(context, NotifyBroadCastReceiver.class);
        NotificationUtils tools = new NotificationUtils(context);
        tools.sendNotification(
                title,
                content,
                intent
        );
    }

}

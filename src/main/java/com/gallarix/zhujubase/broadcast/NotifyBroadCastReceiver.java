package com.gallarix.zhujubase.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.network.entity.call.AgoraCallMsg;
import com.gallarix.zhujubase.utils.UrlUtil;

/**
 * A tap on one of the app's notifications (NotificationUtils). The extras say what opens: a route
 * ("notify_type" "type_arouter" with "type_arouter_JSON"), the main screen with an incoming call
 * ("event_type" "open_main_call" with "AgoraCallMsg"), otherwise the main screen.
 */
public class NotifyBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("type_arouter".equals(intent.getStringExtra("notify_type"))) {
            UrlUtil.turnToARoutePage4JO(intent.getStringExtra("type_arouter_JSON"));
        } else if ("open_main_call".equals(intent.getStringExtra("event_type"))) {
            RouterMain.MainActivity((AgoraCallMsg) intent.getSerializableExtra("AgoraCallMsg"));
        } else {
            RouterMain.MainActivity();
        }
    }
}

/*
 * Foreground service that keeps the app process running and opens the main screen for incoming
 * call messages when MainActivity is not alive. onCreate starts the foreground notification and
 * subscribes to sticky AgoraCallEvent posts on RxBus. callAccept schedules a launch one second
 * after an invite (status 1) and cancels it if the inviter hangs up (status 2) within that second.
 * The static serviceIsLive flag is set in onStartCommand and cleared in onDestroy, and
 * startKeepAliveService reads it to avoid starting again. onDestroy drops the sticky event and the
 * subscription.
 */
package com.gallarix.index;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.gallarix.p_base.utils.AppInfoUtils;
import com.gallarix.p_base.utils.DateUtils;
import com.gallarix.p_base.utils.LogDataUtils;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.config.AppConfig;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.call.AgoraCallEvent;
import com.gallarix.zhujubase.network.entity.call.AgoraCallMsg;
import com.gallarix.zhujubase.utils.ActivityManagerUtils;

import rx.Subscription;

public class KeepAliveService extends Service {
    private static final String TAG = KeepAliveService.class.getSimpleName();
    /**
     * Static, so it is shared by every caller of startKeepAliveService. It is true only between
     * onStartCommand and onDestroy.
     */
    public static boolean serviceIsLive;

    /**
     * Set when a hang-up cancels a pending launch. The runnable checks it before routing.
     */
    private boolean isGoOut;    //判断是不是横跳
    /**
     * Latest invite. It is the message the runnable opens and the one hang-ups are matched
     * against.
     */
    private AgoraCallMsg mCallMsg;
    Handler mHandler = new Handler();
    /**
     * Time of the latest invite from DateUtils, compared against 1000 when a hang-up arrives.
     */
    private long timeDate;

    /**
     * 启动服务
     */
    public static void startKeepAliveService(Context context) {
        if (!serviceIsLive) {
            Intent intent = new Intent(context, KeepAliveService.class);
            intent.putExtra("Foreground", "This is a foreground service.");
            // On API 26 and above startForegroundService is required, and the system then expects
            // startForeground, which onCreate calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    /**
     * 停止服务
     */
    public static void stopKeepAliveService(Context context) {
        Intent intent = new Intent(context, KeepAliveService.class);
        context.stopService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate");
        startForeground(NOTIFICATION_ID, createForegroundNotification());

        // Because the subscription is sticky, an event posted before the service started is
        // delivered too. Events are handled here only when MainActivity is missing or destroyed.
        rxEvent = RxBus.getDefault().observerRxBusSticky(AgoraCallEvent.class, callEvent -> {
            Activity activity = ActivityManagerUtils.getInstance().findActivity(MainActivity.class);
            if (activity == null || activity.isDestroyed()) {
                callAccept(callEvent.getMsg());
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "onBind");
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        // A fresh Handler is created on every start command. callAccept posts to and removes from
        // whichever handler is current.
        mHandler = new Handler();
        serviceIsLive = true;
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        // Clears the sticky event so a later subscriber does not replay the last call.
        RxBus.getDefault().removeStickyEvent(AgoraCallEvent.class);
        rxEvent.unsubscribe();
        serviceIsLive = false;
        stopForeground(true);
        super.onDestroy();
    }

    private final int NOTIFICATION_ID = 1001;

    private Notification createForegroundNotification() {

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one given to the builder below. Creating a channel
            // whose id already exists does not add a second channel.
            NotificationChannel channel = new NotificationChannel("other_channel", "其它通知消息",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Channel description");
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "other_channel");
        builder.setSmallIcon(R.mipmap.logo);
        builder.setContentTitle(AppInfoUtils.getAppName(AppConfig.context));
        builder.setContentText(getString(R.string.nomi_in_bg_receive_video_call));
        builder.setWhen(System.currentTimeMillis());

        Activity currentActivity = ActivityManagerUtils.getInstance().getActivity();
        Intent intent;
        // If the front activity is ChatRoomActivity, tapping the notification returns to it;
        // otherwise it opens MainActivity.
        if (currentActivity != null && TextUtils.equals(currentActivity.getClass().getSimpleName(), "ChatRoomActivity")) {
            intent = new Intent(this, currentActivity.getClass());
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        PendingIntent pendingIntent;
        // API 31 and above demand an explicit mutability flag. Older versions use FLAG_ONE_SHOT,
        // so that PendingIntent can fire only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 1, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 1, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }
        builder.setContentIntent(pendingIntent);
        return builder.build();
    }

    private Subscription rxEvent;
    /**
     * Runs one second after an invite unless a quick hang-up has set isGoOut.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //这个表示说不是横跳提示消息
            if(isGoOut) return;
            RouterMain.MainActivity(mCallMsg);
        }
    };

    public void callAccept(AgoraCallMsg message){
        LogDataUtils.d("agora_data",message+"");
        // Reset on every message. Example: an invite at t=0 posts the runnable for t=1000. A
        // hang-up by the same uid at t=400 gives 400 < 1000, so isGoOut becomes true and the
        // runnable is removed. A hang-up at t=1500 changes nothing.
        isGoOut = false;
        //这里要判断是横跳，挂断的时候开启，如果横跳俩个人变成一个
        switch (message.getStatus()){
            case 1:    //邀请对方
                mCallMsg = message;
                timeDate = DateUtils.getNowTimeStamp();
                mHandler.postDelayed(runnable,1000);
                break;
            case 2:    //挂断关闭
                // Ignores hang-ups when no invite is stored or when the closing uid differs from
                // the stored inviter.
                if(mCallMsg == null || !TextUtils.equals(mCallMsg.getInitiateUid(),message.getCloseUid())) break;
                if(DateUtils.getNowTimeStamp() - timeDate < 1000){
                    isGoOut = true;
                    mHandler.removeCallbacks(runnable);
                }
                break;
        }
    }
}

/*
 * Builds and posts local notifications, and opens the system notification settings. Each instance
 * is bound to one MsgChannel; on Android 8.0 and later the constructor registers that channel, and
 * every notification built here carries its ID. getNotification fills in the title, text, icons
 * and the user's sound and vibration preferences, and the sendNotification overloads add a tap
 * action before posting through a lazily fetched NotificationManager. Overloads without an id all
 * use id 1, so they replace one another, and the overload without any intent routes taps to
 * NotifyBroadCastReceiver.
 */
package com.gallarix.zhujubase.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gallarix.zhujubase.IService.message.IMessageService;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.broadcast.NotifyBroadCastReceiver;

/**
 * 通知工具类
 */
public class NotificationUtils extends ContextWrapper {
    /**
     * Request code passed to startActivityForResult, so the calling activity can recognise the
     * return from the settings screen in onActivityResult.
     */
    public static final int REQUEST_SETTING_NOTIFICATION = 1001;
    private final Context context;
    private NotificationManager mManager;
    private final MsgChannel msgChannel;

    /**
     * 取消所有通知
     */
    public void cancelAll() {
        // Removes every notification this app has posted, whatever its channel.
        getManager().cancelAll();
    }

    public NotificationUtils(Context context) {
        // Defaults to the CHAT channel, which is created with high importance.
        this(context, MsgChannel.CHAT);
    }

    public NotificationUtils(Context context, MsgChannel msgChannel) {
        super(context);
        this.context = context;
        this.msgChannel = msgChannel;
        // Channels exist only from API 26. Older devices skip this setup and rely on
        // per-notification priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // Registering an ID that already exists only updates its name and description. Importance,
        // lights and vibration keep the values from first creation, so changing them needs a new
        // CHANNEL_ID.
        NotificationChannel channel = new NotificationChannel(msgChannel.CHANNEL_ID,
                msgChannel.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        // CHAT replaces the default-importance channel with a high-importance one; OTHER keeps
        // IMPORTANCE_DEFAULT.
        if (msgChannel == MsgChannel.CHAT) {
            channel = new NotificationChannel(msgChannel.CHANNEL_ID,
                    msgChannel.CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
        }
        channel.setDescription(msgChannel.CHANNEL_DESCRIPTION);// 通道描述
        // 以下为可选设置
        channel.canBypassDnd();// 获取是否可绕过请勿打扰模式
        channel.enableLights(true); // 设置是否应在收到通知时亮起通知指示灯
        // VISIBILITY_SECRET hides this channel's notifications on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);// 可设置是否让通知显示在锁定屏幕上
        channel.setLightColor(Color.RED); // 设置通知出现时的闪烁灯颜色
        channel.canShowBadge();// 获取通道中的桌面图标显示是否应被允许
        channel.setShowBadge(true); // 可设置该渠道的通知是否会出现在桌面图标角标
        channel.enableVibration(true); // 设置是否应在此通知中使用震动
        channel.getAudioAttributes();// 获取系统为此频道通知设置的声音的音频属性
        channel.getGroup();// 获取通道所属的通知组
        channel.setBypassDnd(true);// 设置是否可以绕过请勿打扰模式
        // The pattern alternates off and on times in milliseconds: wait 100, vibrate 100, then
        // stay off for 200.
        channel.setVibrationPattern(new long[]{100, 100, 200});//设置震动模式
        channel.shouldShowLights();// 检查该通道的指示灯是否显示
        getManager().createNotificationChannel(channel);
    }

    /**
     * Fetched once and cached, so all instance methods share one manager.
     */
    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    /**
     * 获取Notification之前，可以直接取消该notification
     *
     * @param context
     * @param notifyId
     */
    public static void cancel(Context context, int notifyId) {
        // Static form for callers without an instance. It cancels any id this app has posted.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notifyId);
    }

    /**
     * 根据id，取消该notification
     *
     * @param notifyId
     */
    public void cancel(int notifyId) {
        getManager().cancel(notifyId);
    }

    private NotificationCompat.Builder getNotification(String title, String text) {
        NotificationCompat.Builder builder;
        // On API 26 and later the builder must carry the channel ID, and the channel's importance,
        // sound and vibration then govern: the system ignores the priority, defaults and vibrate
        // values set on the builder. Before 26, high priority is set explicitly instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), msgChannel.CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
            //设置提醒的级别为高
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setSmallIcon(R.mipmap.logo);

        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo));
        // Both preference flags default to true when unset, so sound and vibration stay on until
        // the user turns them off.
        if (PreferencesUtils.getNotifyVoice()) {
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        }
        if (PreferencesUtils.getNotifyVibrate()) {
            // Pattern: start at once, vibrate 1000 ms, pause 1000 ms, vibrate 1000 ms.
            builder.setVibrate(new long[]{0, 1000, 1000, 1000});//震动效果
        }
        // Auto-cancel removes the notification when the user taps it.
        builder.setAutoCancel(true);
        return builder;
    }

    private PendingIntent createIntent(Intent intent) {
        // The request code is fixed and FLAG_CANCEL_CURRENT is set. So a new PendingIntent for an
        // equal Intent (same action, component and data; extras don't count) cancels the earlier
        // one, and only the newest tap target stays active. FLAG_IMMUTABLE stops the system from
        // filling in extras.
        int requestCode = 0;
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * 显示通知
     *
     * @param title  通知的标题
     * @param text   通知的内容
     */
    public void sendNotification(String title, String text) {
        // Uses the fixed id 1, so each call replaces whatever was last posted with id 1.
        sendNotification(1, title, text);
    }

    /**
     * 显示通知
     *
     * @param title  通知的标题
     * @param text   通知的内容
     * @param intent intent事件
     */
    public void sendNotification(String title, String text, Intent intent) {
        sendNotification(1, title, text, intent);
    }

    /**
     * 显示通知
     *
     * @param title         通知的标题
     * @param text          通知的内容
     * @param pendingIntent PendingIntent事件
     */
    public void sendNotification(String title, String text, PendingIntent pendingIntent) {
        sendNotification(1, title, text, pendingIntent);
    }

    /**
     * 显示通知
     *
     * @param id    通知 ID，用于更新/取消该通知
     * @param title 通知的标题
     * @param text  通知的内容
     */
    public void sendNotification(int id, String title, String text) {
        // With no caller-supplied intent, taps are delivered to NotifyBroadCastReceiver as an
        // explicit broadcast.
        Intent broadcast = new Intent();
        broadcast.setClass(context, NotifyBroadCastReceiver.class);
        sendNotification(id, title, text, broadcast);
    }

    /**
     * 显示通知
     *
     * @param id     通知 ID，用于更新/取消该通知
     * @param title  通知的标题
     * @param text   通知的内容
     * @param intent intent事件
     */
    public void sendNotification(int id, String title, String text, Intent intent) {
        NotificationCompat.Builder notification = getNotification(title, text);
        // A null intent posts the notification without a tap action.
        if (intent != null) {
            notification.setContentIntent(createIntent(intent));
        }
        notification.build().flags = Notification.FLAG_AUTO_CANCEL;
        // Posting with an id that is already showing replaces that notification in place.
        getManager().notify(id, notification.build());
    }

    /**
     * 显示通知
     *
     * @param id            通知 ID，用于更新/取消该通知
     * @param title         通知的标题
     * @param text          通知的内容
     * @param pendingIntent PendingIntent事件
     */
    public void sendNotification(int id, String title, String text, PendingIntent pendingIntent) {
        NotificationCompat.Builder notification = getNotification(title, text);
        if (pendingIntent != null) {
            notification.setContentIntent(pendingIntent);
        }
        getManager().notify(id, notification.build());
    }

    /**
     * 创建一个 Notification.Builder 对象，用于实现自定义消息的默认设置
     *
     * @param title 通知的标题
     * @param text  通知的内容
     */
    public NotificationCompat.Builder getNotificationBuild(String title, String text) {
        // Lets callers adjust the builder with these defaults applied, then post it through
        // sendNotification(int, Builder).
        return getNotification(title, text);
    }

    /**
     * 显示通知
     *
     * @param id           通知 ID，用于更新/取消该通知
     * @param notification 一个 Notification.Builder 的对象
     */
    public void sendNotification(int id, NotificationCompat.Builder notification) {
        getManager().notify(id, notification.build());
    }

    /**
     * 设置   通知栏
     */
    public static void turnToSystemSetting(Activity activity) {
        // Same behaviour as gotoNotificationSetting.
        gotoNotificationSetting(activity);
    }


    /**
     * 去系统设置通知栏
     */
    public static void gotoNotificationSetting(final Activity activity) {
        final ApplicationInfo applicationInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;
        NotificationManager mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Three outcomes. If notifications are off for the app, the app-level settings page opens.
        // If they are on and the device runs API 26 or later, the settings page of the message
        // channel supplied by IMessageService opens. Any exception in that enabled branch falls
        // back to the general settings screen.
        boolean isEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (!isEnabled) {
            Intent intent = new Intent();
            // Both branches set the same action; they differ only in which key carries the package
            // name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra("app_uid", uid);
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
            }
            activity.startActivityForResult(intent, REQUEST_SETTING_NOTIFICATION);
        } else {
            try {
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel comes from the message module through ARouter. A missing service
                    // or a null channel throws here and lands in the catch.
                    NotificationChannel channel = ARouter.getInstance().navigation(IMessageService.class).getMessageNotificationChannel();
                    // A channel's settings page exists only once the channel is registered, so it
                    // is created first if absent.
                    if (mNotificationManager.getNotificationChannel(channel.getId()) == null) {
                        mNotificationManager.createNotificationChannel(channel);
                    }
                    intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                } else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", pkg);
                    intent.putExtra("app_uid", uid);
                }
                activity.startActivityForResult(intent, REQUEST_SETTING_NOTIFICATION);
            } catch (Exception e) {
                // Reached when the lookup above fails or when no activity handles the specific
                // settings action.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                activity.startActivityForResult(intent, REQUEST_SETTING_NOTIFICATION);
            }
        }
    }

    /**
     * Channel definitions. CHANNEL_ID is the key the system stores, so renaming it creates a new
     * channel and leaves the old one behind with the user's settings.
     */
    public enum MsgChannel {
        CHAT("chat_channel", "聊天通知消息", "聊天通知消息渠道"),
        OTHER("other_channel", "其它通知消息", "其它通知消息渠道"),
        ;
        private final String CHANNEL_ID;  //通道ID
        private final String CHANNEL_NAME;  //通道名称
        private final String CHANNEL_DESCRIPTION;  //通道描述

        MsgChannel(String CHANNEL_ID, String CHANNEL_NAME, String CHANNEL_DESCRIPTION) {
            this.CHANNEL_ID = CHANNEL_ID;
            this.CHANNEL_NAME = CHANNEL_NAME;
            this.CHANNEL_DESCRIPTION = CHANNEL_DESCRIPTION;
        }
    }
}

package com.gallarix.zhujubase.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class SystemUtil {
    /** True in the app's main process (not in a :remote or push process). */
    public static boolean inMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }

    /** Whether the user lets the app show notifications. */
    public static boolean isNotificationEnable() {
        return androidx.core.app.NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled();
    }
}

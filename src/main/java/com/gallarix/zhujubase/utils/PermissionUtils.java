package com.gallarix.zhujubase.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class PermissionUtils {
    /** Opens the system page where the person turns on this app's notifications. */
    public static void openNotificationPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

/*
 * Reads facts about the app's own package: its name, manifest meta-data, version code, version
 * name and label. The package name and meta-data lookups go through the Application held by
 * AppUtils, so AppUtils.init must run first. The other methods use the Context passed in. A failed
 * lookup returns "", 0 or "" instead of throwing.
 */
package com.gallarix.p_base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.gallarix.p_base.AppUtils;

public class AppInfoUtils {
    public static String getAppPackageName() {
        return AppUtils.getApp().getPackageName();
    }

    /** A meta-data value of the manifest's application element, or "" when it has none. */
    public static String getAppMetaData(String key) {
        try {
            ApplicationInfo info = AppUtils.getApp().getPackageManager()
                    .getApplicationInfo(getAppPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // Meta-data that is not a string, such as an integer, is returned through toString, so
            // 42 becomes "42".
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static long getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // PackageInfoCompat reads the long version code on newer platforms and the int code on
        // older ones. Codes above the int range are therefore kept.
        return info == null ? 0 : androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(info);
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

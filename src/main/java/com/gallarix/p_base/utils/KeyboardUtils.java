package com.gallarix.p_base.utils;

import android.app.Activity;
import android.view.View;

/**
 * The app's keyboard helpers; blankj's utilcode does the work.
 */
public class KeyboardUtils {
    public static void hideSoftInput(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideSoftInput(View view) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
    }

    public static void showSoftInput(View view) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view);
    }

    public static void showSoftInput(View view, int flags) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view, flags);
    }

    public static boolean isSoftInputVisible(Activity activity) {
        return com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(activity);
    }

    public static void registerSoftInputChangedListener(Activity activity,
            com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener listener) {
        com.blankj.utilcode.util.KeyboardUtils.registerSoftInputChangedListener(activity, listener);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.unregisterSoftInputChangedListener(activity.getWindow());
    }
}

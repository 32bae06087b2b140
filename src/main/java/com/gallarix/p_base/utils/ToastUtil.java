/*
 * Shows toasts with the application context, from text or a string resource. The third form takes
 * the duration and a gravity with zero offsets.
 */
package com.gallarix.p_base.utils;

import android.widget.Toast;

import com.gallarix.p_base.AppUtils;

public class ToastUtil {
    public static void showMessage(String msg) {
        Toast.makeText(AppUtils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(int msgRes) {
        Toast.makeText(AppUtils.getApp(), msgRes, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(int msgRes, int duration, int gravity) {
        Toast toast = Toast.makeText(AppUtils.getApp(), msgRes, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}

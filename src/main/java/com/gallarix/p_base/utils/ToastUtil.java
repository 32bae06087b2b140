package com.gallarix.p_base.utils;

import android.widget.Toast;

import com.gallarix.p_base.AppUtils;

public class ToastUtil {
    public static void showMessage(String msg) {
        Toast.makeText(AppUtils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}

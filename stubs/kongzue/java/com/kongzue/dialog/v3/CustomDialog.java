/*
 * Stand-in for Kongzue DialogV3's CustomDialog (the library is not served): a centred dialog over
 * the activity that shows the given layout and lets the caller bind its views.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

public class CustomDialog {
    private final Dialog dialog;

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private CustomDialog(FragmentActivity activity, int layoutResId, OnBindView onBindView) {
        dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(layoutResId, null);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (onBindView != null) {
            onBindView.onBind(this, view);
        }
    }

    public static CustomDialog show(FragmentActivity activity, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(activity, layoutResId, onBindView);
        customDialog.dialog.show();
        return customDialog;
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}

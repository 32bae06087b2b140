/*
 * Shows a dialog pinned to the top of the screen, full width and not focusable, that closes itself
 * MsgFloatDialogHelper.SHOW_DIALOG_TIME milliseconds after it is created. onCreate starts that
 * timer on a Handler. dismiss cancels the pending callbacks and drops the Handler, so the timer
 * cannot fire again after an earlier dismissal.
 */
package com.gallarix.message.msgdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义Dialog
 */
public class MsgFloatDialog extends Dialog {

    private Handler mHandler;

    public MsgFloatDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.getWindow() != null) {
            Window window = this.getWindow();
            // FLAG_NOT_FOCUSABLE keeps input focus with the window underneath and lets touches
            // outside the popup reach it.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(layoutParams);

        }
        // Outside touches never close the popup; only the timer or an explicit dismiss does.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Handler uses the looper of the thread running onCreate, and the countdown starts
        // from the dialog's creation.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, MsgFloatDialogHelper.SHOW_DIALOG_TIME);
    }

    @Override
    public void dismiss() {
        // Dismisses first, then clears the timer; any exception is printed and not rethrown.
        try {
            super.dismiss();
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

/*
 * A bottom dialog that offers the camera or the photo album. bindView reports 1 for the camera row
 * and 2 for the album row to the listener given through setListener, then dismisses the dialog.
 * The cancel row only dismisses. Call setListener before the dialog is shown, because both row
 * callbacks call the field directly.
 */
package com.gallarix.loginmodule.dialog;

import android.view.View;

import com.gallarix.loginmodule.R;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;

public class CameraSelectDialog extends BottomBaseDialog {


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_camera_select;
    }

    @Override
    public void bindView(View v) {
        findViewById(R.id.tv_camera).setOnClickListener(v1 -> {
            listener.onSelectClick(1);
            dismissAllowingStateLoss();
        });

        findViewById(R.id.tv_album).setOnClickListener(v1 -> {
            listener.onSelectClick(2);
            dismissAllowingStateLoss();

        });

        findViewById(R.id.tv_cancel).setOnClickListener(v1 -> dismissAllowingStateLoss());
    }

    private OnSelectOnClickListener listener;

    public void setListener(OnSelectOnClickListener listener) {
        this.listener = listener;
    }


    public interface OnSelectOnClickListener {
        void onSelectClick(int type);
    }
}

/*
 * Bottom sheet that offers camera or album. Each choice reports a type code to the registered
 * listener and closes the sheet, while cancel only closes it.
 */
package com.gallarix.zhuju.dialog;

import android.view.View;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;

public class CameraSelectDialog extends BottomBaseDialog {
    private OnSelectOnClickListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_camera_select;
    }

    @Override
    public void bindView(View view) {
        // Camera reports type 1. setListener must be called before any tap, because the listener
        // is called without a null check.
        findViewById(R.id.tv_camera).setOnClickListener(v -> {
            listener.onSelectClick(1);
            dismissAllowingStateLoss();
        });
        // Album reports type 2; the caller tells the choices apart by this number alone.
        findViewById(R.id.tv_album).setOnClickListener(v -> {
            listener.onSelectClick(2);
            dismissAllowingStateLoss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
    }

    public void setListener(OnSelectOnClickListener listener){
        this.listener = listener;
    }

    public interface OnSelectOnClickListener{
        void onSelectClick(int type);
    }
}

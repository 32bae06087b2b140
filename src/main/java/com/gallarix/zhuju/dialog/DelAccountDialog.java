/*
 * Centered two-button dialog in which both buttons close it. Only tv_cancel also notifies the
 * listener, with type 1, so the caller learns of that button alone.
 */
package com.gallarix.zhuju.dialog;

import android.view.View;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.dialog.CenterBaseDialog;

public class DelAccountDialog extends CenterBaseDialog {
    private OnSelectOnClickListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_del_acount;
    }

    @Override
    public void bindView(View view) {
        // The listener must be set before this button is tapped, because it is called without a
        // null check.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            listener.onSelectClick(1);
            dismissAllowingStateLoss();
        });
        // Confirm only dismisses, so the caller gets no callback for this choice.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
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

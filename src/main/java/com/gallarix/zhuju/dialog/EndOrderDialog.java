package com.gallarix.zhuju.dialog;

import android.view.View;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.dialog.CenterBaseDialog;

/**
 * Asks before the order detail page ends an order that is in use (status 20) before its time is up. Confirm calls the listener, which starts the request
 * and closes the dialog; the other button only closes it.
 */
public class EndOrderDialog extends CenterBaseDialog {
    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_end_order;
    }

    @Override
    public void bindView(View rootView) {
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}

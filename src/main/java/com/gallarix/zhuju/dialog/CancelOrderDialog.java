package com.gallarix.zhuju.dialog;

import android.view.View;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.dialog.CenterBaseDialog;

/**
 * Asks before the order detail page cancels a booked order that has not started (status 10). Confirm calls the listener, which starts the request
 * and closes the dialog; the other button only closes it.
 */
public class CancelOrderDialog extends CenterBaseDialog {
    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_cancel_order;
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

/*
 * Bottom-anchored dialog offering three call options. Each option reports a fixed integer code to
 * the listener through onShare and then closes the dialog.
 */
package com.gallarix.zhujubase.dialog;

import android.view.View;

import com.gallarix.zhujubase.R;

public class PhoneCallCheckDialog extends BottomBaseDialog {

    private OnSelectOnClickListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_phone_call_check;
    }

    @Override
    public void bindView(View v) {
        // Store option reports code 1; the dialog dismisses even when no listener is set.
        findViewById(R.id.tv_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShare(1);
                }
                dismissAllowingStateLoss();
            }
        });
        // Platform option reports code 2.
        findViewById(R.id.tv_platform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShare(2);
                }
                dismissAllowingStateLoss();
            }
        });
        // Online customer option reports code 3.
        findViewById(R.id.tv_online_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShare(3);
                }
                dismissAllowingStateLoss();
            }
        });
    }

    public void setListener(OnSelectOnClickListener listener) {
        this.listener = listener;
    }

    public interface OnSelectOnClickListener {
        void onShare(int type);
    }
}

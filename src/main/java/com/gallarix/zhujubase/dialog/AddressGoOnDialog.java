/*
 * Bottom sheet with two actions: the go-to-map row reports choice 1 to the registered listener and
 * then closes, and the cancel row only closes. The listener is optional and has to be set before
 * the user taps.
 */
package com.gallarix.zhujubase.dialog;

import android.view.View;

import com.gallarix.zhujubase.R;

public class AddressGoOnDialog extends BottomBaseDialog {
    private OnSelectOnClickListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_address_go_on;
    }

    @Override
    public void bindView(View v) {
        findViewById(R.id.tv_go_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The only value this dialog ever passes to the listener is 1.
                    listener.onShare(1);
                }
                dismissAllowingStateLoss();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

    }


    public void setListener(OnSelectOnClickListener listener) {
        this.listener = listener;
    }

    public interface OnSelectOnClickListener {
        void onShare(int sharePla);
    }
}

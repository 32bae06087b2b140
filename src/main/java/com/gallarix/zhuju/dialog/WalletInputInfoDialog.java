/*
 * Centered informational dialog whose one wired control, tv_wait_user, closes it; it takes no
 * listener and reports nothing back.
 */
package com.gallarix.zhuju.dialog;

import android.view.View;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.dialog.CenterBaseDialog;

public class WalletInputInfoDialog extends CenterBaseDialog {
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_wallet_input;
    }

    @Override
    public void bindView(View view) {
        findViewById(R.id.tv_wait_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss lets the close go through even after the host has saved
                // its instance state.
                dismissAllowingStateLoss();
            }
        });
    }
}

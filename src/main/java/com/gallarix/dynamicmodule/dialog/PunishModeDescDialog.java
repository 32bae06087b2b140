/*
 * Centered dialog that shows the punishment-mode description from its layout. Its only interaction
 * is the confirm button, which dismisses it even if state has already been saved.
 */
package com.gallarix.dynamicmodule.dialog;

import android.view.View;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.dialog.CenterBaseDialog;

public class PunishModeDescDialog extends CenterBaseDialog {

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_punish_mode_desc;
    }

    @Override
    public void bindView(View view) {
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }
}

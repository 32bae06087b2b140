/*
 * Bottom sheet that only inflates the game pay layout; bindView wires nothing.
 */
package com.gallarix.dynamicmodule.dialog;

import android.view.View;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;

public class GamePayDialog extends BottomBaseDialog {
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_pay;
    }

    @Override
    public void bindView(View rootView) {

    }
}

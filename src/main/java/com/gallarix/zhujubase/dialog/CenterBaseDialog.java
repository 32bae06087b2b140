package com.gallarix.zhujubase.dialog;

import android.view.Gravity;

/**
 * Base for dialogs shown in the middle of the screen.
 */
public abstract class CenterBaseDialog extends BaseDialog {

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}

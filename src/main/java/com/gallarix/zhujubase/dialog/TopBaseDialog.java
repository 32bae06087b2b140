/*
 * Base for dialogs pinned to the top of the screen, using a top-specific untitled style and top
 * gravity.
 */
package com.gallarix.zhujubase.dialog;

import android.os.Bundle;
import android.view.Gravity;

import com.gallarix.zhujubase.R;

public abstract class TopBaseDialog extends BaseDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog is built, so the top style takes effect.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, R.style.DialogTopCustomeStyle);
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }
}

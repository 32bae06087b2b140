/*
 * Dialog base pinned to the top of the screen with the top style and no title; subclasses still
 * supply the layout and initView.
 */
package com.quasadex.basedialog;

import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class TopDialog extends BaseDialog {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so that it takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogTopStyle);
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }
}

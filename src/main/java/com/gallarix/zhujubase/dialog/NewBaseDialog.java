/*
 * Base for plain dialogs that removes the title, makes the window background transparent, dims
 * what is behind it and allows closing by back or outside touch. Subclasses give layoutId, which
 * onCreate sets as content, then onContentViewSet to look up their views.
 */
package com.gallarix.zhujubase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * <h1>新版本Dialog</h1>
 */

public abstract class NewBaseDialog extends Dialog {

    public NewBaseDialog(Context context) {
        super(context);
        // The title feature has to be requested before any content is set, which is why it happens
        // in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    protected abstract int layoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        onContentViewSet();
    }

    protected abstract void onContentViewSet();

}

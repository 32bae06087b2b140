package com.gallarix.zhujubase.widget.tuiview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * The app's themed LinearLayout; its look comes from the layout that holds it.
 */
public class TUILinearLayout extends LinearLayout {
    public TUILinearLayout(Context context) {
        super(context);
    }

    public TUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUILinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

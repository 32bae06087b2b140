package com.gallarix.zhujubase.widget.tuiview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * The app's themed FrameLayout; its look comes from the layout that holds it.
 */
public class TUIFrameLayout extends FrameLayout {
    public TUIFrameLayout(Context context) {
        super(context);
    }

    public TUIFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUIFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

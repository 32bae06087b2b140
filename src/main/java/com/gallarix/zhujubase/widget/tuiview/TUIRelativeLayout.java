package com.gallarix.zhujubase.widget.tuiview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * The app's themed RelativeLayout; its look comes from the layout that holds it.
 */
public class TUIRelativeLayout extends RelativeLayout {
    public TUIRelativeLayout(Context context) {
        super(context);
    }

    public TUIRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUIRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.gallarix.zhujubase.widget.tuiview;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/**
 * The app's themed View; its look comes from the layout that holds it.
 */
public class TUIView extends View {
    public TUIView(Context context) {
        super(context);
    }

    public TUIView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

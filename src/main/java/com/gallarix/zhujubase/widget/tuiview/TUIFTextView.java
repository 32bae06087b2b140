package com.gallarix.zhujubase.widget.tuiview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's themed AppCompatTextView; its look comes from the layout that holds it.
 */
public class TUIFTextView extends AppCompatTextView {
    public TUIFTextView(Context context) {
        super(context);
    }

    public TUIFTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUIFTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

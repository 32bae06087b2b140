package com.gallarix.zhujubase.widget.tuiview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The TextView for amounts and counts; its look comes from the layout that holds it.
 */
public class DinTextView extends AppCompatTextView {
    public DinTextView(Context context) {
        super(context);
    }

    public DinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

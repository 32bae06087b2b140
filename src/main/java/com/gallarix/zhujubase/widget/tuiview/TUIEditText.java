package com.gallarix.zhujubase.widget.tuiview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's themed AppCompatEditText; its look comes from the layout that holds it.
 */
public class TUIEditText extends AppCompatEditText {
    public TUIEditText(Context context) {
        super(context);
    }

    public TUIEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUIEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

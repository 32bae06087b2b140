package com.gallarix.zhujubase.widget.tuiview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's themed AppCompatImageView; its look comes from the layout that holds it.
 */
public class TUIImageView extends AppCompatImageView {
    public TUIImageView(Context context) {
        super(context);
    }

    public TUIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUIImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Image view whose height always follows its width times a ratio read from the ri_ratio XML
 * attribute, which defaults to 1 for a square.
 */
package com.gallarix.loginmodule.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.gallarix.loginmodule.R;

public class RatioImageView extends AppCompatImageView {
    private final float mRatio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ratio is read once and fixed for the view's lifetime. The TypedArray is recycled
        // right after.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        mRatio = a.getFloat(R.styleable.RatioImageView_ri_ratio, 1f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec passes through unchanged and the height is forced to EXACTLY width ×
        // ratio, truncated. Example: width 400 with ratio 0.75 gives height 300.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * mRatio), MeasureSpec.EXACTLY));
    }
}

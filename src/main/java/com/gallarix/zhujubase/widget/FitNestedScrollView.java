/*
 * A NestedScrollView that stretches its child to fill the viewport and never scrolls by itself to
 * bring a requested child rectangle, such as a focused child, on screen.
 */
package com.gallarix.zhujubase.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class FitNestedScrollView extends NestedScrollView {
    public FitNestedScrollView(Context context) {
        this(context, null);
    }

    public FitNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitNestedScrollView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // A delta of zero cancels those automatic jumps. Scrolling by the user is unaffected.
        return 0;
    }
}

/*
 * Makes a vertical or horizontal linear layout whose smoothScrollToPosition runs at a custom,
 * density-scaled speed. Each call builds a fresh LinearSmoothScroller that asks this layout
 * manager which way the target lies, sets the target, and hands the scroller to the layout manager
 * to animate.
 */
package com.gallarix.zhujubase.utils.recyclerutils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SmoothScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller per call is needed because a smooth scroller is bound to one target
        // position and one run.
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        //返回：滑过1px时经历的时间(ms)。
                        return 0.0050f / (float) displayMetrics.densityDpi;
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Direction comes from LinearLayoutManager, which takes orientation and
                        // reverse layout into account.
                        return SmoothScrollLayoutManager.this
                                .computeScrollVectorForPosition(targetPosition);
                    }
                };
        // The target has to be set before starting, or the scroller has no position to seek.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}

/*
 * Pairs a vertical LinearLayoutManager with a PagerSnapHelper and tracks the snapped row in
 * current. The first completed layout with children sets current to 0 and reports init. Each later
 * time scrolling goes idle on a different row, the old row is reported released and the new one
 * selected.
 */
package com.gallarix.dynamicmodule.viewpagerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that shows one full-screen row at a time: a swipe snaps to the next or previous
 * row, and the listener hears which row left and which one arrived.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private int current = RecyclerView.NO_POSITION;
    private boolean initialized;

    public ViewPagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // attachToRecyclerView throws if the view already has another fling listener, so the
        // helper attaches only when none is set; on a reattach the helper itself is that listener
        // and is skipped.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // The initialized flag makes onInitComplete fire once, on the first layout that actually
        // has rows; an empty adapter defers it.
        if (!initialized && getChildCount() > 0) {
            initialized = true;
            current = 0;
            if (listener != null) {
                listener.onInitComplete();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View snapped = snapHelper.findSnapView(this);
        if (snapped == null) {
            return;
        }
        int position = getPosition(snapped);
        if (position == current) {
            return;
        }
        // Example: current 2 and snapped 3 give onPageRelease(true, 2), then onPageSelected(3,
        // isBottom), with isBottom true only if 3 is the last adapter position. While current is
        // NO_POSITION only the selection is reported.
        if (listener != null && current != RecyclerView.NO_POSITION) {
            listener.onPageRelease(position > current, current);
        }
        current = position;
        if (listener != null) {
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
    }
}

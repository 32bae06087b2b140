/*
 * A RecyclerView smooth scroller that stops with the target item's top edge aligned to the start
 * of the list, rather than scrolling only as far as needed to show it.
 */
package com.gallarix.message.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopLinearSmoothScroller extends LinearSmoothScroller {
    public TopLinearSmoothScroller(Context context) {
        super(context);
    }
    @Override
    public int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }
}

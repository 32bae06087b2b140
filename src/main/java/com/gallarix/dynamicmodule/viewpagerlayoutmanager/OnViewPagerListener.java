package com.gallarix.dynamicmodule.viewpagerlayoutmanager;

/**
 * Pages of a ViewPagerLayoutManager: the first laid out, each one that snaps into place and each
 * one that leaves.
 */
public interface OnViewPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}

/*
 * Builds one TextView per adapter page inside a horizontal LinearLayout and keeps the selected
 * index in current. Taps only ask the pager to change page. The pager's page-change listener then
 * calls select, which recolours the titles and invalidates the view. onDraw then paints the bar
 * under the selected title. setViewPager must run before setCurrentTab, since viewPager is null
 * until then.
 */
package com.gallarix.plugin_widget.tableBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrollable row of the pager's page titles; the current one is marked with a line under it,
 * and tapping a title turns to its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint indicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int current;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the row to the view's width when the titles are narrower. A
        // ViewGroup skips onDraw unless setWillNotDraw(false) is called, and the bar is painted
        // there.
        setFillViewport(true);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator.setColor(Color.parseColor("#FF8A00"));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The row is rebuilt from the adapter on every call; a null adapter leaves it empty.
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = dp(12);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // index copies i because the lambda needs an effectively final value.
            int index = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Marks the pager's current page at once, since no page-change event reports it.
        select(viewPager.getCurrentItem());
    }

    public int getCurrentTab() {
        return current;
    }

    public void setCurrentTab(int position) {
        viewPager.setCurrentItem(position);
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    /**
     * position is not checked: an index past the last tab selects no title, and onDraw then finds
     * no child and draws nothing.
     */
    private void select(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? Color.parseColor("#303030") : Color.parseColor("#9E9E9E"));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab != null) {
            // getLeft is in scroll-content coordinates, and the canvas is already shifted by the
            // scroll, so the bar moves with the titles. A tab at left 120 and width 80 has its
            // centre at 160. At density 3 the bar spans 130 to 190, across the bottom 9 pixels.
            float center = tab.getLeft() + tab.getWidth() / 2f;
            canvas.drawRect(center - dp(10), getHeight() - dp(3), center + dp(10), getHeight(), indicator);
        }
    }

    private int dp(int value) {
        // Same rounding as dp2px: 12 dp at density 2.75 is 33 + 0.5, cast to 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Stand-in for RongCloud IMKit's SmartRefreshLayout (not served): holds the list; pulling down
 * while the list is at its top shows the header and asks the refresh listener (older messages),
 * pulling up at its end asks the load-more listener; finish hides the header again.
 */
package io.rong.imkit.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /**
     * Fixed 120 pixels of finger travel, not scaled by screen density.
     */
    private static final int PULL = 120;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View header;
    private View footer;
    private boolean enableRefresh = true;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setRefreshHeader(View header) {
        this.header = swap(this.header, header, Gravity.TOP);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(View footer) {
        this.footer = swap(this.footer, footer, Gravity.BOTTOM);
        return this;
    }

    private View swap(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Hides the header at once, where the library animates it back.
        if (header != null) {
            header.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = ev.getY() - downY;
            return dy > PULL && !content.canScrollVertically(-1) || dy < -PULL && !content.canScrollVertically(1);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The refresh fires once, on release past the threshold, with no drag of the content and
        // nothing stopping a second refresh before finishRefresh, unlike the library's layout,
        // which drags the content with the finger and ignores pulls while refreshing.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > PULL && enableRefresh && refreshListener != null) {
                if (header != null) {
                    header.setVisibility(VISIBLE);
                }
                refreshListener.onRefresh(this);
            } else if (dy < -PULL && loadMoreListener != null) {
                if (footer != null) {
                    footer.setVisibility(VISIBLE);
                }
                loadMoreListener.onLoadMore(this);
            }
            return true;
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE || super.onTouchEvent(ev);
    }
}

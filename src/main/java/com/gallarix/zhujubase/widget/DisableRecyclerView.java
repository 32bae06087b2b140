/*
 * A RecyclerView that starts with touch switched off. While disabled it neither intercepts nor
 * handles touches, so the user cannot scroll it, and it never shows an overscroll effect.
 * setDisabled(false) restores normal touch handling.
 */
package com.gallarix.zhujubase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class DisableRecyclerView extends RecyclerView{

    private boolean disabled;

    public DisableRecyclerView(Context context) {
        this(context, null);
    }

    public DisableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disabled = true;
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // While disabled, the short-circuit skips the super call entirely, so these events never
        // reach RecyclerView's scroll tracking.
        return !disabled && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return !disabled && super.onTouchEvent(e);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

}

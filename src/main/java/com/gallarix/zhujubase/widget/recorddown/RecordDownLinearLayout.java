/*
 * Records where the latest touch sequence began inside this LinearLayout, so callers can read it
 * later. The coordinates are saved before the event is passed on to children. Because of that,
 * they are captured even when a child consumes the touch.
 */
package com.gallarix.zhujubase.widget.recorddown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class RecordDownLinearLayout extends LinearLayout {

    public RecordDownLinearLayout(Context context) {
        super(context);
    }

    public RecordDownLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordDownLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecordDownLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private float downX;
    private float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first pointer's ACTION_DOWN matches; extra fingers send ACTION_POINTER_DOWN and
        // are not recorded.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the coordinate relative to this view, or 0 before any touch has started.
     */
    public float getLastDownX() {
        return downX;
    }

    public float getLastDownY() {
        return downY;
    }
}

/*
 * Stand-in for weigan's LoopView (com.weigan:loopview, not served): a wheel of text items that a
 * person drags or flings; it comes to rest with one item in the centre, which is the selected one.
 * This wheel never loops, so setNotLoop() has nothing to change.
 */
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    private int visibleCount = 7;
    private int centerColor = Color.BLACK;
    private int outerColor = Color.GRAY;
    private int selected;
    private int offset;
    private float lastY;
    private VelocityTracker velocity;

    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offset = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else {
                snap();
            }
        }
    };

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        itemHeight = Math.round(40 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setNotLoop() {
    }

    public void setCenterTextColor(int color) {
        centerColor = color;
    }

    public void setOuterTextColor(int color) {
        outerColor = color;
    }

    /** The size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count;
        requestLayout();
    }

    public void setItems(List<String> items) {
        this.items = items;
        setInitPosition(Math.min(selected, items.size() - 1));
    }

    public void setInitPosition(int position) {
        selected = Math.max(0, position);
        offset = selected * itemHeight;
        invalidate();
    }

    public int getSelectedItem() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(itemHeight * visibleCount, heightSpec));
    }

    /**
     * Items are drawn flat, one row every itemHeight, and only their colour marks the centre; the
     * library's wheel draws them on a curve, scaled and squeezed toward its top and bottom edges.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int center = getHeight() / 2;
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            int y = center + i * itemHeight - offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(Math.abs(y - center) < itemHeight / 2 ? centerColor : outerColor);
            canvas.drawText(items.get(i), getWidth() / 2f, y + baseline, paint);
        }
        paint.setColor(outerColor);
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, paint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(event);
        int max = Math.max(0, (items.size() - 1) * itemHeight);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(settle);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(max, offset + Math.round(lastY - event.getY())));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                float speed = velocity.getYVelocity();
                velocity.recycle();
                velocity = null;
                if (Math.abs(speed) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    scroller.fling(0, offset, 0, Math.round(-speed), 0, 0, 0, max);
                }
                postOnAnimation(settle);
                break;
        }
        return true;
    }

    /**
     * In this stub the new index only lands in selected, to be read through getSelectedItem(); the
     * library's wheel also tells its OnItemSelectedListener when it comes to rest.
     */
    private void snap() {
        int index = Math.max(0, Math.min(items.size() - 1, Math.round(offset / (float) itemHeight)));
        if (offset != index * itemHeight) {
            scroller.startScroll(0, offset, 0, index * itemHeight - offset, 200);
            postOnAnimation(settle);
        }
        selected = index;
    }
}

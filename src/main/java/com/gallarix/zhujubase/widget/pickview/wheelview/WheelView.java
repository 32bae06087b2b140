/*
 * Keeps how far the wheel has turned as offset: item i sits at the centre when offset is i times
 * itemHeight. Dragging changes offset directly, and a fling runs it through an OverScroller driven
 * by the animation runnable. Every movement ends in scrollToItem, which eases to the nearest item
 * and only then updates currentItem and calls the listener. setCurrentItem jumps to an item
 * without easing or calling the listener.
 */
package com.gallarix.zhujubase.widget.pickview.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;

import com.gallarix.zhujubase.R;

import java.util.Collections;
import java.util.List;

/**
 * A wheel of text items: dragged or flung up and down, it comes to rest with one item centred
 * between the two lines, and that item is the selected one. Tapping an item turns it to the centre.
 */
public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int selectedColor;
    private final int normalColor;
    private final int itemHeight;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final OverScroller scroller;
    /**
     * Runs each frame while the scroller moves. When the scroller stops, it calls scrollToItem
     * again, which either starts the final 200 ms ease to the nearest item or, once offset sits
     * exactly on one, settles the selection.
     */
    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offset = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else {
                scrollToItem(Math.round(offset / (float) itemHeight));
            }
        }
    };

    private List<String> items = Collections.emptyList();
    private int currentItem;
    /** How far the wheel has turned: the pixel position of the item at the centre. */
    private int offset;
    private float downY;
    private float lastY;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = Math.round(36 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        selectedColor = ContextCompat.getColor(context, R.color.text_main);
        normalColor = ContextCompat.getColor(context, R.color.text_hint);
        linePaint.setColor(ContextCompat.getColor(context, R.color.line_gray));
        linePaint.setStrokeWidth(density);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
    }

    public void setItems(List<String> items) {
        this.items = items;
        // Keeps the selection in range for the new list. For an empty list the upper bound is -1,
        // so the index falls back to 0.
        setCurrentItem(Math.max(0, Math.min(currentItem, items.size() - 1)));
    }

    /** Turns the wheel to this item at once, without telling the listener. */
    public void setCurrentItem(int index) {
        // Any running fling or ease is stopped first, or its next frame would overwrite offset.
        // The index is not checked, so callers must pass one inside the list.
        removeCallbacks(animation);
        scroller.forceFinished(true);
        currentItem = index;
        offset = index * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is seven items, resolved against the parent's limits.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY = getHeight() / 2;
        // Shifts the baseline by half the text's ascent plus descent, so each item is centred
        // vertically on its slot.
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;
        // Draws only the items whose slots can fall inside the view, plus one extra on each side.
        int first = Math.max(0, (offset - centerY) / itemHeight - 1);
        int last = Math.min(items.size() - 1, (offset + centerY) / itemHeight + 1);
        for (int i = first; i <= last; i++) {
            int y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY) / (float) itemHeight;
            // setColor also sets the alpha, so setAlpha must come after it. Alpha fades over four
            // items, since 7/2+1 is 4 in integer division. An item two slots away gets 255*0.5,
            // rounded to 128, and from 3.2 slots on it stays at the floor of 51.
            textPaint.setColor(distance < 0.5f ? selectedColor : normalColor);
            textPaint.setAlpha(Math.round(255 * Math.max(0.2f, 1 - distance / (VISIBLE_ITEMS / 2 + 1))));
            canvas.drawText(items.get(i), getWidth() / 2f, y + baseline, textPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(animation);
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                // Keeps a scrolling parent from taking the gesture away.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement within the touch slop is not a drag, so a tap stays a tap.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger up makes offset larger, which brings later items to the
                    // centre. offset stays between the first and the last item.
                    offset = Math.max(0, Math.min(maxOffset(), offset + Math.round(lastY - event.getY())));
                    invalidate();
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = Math.round(velocityTracker.getYVelocity());
                if (!dragging) {
                    // A tap turns the tapped item to the centre. With height 252, itemHeight 36
                    // and offset 72, a tap at y 200 gives (72+200-126)/36, about 4.06, so item 4.
                    scrollToItem(Math.round((offset + event.getY() - getHeight() / 2f) / itemHeight));
                } else if (Math.abs(velocity) > minFlingVelocity) {
                    // The velocity is negated because a downward fling, positive in screen terms,
                    // must lower offset. The fling is bounded to the items.
                    scroller.fling(0, offset, 0, -velocity, 0, 0, 0, maxOffset());
                    postOnAnimation(animation);
                } else {
                    scrollToItem(Math.round(offset / (float) itemHeight));
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollToItem(Math.round(offset / (float) itemHeight));
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    /**
     * The offset at which the last item is centred.
     */
    private int maxOffset() {
        return (items.size() - 1) * itemHeight;
    }

    private void scrollToItem(int index) {
        index = Math.max(0, Math.min(items.size() - 1, index));
        int distance = index * itemHeight - offset;
        // The selection changes only when no distance remains, and the listener hears about it
        // only when the index actually changes.
        if (distance != 0) {
            scroller.startScroll(0, offset, 0, distance, 200);
            postOnAnimation(animation);
        } else if (index != currentItem) {
            currentItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }
}

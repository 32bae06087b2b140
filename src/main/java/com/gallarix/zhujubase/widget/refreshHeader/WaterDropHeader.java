/*
 * Draws one of two shapes at its centre. While the list is pulled, it draws a filled circle whose
 * radius follows the pull; while refreshing, it draws a 270-degree arc, redrawn every 16 ms at a
 * new angle. The layout's callbacks set percent and refreshing and request a redraw, and onDraw
 * reads them.
 */
package com.gallarix.zhujubase.widget.refreshHeader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header: a drop that grows as the list is pulled down and turns into a spinning
 * ring while the list refreshes.
 */
public class WaterDropHeader extends SimpleComponent implements RefreshHeader {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float percent;
    private boolean refreshing;
    private float angle;

    public WaterDropHeader(Context context) {
        this(context, null);
    }

    public WaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        paint.setColor(Color.parseColor("#FF8A00"));
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        // Layouts skip onDraw unless this is cleared, so nothing would appear.
        setWillNotDraw(false);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Capped at 1 so pulling past the header height never grows the drop past its 12 dp
        // radius; at 0.5 the radius is 6 dp.
        this.percent = Math.min(1f, percent);
        invalidate();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        refreshing = newState == RefreshState.Refreshing;
        invalidate();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Clears refreshing so the arc stops reposting frames. Returning 0 lets the layout close
        // the header with no delay.
        refreshing = false;
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = getResources().getDisplayMetrics().density * 12;
        if (refreshing) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 4);
            ring.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // Each frame turns the arc by 12 degrees, about 750 degrees a second at one frame per
            // 16 ms. The loop ends once refreshing is false, because the repost happens only in
            // this branch.
            canvas.drawArc(ring, angle, 270, false, paint);
            angle = (angle + 12) % 360;
            postInvalidateDelayed(16);
        } else {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius * percent, paint);
        }
    }
}

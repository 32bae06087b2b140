/*
 * Draws a three-point tick inside the largest square that fits the view, centred in it. The stroke
 * paint is set up once in the constructor, and the path is rebuilt from the current size on every
 * draw.
 */
package com.gallarix.zhujubase.widget.indexdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The green tick of the alert dialog's success state, drawn in the middle of the view.
 */
public class SuccessTickView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    public SuccessTickView(Context context) {
        this(context, null);
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFA5DC86);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing inside a centred square keeps the tick's shape when the view is not square. For
        // a 200x120 view the square is 120 with left 40 and top 0, and the stroke is 10 px.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        paint.setStrokeWidth(size / 12f);
        tick.reset();
        tick.moveTo(left + size * 0.25f, top + size * 0.52f);
        tick.lineTo(left + size * 0.43f, top + size * 0.70f);
        tick.lineTo(left + size * 0.76f, top + size * 0.34f);
        canvas.drawPath(tick, paint);
    }
}

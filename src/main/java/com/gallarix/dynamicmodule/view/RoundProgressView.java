/*
 * Draws a circular progress ring. A full background circle is drawn in roundColor, and over it a
 * round-capped arc in roundProgressColor starts at twelve o'clock and sweeps clockwise in
 * proportion to progress / maxProgress. Stroke width, colors and the maximum come from XML
 * attributes, with defaults. onLayout works out the center and radius from the measured size, and
 * onDraw reuses those values. setProgress stores the value and calls postInvalidate, so it can be
 * called from a non-UI thread.
 */
package com.gallarix.dynamicmodule.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.gallarix.dynamicmodule.R;

public class RoundProgressView extends View {

    private Paint paint;
    private Paint progressPaint;
    private int centerX;
    private int centerY;
    private int radius;
    private int roundColor;
    private int roundProgressColor;
    private float roundWidth;
    private int progress;
    private int maxProgress = 100;

    public RoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressView(Context context) {
        this(context, null);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressView);
        // getDimension returns pixels, and the fallback value 3 is used as pixels directly, not
        // converted from dp.
        roundWidth = attributes.getDimension(R.styleable.RoundProgressView_round_width, 3);
        roundColor = attributes.getColor(R.styleable.RoundProgressView_round_color, context.getResources().getColor(R.color.color_10FFFFFF));
        roundProgressColor = attributes.getColor(R.styleable.RoundProgressView_round_progress_color, context.getResources().getColor(R.color.color_FF3535));
        // maxProgress must not be zero, whether it comes from XML or from setMaxProgress. The
        // sweep in onDraw is an integer division by it, which would throw ArithmeticException.
        maxProgress = attributes.getInteger(R.styleable.RoundProgressView_round_max_progress, maxProgress);
        attributes.recycle();
    }

    private void init() {
        paint = new Paint();
        paint.setStrokeWidth(roundWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(roundColor);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(roundProgressColor);
        progressPaint.setStrokeWidth(roundWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        // Uses the smaller half so the circle fits both ways, then insets it by half the stroke,
        // which is already in px. For example, a 100 x 80 view with roundWidth 3
        // gives 40 - 2 = 38.
        radius = centerX <= centerY ? centerX : centerY;
        radius -= (int) (roundWidth / 2 + 0.5f);
    }

    //dp转px
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画底层小圆
        canvas.drawCircle(centerX, centerY, radius, paint);
        //画进度
        //new RectF()确定弧线方位
        //270: 从正十二点钟方向开始
        //360 * progress / maxProgress: 弧线扫过的角度
        //false无中心线(弧线)
        canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), 270, 360 * progress / maxProgress, false, progressPaint);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        // Unlike setProgress, this does not request a redraw, so the new maximum only shows at the
        // next invalidation.
        this.maxProgress = maxProgress;
    }
}

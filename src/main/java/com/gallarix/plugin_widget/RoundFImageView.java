/*
 * Square image view that clips its drawable to a circle or a rounded rectangle and can stroke a
 * border along the same outline. The mode, radius and border come from RoundImageView XML
 * attributes, or the mode and radius can be changed later through setters. onDraw clips before the
 * image is drawn and strokes the border afterwards, so the border sits on top of the image.
 */
package com.gallarix.plugin_widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundFImageView extends AppCompatImageView {

    /**
     * These mode values match the integers read from the RoundImageView type attribute.
     */
    private static final int MODE_NONE   = 0;
    // 圆
    private static final int MODE_CIRCLE = 1;
    // 圆角矩形
    private static final int MODE_ROUND  = 2;
    // 当前显示模式，默认为圆角矩形
    private int currMode = MODE_ROUND;
    //圆角的半径
    private int currRound = dp2px(10);


    /**
     * The border colour and width come only from XML attributes. Both stay 0 under the
     * one-argument constructor, so no border is drawn.
     */
    private int borderColor;
    private int borderWidth;

    private Paint mPaint;

    //  画圆角矩形的时候用
    private Path path;

    /**
     * No attributes are read here, so the mode stays MODE_ROUND with a 10dp radius.
     */
    public RoundFImageView(Context context) {
        super(context);
        initViews();
    }

    public RoundFImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttrs(context, attrs, defStyleAttr);
        initViews();
    }

    public RoundFImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 获取自定义属性值
     */
    private void obtainStyledAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView,defStyleAttr,0);
        // With XML attributes present, a missing type attribute gives MODE_NONE, not the field's
        // round default.
        if(typedArray.hasValue(R.styleable.RoundImageView_type)) {

            currMode = typedArray.getInt(R.styleable.RoundImageView_type, MODE_NONE);
        } else {
            currMode = MODE_NONE;
        }
        if (typedArray.hasValue(R.styleable.RoundImageView_round_radius)) {

            // The attribute dimension arrives in pixels; when it is absent, the 10dp default is
            // kept.
            currRound = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_round_radius, currRound);
        }

        borderColor = typedArray.getColor(R.styleable.RoundImageView_border_color,0);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_border_width,0);
        typedArray.recycle();
    }

    /**
     * The paint captures borderColor and borderWidth once, so it must be built after the
     * attributes are read.
     */
    private void initViews() {

        mPaint = new Paint(Paint.DITHER_FLAG|Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(this.borderColor);
        mPaint.setStrokeWidth(this.borderWidth);
        this.path = new Path();

    }

    /**
     * 设置显示模式为不显示
     */
    public void setCurrModeNone(){
        // None of these setters invalidate the view, so a change appears at the next redraw.
        currMode = MODE_NONE;
    }
    /**
     * 设置显示模式为圆形
     */
    public void setCurrModeCircle(){
        currMode = MODE_CIRCLE;
    }

    /**
     * 设置圆角半径
     */
    public void setRadius(int radius){
        // The radius argument is in dp; for example, 8 on a density-2 screen becomes 16 px.
        currRound = dp2px(radius);
    }

    @Override

    protected void onDraw(Canvas canvas) {
        if(currMode == MODE_NONE) {
            // 不变

        } else {
            // rewind clears the shared path so it can be reused on each draw without a new
            // allocation.
            path.rewind();
            if(currMode == MODE_CIRCLE) {
                // Corner radii of half the width and half the height turn the rectangle into an
                // ellipse, which is a circle when the view is square; integer division drops odd
                // halves.
                path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), getWidth()/2, getHeight()/2,
                        Path.Direction.CW);
            } else {
                path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), currRound, currRound,
                        Path.Direction.CW);
            }
            // Clipping before super.onDraw keeps the image inside the chosen outline.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
        // The stroke rectangle is inset by half the border width so the whole stroke stays in
        // bounds: width 4 puts the edges at 2 and at width minus 2.
        if(this.borderWidth > 0){

            if(currMode == MODE_CIRCLE){
                canvas.drawRoundRect(borderWidth/2f, borderWidth/2f, getWidth()-borderWidth/2f, getHeight()-borderWidth/2f, (getWidth()/2f-borderWidth), (getHeight()/2f-borderWidth), this.mPaint);
            }else {
                canvas.drawRoundRect(borderWidth/2f, borderWidth/2f, getWidth()- borderWidth/2f, getHeight()- borderWidth/2f, currRound, currRound, this.mPaint);
            }
        }

    }

    /**
     * The converted value is truncated to int, not rounded.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                getResources().getDisplayMetrics());
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height always equals the measured width, whatever height spec is given: a width of
        // 200 gives 200 by 200.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, (int) (w * 1.f));
    }
}

/*
 * Image view that clips its drawable to a circle or a rounded rectangle, then optionally strokes a
 * border on the same outline over the image. Settings come from RoundImageView XML attributes or
 * from later setter calls. The view keeps whatever size its parent measures.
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

public class RoundImageView extends AppCompatImageView {

    /**
     * These constants are the integer values expected in the XML type attribute.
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
     * Filled only from attributes; under the one-argument constructor they remain 0, so no border
     * is drawn.
     */
    private int borderColor;
    private int borderWidth;

    private Paint mPaint;

    //  画圆角矩形的时候用
    private Path path;

    /**
     * This path reads no attributes, keeping the round mode and the 10dp radius.
     */
    public RoundImageView(Context context) {
        super(context);
        initViews();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttrs(context, attrs, defStyleAttr);
        initViews();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 获取自定义属性值
     */
    private void obtainStyledAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView,defStyleAttr,0);
        // Whenever attributes are read, an unset type attribute means MODE_NONE rather than the
        // field default of round.
        if(typedArray.hasValue(R.styleable.RoundImageView_type)) {

            currMode = typedArray.getInt(R.styleable.RoundImageView_type, MODE_NONE);
        } else {
            currMode = MODE_NONE;
        }
        if (typedArray.hasValue(R.styleable.RoundImageView_round_radius)) {

            // A pixel value from XML replaces the 10dp default only when the attribute is present.
            currRound = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_round_radius, currRound);
        }

        borderColor = typedArray.getColor(R.styleable.RoundImageView_border_color,0);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_border_width,0);
        typedArray.recycle();
    }

    /**
     * Border colour and width are copied into the paint here, so the attributes must already be
     * read.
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
        // Mode and radius setters do not call invalidate; the view uses the new value when it next
        // draws.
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
        // The value is treated as dp; 10 on a density-3 screen gives 30 px.
        currRound = dp2px(radius);
    }

    @Override

    protected void onDraw(Canvas canvas) {
        if(currMode == MODE_NONE) {
            // 不变

        } else {
            // The single path is cleared and rebuilt on every draw.
            path.rewind();
            if(currMode == MODE_CIRCLE) {
                // Half the width and half the height as radii yield an ellipse, which is round for
                // square views.
                path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), getWidth()/2, getHeight()/2,
                        Path.Direction.CW);
            } else {
                path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), currRound, currRound,
                        Path.Direction.CW);
            }
            // The clip is set before the image is drawn, so the image only fills the outline.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
        // Half-width insets keep the stroke inside the view: border 6 draws the edges at 3 and at
        // the size minus 3.
        if(this.borderWidth > 0){

            if(currMode == MODE_CIRCLE){
                canvas.drawRoundRect(borderWidth/2f, borderWidth/2f, getWidth()-borderWidth/2f, getHeight()-borderWidth/2f, (getWidth()/2f-borderWidth), (getHeight()/2f-borderWidth), this.mPaint);
            }else {
                canvas.drawRoundRect(borderWidth/2f, borderWidth/2f, getWidth()- borderWidth/2f, getHeight()- borderWidth/2f, currRound, currRound, this.mPaint);
            }
        }

    }

    /**
     * The result is cast to int, so fractional pixels are dropped.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                getResources().getDisplayMetrics());
    }

}

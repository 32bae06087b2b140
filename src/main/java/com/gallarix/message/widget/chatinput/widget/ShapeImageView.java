/*
 * Image view that clips what it draws to a rounded rectangle. The corner radius comes from the
 * photoMessageRadius attribute or from setBorderRadius. onLayout builds the RoundRectShape and
 * sizes it to the view; onDraw draws the image, then paints that shape with a DST_IN paint so only
 * the pixels under the shape remain.
 */
package com.gallarix.message.widget.chatinput.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.gallarix.message.R;

import java.util.Arrays;

public class ShapeImageView extends AppCompatImageView {

    private Paint mPaint;
    private Shape mShape;
    private float mRadius;

    public ShapeImageView(Context context) {
        super(context);
        init(null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Reads the radius, with a default of 0, only when attributes are given. The hardware layer
     * gives the view its own offscreen buffer, so DST_IN clears only this view's pixels and not
     * what lies behind it.
     */
    private void init(AttributeSet attrs) {
        //使用硬件加速图层
        setLayerType(LAYER_TYPE_HARDWARE, null);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MessageList);
            mRadius = typedArray.getDimension(R.styleable.MessageList_photoMessageRadius,0);
            typedArray.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setColor(Color.BLACK);
        // DST_IN keeps existing pixels only where the paint draws, scaled by the paint's alpha;
        // opaque black makes the shape a full-strength mask.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Built on the first layout with all eight x/y corner radii equal. A radius of 0 gives a
        // plain rectangle that clips nothing. The shape is resized on every layout so it keeps
        // matching the view's size.
        if (mShape == null) {
            float[] radius = new float[8];
            Arrays.fill(radius, mRadius);
            mShape = new RoundRectShape(radius, null, null);
        }

        mShape.resize(getWidth(), getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 用圆角形状作为 DST_IN 遮罩裁剪已绘制的内容
        int saveCount = canvas.getSaveCount();
        canvas.save();
        super.onDraw(canvas);
        if (mShape != null){
            mShape.draw(canvas, mPaint);
        }
        canvas.restoreToCount(saveCount);
    }

    /**
     * 设置圆角半径
     * */
    public void setBorderRadius(int borderRadius) {
        // Replaces the shape at once, so calls made before layout also take effect; the next
        // onLayout only resizes the shape.
        mRadius = borderRadius;
        float[] radius = new float[8];
        Arrays.fill(radius, mRadius);
        mShape = new RoundRectShape(radius, null, null);
        mShape.resize(getWidth(), getHeight());
        invalidate();
    }

}

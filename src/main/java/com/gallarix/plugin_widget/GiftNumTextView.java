/*
 * Text view for counts that skips the default text drawing and draws the same string twice. The
 * first pass is bold and stroked under one vertical gradient; the second is a plain fill under
 * another gradient drawn on top, which gives an outlined gradient look. Every text set gains a
 * trailing space.
 */
package com.gallarix.plugin_widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GiftNumTextView extends AppCompatTextView {

    private LinearGradient mLinearGradient;
    private Paint mPaint;
    private int mViewWidth = 0, mViewHeight = 0;
    private int mLastViewWidth = 0;
    private final Rect mTextBound = new Rect();

    public GiftNumTextView(Context context) {
        super(context);
    }

    public GiftNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The appended space means "5" is stored and drawn as "5 ".
        super.setText(text + " ", type);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String content = "";

        // getPaint returns the view's own paint, so the shader, stroke and bold changes made here
        // stay on that paint object between draws.
        mPaint = getPaint();
        content = getText().toString();
        if(TextUtils.isEmpty(content)){
            return;
        }
        mPaint.getTextBounds(content, 0, content.length(), mTextBound);

        if (mLastViewWidth == 0) {
            mViewWidth = getMeasuredWidth();
            mLastViewWidth = mViewWidth + mTextBound.width() / content.length() / 2;
        }
        mViewHeight = getMeasuredHeight();

        // The gradient spans from 0 to the full view height, so its colours change vertically.
        // super.onDraw is never called, so only these two passes render the text.
        mLinearGradient = new LinearGradient(0, 0, 0, this.mViewHeight,
                new int[]{0xFFFAD961, 0xFFF76B1C}, null, Shader.TileMode.REPEAT);
        mPaint.setShader(mLinearGradient);
        mPaint.setStrokeWidth(3);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setFakeBoldText(true);
        // The baseline centres the glyph box vertically: a view 40 tall with text bounds 20 tall
        // gives y = 20 + 10 = 30.
        canvas.drawText(content, 0,
                this.mViewHeight / 2 + mTextBound.height() / 2,
                mPaint);

        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setFakeBoldText(false);
        mLinearGradient = new LinearGradient(0, 0, 0, this.mViewHeight,
                new int[]{0xFFFFFBB0, 0xFFFFBD0C}, null, Shader.TileMode.REPEAT);
        mPaint.setShader(mLinearGradient);
        canvas.drawText(content, 0,
                this.mViewHeight / 2 + mTextBound.height() / 2,
                mPaint);

        requestLayout();
    }
}

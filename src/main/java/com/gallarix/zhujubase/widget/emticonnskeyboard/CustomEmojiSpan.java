/*
 * An ImageSpan whose width comes from its drawable's bounds and whose image is drawn centered
 * vertically in the line. When the caller supplies font metrics, it sets the line's ascent and
 * descent so the line is roughly as tall as the drawable.
 */
package com.gallarix.zhujubase.widget.emticonnskeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

public class CustomEmojiSpan extends ImageSpan {
    public CustomEmojiSpan(Drawable d) {
        super(d);
    }

    public CustomEmojiSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CustomEmojiSpan(Drawable drawable, View mTextDynamicParserView) {
        super(drawable);
        // The view becomes the drawable's callback, so the drawable's invalidation requests reach
        // that view.
        drawable.setCallback(mTextDynamicParserView);
    }


    /**
     * 绘制区域的大小
     */
    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // The ascent and descent always add up to about the drawable height, whatever the
            // font. For a drawable 40 high and a font 32 high, top is 12 and bottom is 28, so
            // ascent is -28 and descent is 12.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The width is the right bound, which equals the drawable width when the bounds start at
        // 0, as CustomEmojiFilter sets them.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();

        int singleLineHeight = bottom -top;


        // Saving and then restoring the canvas keeps this translation from shifting anything drawn
        // after the span.
        canvas.save();
        int drawableHeigh = d.getBounds().bottom;

        // The bounds' bottom is taken as the height, which assumes a top of 0. For a line from 0
        // to 50 and a drawable 40 high, this shifts the image down by 5.
        int moveDy = (singleLineHeight - drawableHeigh)/2+top;
        canvas.translate(x,moveDy);

        d.draw(canvas);

        canvas.restore();


    }
}

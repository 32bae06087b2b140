/*
 * A text view that measures itself as wide as its widest laid-out line rather than the width it
 * was offered, and can turn link underlines off. Constructors given an AttributeSet read an
 * optional max width before any measuring, and onMeasure uses that value as a cap. stripUnderlines
 * works on the current text only, so it has to be called again after new text is set.
 */
package com.gallarix.message.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.AttributeSet;

import com.gallarix.message.R;
import com.gallarix.message.widget.chatinput.utils.TextSpanUtils;
import com.gallarix.zhujubase.richtext.EmojiTextView;

public class RYTextView extends EmojiTextView {

    /**
     * Max width in pixels from the RCMaxWidth attribute; 0 means onMeasure applies no cap. It
     * stays 0 when the view is built with the context-only constructor.
     */
    private int mMaxWidth;

    public RYTextView(Context context) {
        super(context);
    }

    public RYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initWidth(context, attrs);
    }

    public RYTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initWidth(context, attrs);
    }

    /**
     * Reads RCMaxWidth with a default of 0 and also passes it to setMaxWidth, so the base layout
     * wraps lines at the same width that onMeasure caps to. The TypedArray is recycled once the
     * value is read.
     */
    private void initWidth(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RYTextView);
        this.mMaxWidth = a.getDimensionPixelSize(R.styleable.RYTextView_RCMaxWidth, 0);
        this.setMaxWidth(this.mMaxWidth);
        a.recycle();
    }

    /**
     * Keeps the height from super but replaces the width. Example: lines of 120.4 and 80 px with
     * 10 px compound padding on each side give 140.4; a 100 px background leaves 140.4; a 130 px
     * cap gives 130. With no cap, ceil gives 141.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = this.getLayout();
        float maxLineWidth = 0.0F;

        for (int line = 0; line < layout.getLineCount(); ++line) {
            maxLineWidth = Math.max(maxLineWidth, layout.getLineWidth(line));
        }

        maxLineWidth = maxLineWidth + (float) (this.getCompoundPaddingLeft() + this.getCompoundPaddingRight());
        if (this.getBackground() != null) {
            maxLineWidth = Math.max(maxLineWidth, (float) this.getBackground().getIntrinsicWidth());
        }

        if (this.mMaxWidth != 0) {
            maxLineWidth = Math.min(maxLineWidth, (float) this.mMaxWidth);
        }

        this.setMeasuredDimension((int) Math.ceil((double) maxLineWidth), this.getMeasuredHeight());
    }

    /**
     * Does nothing unless the text is Spannable. Each URLSpan is replaced by a URLSpanNoUnderline
     * with the same URL over the same range. When TextSpanUtils.isCanSetSpan rejects the range,
     * the old span is still removed, so that text loses its link.
     */
    public void stripUnderlines() {
        if (this.getText() instanceof Spannable) {
            Spannable s = (Spannable) this.getText();
            URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);

            for (URLSpan span : spans) {
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                s.removeSpan(span);
                RYTextView.URLSpanNoUnderline span2 = new RYTextView.URLSpanNoUnderline(span.getURL());
                if (TextSpanUtils.isCanSetSpan(start, end)) {
                    s.setSpan(span2, start, end, 0);
                }
            }
        }

    }

    /**
     * Draws like URLSpan, then clears the underline after the base drawing state is applied.
     */
    private class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}

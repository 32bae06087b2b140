/*
 * TextView subclass that sends every setText call through one conversion step, which at present
 * wraps the text in a SpannableStringBuilder and turns null or empty text into an empty builder.
 */
package com.gallarix.zhujubase.richtext;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiTextView extends TextView {

    public EmojiTextView(Context context) {
        this(context, null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so loadData runs once for each way the view is created,
     * including XML inflation.
     */
    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadData();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's other setText overloads end in this two-argument version, so all text passes
        // through createEmojiString.
        super.setText(createEmojiString(text), type);
    }

    private SpannableStringBuilder createEmojiString(CharSequence text) {
        if (text == null || TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder("");
        }
        return new SpannableStringBuilder(text);
    }

    private void loadData() {

    }
}

package com.gallarix.zhujubase.widget.emticonnskeyboard.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class EmoticonsKeyboardUtils {

    /**
     * The height of one line of the view's font, in pixels.
     */
    public static int getFontHeight(TextView textView) {
        Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }
}

/*
 * Keeps one growing SpannableStringBuilder and the offset where the latest piece begins. Every
 * style call spans from that offset to the current end, so a style must come right after the
 * append it belongs to. build returns the builder itself.
 */
package com.gallarix.zhujubase.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.gallarix.zhujubase.config.AppConfig;

/**
 * Builds styled text piece by piece: each style call applies to the piece appended last.
 */
public class SpannableFactory {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start of the last appended piece. For create("Hi ").append("Bob"), start is 3, so a
     * following style covers characters 3 to 6.
     */
    private int start;

    public static SpannableFactory create(CharSequence text) {
        return new SpannableFactory().append(text);
    }

    public SpannableFactory append(CharSequence text) {
        start = builder.length();
        // Null is appended as nothing, so start equals the length and any style that follows spans
        // no text.
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpannableFactory click(ClickableSpan span) {
        return span(span);
    }

    public SpannableFactory foregroundResColor(int colorRes) {
        return span(new ForegroundColorSpan(ContextCompat.getColor(AppConfig.context, colorRes)));
    }

    public SpannableFactory fontSize(int size, boolean dip) {
        return span(new AbsoluteSizeSpan(size, dip));
    }

    private SpannableFactory span(Object span) {
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the style.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}

/*
 * Turns an HTML string into TextView text with clickable, styled links. Each URLSpan parsed from
 * the HTML is swapped for a MyClickSpan over the same range. The span is coloured by a
 * ForegroundColorSpan already in that range, or by the given colour, and a tap sends the URL
 * either to the in-app web page or to an ARouter page.
 */
package com.gallarix.zhujubase.utils;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.gallarix.zhujubase.arouter.RouterMain;

public class SpannableUtils {

    /**
     * A null view or empty string leaves the view unchanged. Any exception is swallowed, so bad
     * input can leave the earlier text in place.
     */
    public static void setTipClick(TextView tipTextVIew, String tipStr, int color, boolean isGoToWeb, boolean isUnderLine) {
        if (tipTextVIew == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(tipStr)) {
                return;
            }
            //去掉点击时的高亮背景
            tipTextVIew.setHighlightColor(tipTextVIew.getContext().getResources().getColor(android.R.color.transparent));
            SpannableStringBuilder spannableBuilder;
            Spanned spanned = Html.fromHtml(tipStr);
            spannableBuilder = new SpannableStringBuilder(spanned);

            // The parsed Spanned and the builder copied from it have the same length.
            URLSpan[] urlSpans = spannableBuilder.getSpans(0, spanned.length(), URLSpan.class);
            for (URLSpan span : urlSpans) {
                int start = spannableBuilder.getSpanStart(span);
                int end = spannableBuilder.getSpanEnd(span);
                int flags = spannableBuilder.getSpanFlags(span);

                // getSpans also returns spans that only overlap the range, and the first one found
                // wins. Example: an anchor wrapping a font-colour tag keeps that font colour
                // instead of the given colour.
                ForegroundColorSpan[] colorSpans = spannableBuilder.getSpans(start, end, ForegroundColorSpan.class);
                if (colorSpans == null || colorSpans.length == 0) {
                    colorSpans = new ForegroundColorSpan[1];
                    colorSpans[0] = new ForegroundColorSpan(color);
                }
                MyClickSpan clickSpan = new MyClickSpan(span.getURL(), colorSpans[0], isGoToWeb, isUnderLine);
                // Reusing the original flags keeps the same behaviour at the span edges. The
                // URLSpan is removed so it no longer draws or handles taps by itself.
                spannableBuilder.setSpan(clickSpan, start, end, flags);
                spannableBuilder.removeSpan(span);
            }
            tipTextVIew.setText(spannableBuilder);
            //使链接可点击
            tipTextVIew.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {

        }
    }


    private static class MyClickSpan extends ClickableSpan {

        private final String url;
        private final ForegroundColorSpan foregroundColorSpan;
        private final boolean isGoToWeb;
        private final boolean isUnderLine;

        public MyClickSpan(String url, ForegroundColorSpan colorSpan, boolean isGoToWeb, boolean isUnderLine) {
            super();
            this.url = url;
            foregroundColorSpan = colorSpan;
            this.isGoToWeb = isGoToWeb;
            this.isUnderLine = isUnderLine;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the theme's link colour and underline; the two lines after it override
            // both.
            super.updateDrawState(ds);
            ds.setColor(foregroundColorSpan.getForegroundColor());
            //false 去掉下划线
            ds.setUnderlineText(isUnderLine);
        }

        @Override
        public void onClick(View widget) {
            // With isGoToWeb the URL opens in the web page; otherwise UrlUtil handles the URL as
            // an in-app route.
            if (isGoToWeb) {
                RouterMain.goToWeb(url);
            } else {
                UrlUtil.turnToARoutePage4JO(url);
            }
        }
    }
}

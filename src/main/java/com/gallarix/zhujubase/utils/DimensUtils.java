package com.gallarix.zhujubase.utils;

import android.content.Context;

/**
 * Converts dp to pixels on this screen.
 */
public final class DimensUtils {
    private DimensUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

/*
 * Reads pixel sizes from the application's display metrics and converts dp values with its
 * density.
 */
package com.gallarix.p_base.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.gallarix.p_base.AppUtils;

/**
 * Screen sizes and dp conversions on the app's display.
 */
public class DisplayUtils {
    private static DisplayMetrics metrics() {
        return AppUtils.getApp().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 is 27.5, giving 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int getDisplayPxWidth() {
        return metrics().widthPixels;
    }

    public static int getDisplayPxHeight() {
        return metrics().heightPixels;
    }

    /**
     * Unlike the other methods, reads the metrics of the given context instead of the
     * application's.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDimensionPixelSize(int dimenRes) {
        return AppUtils.getApp().getResources().getDimensionPixelSize(dimenRes);
    }
}

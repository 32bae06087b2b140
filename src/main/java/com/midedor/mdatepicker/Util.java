/*
 * Static helpers that read the screen width in pixels and convert dp to whole pixels, rounded to
 * the nearest: for example, 4 dp at density 2 gives 8.
 */
package com.midedor.mdatepicker;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

class Util {
    static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}

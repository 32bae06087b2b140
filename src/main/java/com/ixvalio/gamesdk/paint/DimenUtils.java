/*
 * Converts dp and sp sizes to pixels with the display metrics of the system Resources in
 * sResource. The Int variants truncate the float result toward zero, so 10.7 px becomes 10.
 */
package com.ixvalio.gamesdk.paint;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimenUtils {

    public static final Resources sResource;
    static {
        sResource = Resources.getSystem();
    }

    /**
     * dp 转换 px
     */
    public static float dp2px(float dpValue) {
        // applyDimension scales by the display density, so 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpValue,sResource.getDisplayMetrics());
    }

    /**
     * dp 转px
     */
    public static int dp2pxInt(float dpValue) {
        return (int) dp2px(dpValue);
    }


    /**
     * sp 转 px
     */
    public static float sp2px(float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,spValue,sResource.getDisplayMetrics() );
    }


    public static int sp2pxInt(float spValue) {
        return (int) sp2px(spValue);
    }
}

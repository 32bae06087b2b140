/*
 * Returns the display width in pixels from the system Resources' display metrics, so no Context is
 * needed.
 */
package com.gallarix.zhujubase.utils;

import android.content.res.Resources;

/**
 * 屏幕相关工具类
 */
public final class ScreenUtils {

    private ScreenUtils() {
        throw new IllegalStateException();
    }

    /**
     * 获取屏幕的宽度px
     *
     * @return 屏幕宽px
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

}

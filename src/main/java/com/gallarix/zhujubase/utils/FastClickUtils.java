/*
 * Reports whether a click comes within 500 ms of the previous one, using a single static timestamp
 * shared by all callers.
 */
package com.gallarix.zhujubase.utils;

/**
 * 快速点击工具类
 */
public class FastClickUtils {
    //点击间隔时间
    private static final int spaceTime = 500;
    //最后一次点击的时间
    private static long lastClickTime;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick;
        // lastClickTime starts at 0, so the first call returns false. Calls at t and t+500 make
        // the second one true.
        isFastClick = (currentTime - lastClickTime) <= spaceTime;
        lastClickTime = currentTime;
        return isFastClick;
    }
}

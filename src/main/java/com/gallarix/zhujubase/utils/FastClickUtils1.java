/*
 * Runs the same 500 ms check as FastClickUtils but keeps its own timestamp, so clicks checked here
 * do not affect that class.
 */
package com.gallarix.zhujubase.utils;

/**
 * 快速点击工具类1，必须使用FastClickUtils1.isFastClick()判断才有效
 */
public class FastClickUtils1 {
    //点击间隔时间
    private static final int spaceTime = 500;
    //最后一次点击的时间
    private static long lastClickTime;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick;
        isFastClick = (currentTime - lastClickTime) <= spaceTime;
        // Updated even when the click counts as fast, so steady taps every 400 ms keep returning
        // true.
        lastClickTime = currentTime;
        return isFastClick;
    }
}

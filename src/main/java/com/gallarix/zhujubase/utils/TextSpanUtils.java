package com.gallarix.zhujubase.utils;

public class TextSpanUtils {

    /**
     * 判断 Span 边界是否可用：起点或终点为 -1，
     * 或者两者相同时，不能设置 Span
     *
     * @param start
     * @param end
     * @return
     */
    public static boolean isCanSetSpan(int start, int end) {
        // -1 is the not-found result of indexOf. Other negatives and start > end still pass, so
        // isCanSetSpan(5, 2) returns true.
        if (start == -1 || end == -1) {
            return false;
        }

        if (start == end) {
            return false;
        }

        return true;
    }
}

package com.gallarix.zhujubase.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A time in milliseconds written as the app sends and shows it.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** "2026-12-17 14:30", as the server takes it. */
    public static String yyyymmddhhmm(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }

    /** "12-17 14:30", as a short label shows it. */
    public static String mmddhhmm(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}

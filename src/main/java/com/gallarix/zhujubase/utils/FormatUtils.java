/*
 * Static formatting helpers that shorten counts to thousands or ten-thousands, show millisecond
 * durations as clock strings or Chinese units, format dates, and describe timestamps relative to
 * the current clock. The duration helpers choose a format by range, from under a second up to one
 * day. They pad each clock field to two digits through complete. The date and number formats are
 * single static instances shared by every call.
 */
package com.gallarix.zhujubase.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {
    public static final int milliseconds_of_1minute = 60 * 1000;
    public static final int milliseconds_of_1hour = milliseconds_of_1minute * 60;
    /**
     * The value is 86,400,000, which still fits in an int.
     */
    public static final int milliseconds_of_1day = milliseconds_of_1hour * 24;
    public static final int milliseconds_of_5minute = milliseconds_of_1minute * 5;
    /**
     * Separates date and time with a tab character, not a space.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd\tHH:mm:ss");
    /**
     * DecimalFormat rounds half-even by default, so 1.25 becomes "1.2".
     */
    private static final DecimalFormat dfOne = new DecimalFormat("0.0");
    private static final DecimalFormat dfTwo = new DecimalFormat("0.00");

    /**
     * Unboxing throws NullPointerException if any element is null.
     */
    public static int[] convert(Integer[] ints) {//将Integer转成int
        int[] convert = new int[ints.length];
        for (int i = 0; i < ints.length; i++)
            convert[i] = ints[i];
        return convert;
    }

    /**
     * 万位转换（只保留一位小数点）
     *
     * @param value 值
     * @return 0.0万
     */
    public static String formatTenThousand(long value) {
        // 9999 returns "9999", and 12345 becomes 1.2345, formatted as "1.2万". Negative values also
        // come back as plain numbers.
        if (10000 > value) {
            return Long.toString(value);
        } else {
            return formatKeepOne((double) value / (double) 10000) + "万";
        }
    }

    /**
     * 千位转换（只保留一位小数点）
     *
     * @param value 值
     * @return 0.0k
     */
    public static String formatThousand(long value) {
        // 999 returns "999", and 2500 returns "2.5k".
        if (1000 > value) {
            return Long.toString(value);
        } else {
            return formatKeepOne((double) value / (double) 1000) + "k";
        }
    }

    /**
     * 格式化只保留一位小数点的double值
     *
     * @param value 值
     * @return 0.0
     */
    public static String formatKeepOne(double value) {
        return dfOne.format(value);
    }

    /**
     * 格式化只保留两位小数点的double值
     *
     * @param value 值
     * @return 0.00
     */
    public static String formatKeepTwo(double value) {
        return dfTwo.format(value);
    }

    /**
     * 格式化时间
     *
     * @param millisecond 毫秒数
     * @return 00:00
     */
    public static String formatTime(long millisecond) {
        // Under one second gives 00:00, 75,000 ms gives 01:15, and a full day or more returns an
        // empty string.
        if (millisecond < 1000) {
            return "00:00";
        } else if (millisecond < 60 * 1000) {
            return "00:" + complete(millisecond / 1000);
        } else if (millisecond < 60 * 60 * 1000) {
            return complete(millisecond / 60 / 1000) + ":" + complete((millisecond / 1000) % 60);
        } else if (millisecond < 24 * 60 * 60 * 1000) {
            // Hours are ms/60/1000/60, so 3,725,000 ms gives 01:02:05.
            return complete((millisecond / 60) / 1000 / 60) + ":" + complete(((millisecond / 60) / 1000) % 60) + ":" + complete((millisecond / 1000) % 60);
        } else {
            return "";
        }
    }

    /**
     * 格式化时间
     *
     * @param millisecond 毫秒数
     * @return 00:00:00
     */
    public static String formatTimeFully(long millisecond) {
        if (millisecond < 1000) {
            return "00:00:00";
        } else if (millisecond < 60 * 1000) {
            return "00:00:" + complete(millisecond / 1000);
        } else if (millisecond < 60 * 60 * 1000) {
            // Always shows three fields, so 75,000 ms gives 00:01:15.
            return "00:" + complete(millisecond / 60 / 1000) + ":" + complete((millisecond / 1000) % 60);
        } else if (millisecond < 24 * 60 * 60 * 1000) {
            return complete((millisecond / 60) / 1000 / 60) + ":" + complete(((millisecond / 60) / 1000) % 60) + ":" + complete((millisecond / 1000) % 60);
        } else {
            return "";
        }
    }

    /**
     * 格式化时间(用中文进行分别)
     *
     * @param millisecond 毫秒数
     * @return X天X小时X分
     */
    public static String formatTimeByChinese(long millisecond) {
        // Anything under a minute, including zero or negative values, reads as one minute.
        if (millisecond < 60 * 1000) {
            return "1分钟";
        } else if (millisecond < 60 * 60 * 1000) {
            return millisecond / 60 / 1000 + "分钟";
        } else if (millisecond < 24 * 60 * 60 * 1000) {
            return (millisecond / 60) / 1000 / 60 + "小时" + ((millisecond / 60) / 1000) % 60 + "分钟";
        } else {
            // 90,000,000 ms (25 hours) gives 1天1小时0分钟.
            return (millisecond / 24) / 60 / 60 / 1000 + "天" + ((millisecond / 60) / 1000 / 60) % 24 + "小时" + ((millisecond / 60) / 1000) % 60 + "分钟";
        }
    }

    /**
     * 格式化时间
     *
     * @param time 时间
     * @return 2017-01-01 01:01:01
     */
    public static String formatDate(long time) {
        return sdf.format(new Date(time));
    }

    /**
     * 格式化
     *
     * @param time 时间
     * @return 当time大于等于10时返回time，否则返回0+time
     */
    private static String complete(long time) {
        // Pads single digits, so 5 becomes "05". Values of 100 or more keep all their digits.
        if (time < 10) {
            return "0" + time;
        } else {
            return Long.toString(time);
        }
    }

    public static String getTimeSpanByNow(long timestamp) {
        long now = new Date().getTime();
        long timeSpan = now - timestamp;
        // Anything within five minutes of now, before or after, reads as just now.
        if (Math.abs(timeSpan) <= milliseconds_of_5minute) {
            return "刚刚";
        } else if (timeSpan < milliseconds_of_1hour) {
            // A 42-minute-old timestamp gives 42分钟前.
            return String.format(Locale.getDefault(), "%d分钟前", timeSpan / milliseconds_of_1minute);
        }
        Calendar cal = Calendar.getInstance();
        // Moves the calendar to today's midnight in the default time zone, so the checks below
        // compare against day boundaries.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long today = cal.getTimeInMillis();
        cal.clear();
        if (timestamp >= today) {
            // %tR formats the long as HH:MM.
            return String.format("今天%tR", timestamp); // 24小时进制
        } else if (timestamp >= today - milliseconds_of_1day) {
            return String.format("昨天%tR", timestamp);
        } else {
            // %tF formats the long as yyyy-MM-dd.
            return String.format("%tF", timestamp);
        }
    }
}

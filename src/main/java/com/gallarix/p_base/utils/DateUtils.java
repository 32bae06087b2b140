/*
 * Static date helpers: they format timestamps and Date values with patterns, split a Date into
 * year, month and day, work out age and zodiac sign from a birth date, and show a seconds count as
 * hh:mm:ss. getYearMonthDay feeds getHoroscope, and millis2String(long) falls back to
 * DEFAULT_FORMAT when no format is given. Calendar and SimpleDateFormat work in the device's
 * default time zone.
 */
package com.gallarix.p_base.utils;

import android.content.Context;

import com.gallarix.p_base.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String FORMAT = "yyyy-MM-dd";
    /**
     * The formatter millis2String(long) uses when no format is passed.
     */
    private static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static long getNowTimeStamp() {
        Date date = new Date();
        return date.getTime();
    }


    /**
     * 根据给定的时间戳和日期格式格式化时间
     *
     * @param timestamp     时间戳
     * @param dateFormatStr 日期格式字符串
     * @return 格式化后的时间
     */
    public static String formatTime(final long timestamp, final String dateFormatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStr, Locale.getDefault());
        Date dateTime = new Date(timestamp);
        return sdf.format(dateTime);
    }

    /**
     * 返回时间类型的字符串
     *
     * @param time    时间
     * @param pattern 年月日的格式
     * @return 时间的字符串
     */
    public static String getDateTime(Date time, String pattern) {
        // Built without an explicit locale, so it uses the default formatting locale.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(time);
    }


    public static int getAge(Date birth, Date nowTime) {
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(nowTime);
        int nowYear = nowCalendar.get(Calendar.YEAR);
        int nowMonth = nowCalendar.get(Calendar.MONTH);
        int nowDay = nowCalendar.get(Calendar.DATE);

        Calendar birthCalendar = Calendar.getInstance();
        birthCalendar.setTime(birth);
        int birthYear = birthCalendar.get(Calendar.YEAR);
        int birthMonth = birthCalendar.get(Calendar.MONTH);
        int birthDay = birthCalendar.get(Calendar.DATE);

        // Starts from the year difference and subtracts one if the birthday has not yet come this
        // year. Born on day 15 of month 5 and checked on day 14 of month 5, the same-month branch
        // subtracts one; on day 15 nothing is subtracted. An earlier current month always
        // subtracts one.
        int age = nowYear - birthYear;

        if (nowMonth <= birthMonth) {
            if (nowMonth == birthMonth) {
                if (nowDay < birthDay) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * 获取 年 月 日
     *
     * @return 年、月（从 0 开始）、日
     */
    public static int[] getYearMonthDay(Date date) {
        int[] arr = new int[3];
        Calendar tmpCal = Calendar.getInstance();
        tmpCal.setTime(date);
        arr[0] = tmpCal.get(Calendar.YEAR);
        arr[1] = tmpCal.get(Calendar.MONTH);
        arr[2] = tmpCal.get(Calendar.DATE);
        return arr;
    }

    /**
     * 获取星座
     */
    public static String getHoroscope(final Date date, Context context) {
        int[] arr = getYearMonthDay(date);
        // Calendar months start at 0, so one is added to get 1 to 12.
        int month = arr[1] + 1;
        int day = arr[2];
        String[] horoscopes = new String[]{context.getString(R.string.capricorn), context.getString(R.string.aquarius), context.getString(R.string.pisces),
                context.getString(R.string.aries), context.getString(R.string.taurus),
                context.getString(R.string.gemini), context.getString(R.string.cancer), context.getString(R.string.leo), context.getString(R.string.virgo),
                context.getString(R.string.libra), context.getString(R.string.scorpio), context.getString(R.string.sagittarius)};
        // Each entry is the first day in that month that belongs to the next sign. Month 1, day 19
        // is below 20 and gives horoscopes[0], while day 20 gives horoscopes[1]. Month 12, day 22
        // wraps through 12 % 12 back to horoscopes[0].
        int[] starNums = new int[]{20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        return month <= 12 ? day < starNums[month - 1] ? horoscopes[month - 1] : horoscopes[month % 12] : "";
    }

    public static String getNowString(final DateFormat format) {
        return millis2String(System.currentTimeMillis(), format);
    }

    /**
     * 格式化时间
     */
    public static String millis2String(final long millis, final DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * 格式化时间
     */
    public static String millis2String(final long millis) {
        return millis2String(millis, DEFAULT_FORMAT);
    }

    /**
     * Splits a seconds count into hours, minutes and seconds; for example, 3725 gives 1, 2 and 5
     * and is shown as "01:02:05". Hours are not capped at 24.
     */
    public static String formatTime(int time) {
        //时
        int h = time / 3600;
        //分
        int d = time % 3600 / 60;
        int s = time % 60;
        return getStringFormat(h) + ":" + getStringFormat(d) + ":" + getStringFormat(s);
    }

    /**
     * Values below 10 get one leading zero; larger values print as they are.
     */
    private static String getStringFormat(int num) {
        String result = "";
        if (num < 10) {
            result += "0" + num;
        } else {
            result += num;
        }
        return result;
    }

    public static String getNowFormatDay() {
        return getDateTime(new Date(), FORMAT);
    }

}

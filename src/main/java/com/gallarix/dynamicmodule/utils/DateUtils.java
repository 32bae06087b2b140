/*
 * Builds a list of five consecutive calendar days starting today, each held in a DateInfo with
 * three preformatted strings. getNextFiveDays reads the clock once. For each offset 0 to 4 it
 * formats the day as yyyy-MM-dd, as a month/day form with Chinese characters, and as a Chinese
 * weekday name from getDayOfWeekChinese. DateInfo is a read-only holder, and its toString joins
 * the three strings with spaces.
 */
package com.gallarix.dynamicmodule.utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * 日期工具类
 */
public class DateUtils {

    // 获取未来5天的日期数据
    public static List<DateInfo> getNextFiveDays() {
        List<DateInfo> list = new ArrayList<>();
        // The clock is read only once, so all five entries stay consecutive even if the loop runs
        // across midnight. LocalDate.now() takes the day from the system default time zone.
        LocalDate date = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // M and d are not zero-padded, so the seventh of March formats as 3月7日 rather than 03月07日.
        DateTimeFormatter shortFormatter = DateTimeFormatter.ofPattern("M月d日");

        for (int i = 0; i < 5; i++) {
            LocalDate day = date.plus(i, ChronoUnit.DAYS);
            String fullDate = day.format(formatter);
            String shortDate = day.format(shortFormatter);
            String dayOfWeek = getDayOfWeekChinese(day);

            DateInfo dateInfo = new DateInfo(fullDate, shortDate, dayOfWeek);
            list.add(dateInfo);
        }

        return list;
    }

    // 获取中文星期几
    private static String getDayOfWeekChinese(LocalDate date) {
        switch (date.getDayOfWeek()) {
            case MONDAY:
                return "周一";
            case TUESDAY:
                return "周二";
            case WEDNESDAY:
                return "周三";
            case THURSDAY:
                return "周四";
            case FRIDAY:
                return "周五";
            case SATURDAY:
                return "周六";
            case SUNDAY:
                return "周日";
            default:
                // This branch is never reached for a real DayOfWeek, since all seven constants are
                // handled above. A classic switch over an enum still needs it so that every path
                // returns.
                return "";
        }
    }

    public static class DateInfo {
        private String fullDate;
        private String shortDate;
        private String dayOfWeek;

        public DateInfo(String fullDate, String shortDate, String dayOfWeek) {
            this.fullDate = fullDate;
            this.shortDate = shortDate;
            this.dayOfWeek = dayOfWeek;
        }

         // 返回格式化的完整日期，格式: yyyy-MM-dd

        public String getFullDate() {
            return fullDate;
        }

        // 返回格式化的简短日期，格式: M月d日

        public String getShortDate() {
            return shortDate;
        }

        // 返回格式化的星期几，中文，例如: "周一"

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        @Override
        public String toString() {
            return fullDate + " " + shortDate + " " + dayOfWeek;
        }
    }
}

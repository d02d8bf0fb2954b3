/*
 * Formats epoch milliseconds with fixed Chinese patterns and finds day, month and year boundaries
 * in the device's default time zone. getDawnInMilliSeconds(long) is the base step: the end of day,
 * first of month and first of year all start from a midnight it returns and then move one calendar
 * field.
 */
package com.quarero.jmc.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类（本地时区）
 */
public class TimaDateUtil {

    /** 例：3月 */
    public static final String MMFormat = "M月";
    /** 例：3月1日 */
    public static final String MMddCNFormat = "M月d日";
    /** 例：2017/3/1 */
    public static final String yyyyMMddFormat1 = "yyyy/M/d";
    /** 例：2017年03月01日 08:05 */
    public static final String yyyyMMddHHmmCNFormat = "yyyy年MM月dd日 HH:mm";

    public static String formatMillisecond(long millisecond, String pattern) {
        // A new SimpleDateFormat per call means no formatter is shared between threads, since
        // SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millisecond));
    }

    /**
     * Gives the same result as formatMillisecond for the same arguments.
     */
    public static String formatTimeShort(long millisecond, String pattern) {
        return formatMillisecond(millisecond, pattern);
    }

    /**
     * 今天 00:00:00.000
     */
    public static long getDawnInMilliSeconds() {
        return getDawnInMilliSeconds(System.currentTimeMillis());
    }

    /**
     * 给定时刻所在那天的 00:00:00.000
     */
    public static long getDawnInMilliSeconds(long millisecond) {
        // Calendar.getInstance uses the default time zone, so the same instant can map to a
        // different midnight on a device set to another zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millisecond);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 给定时刻所在那天的 23:59:59.999
     */
    public static long getEveningInMilliSeconds(long millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getDawnInMilliSeconds(millisecond));
        // Adding one day and subtracting 1 ms yields the last millisecond of the day: midnight of
        // 1 March plus one day is midnight of 2 March, and minus 1 gives 1 March 23:59:59.999.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * 本月 1 日 00:00:00.000
     */
    public static long getMonthDawnInMilliSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getDawnInMilliSeconds());
        // Starting from today's midnight means the time fields are already zero, so setting the
        // day of month to 1 gives the first of the month at 00:00:00.000.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 今年 1 月 1 日 00:00:00.000
     */
    public static long getYearDawnInMilliSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getDawnInMilliSeconds());
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 秒数转换为时分秒，例：3725 得 "1小时2分5秒"
     */
    public static String secondConvertor(long seconds) {
        // Hours are not wrapped at 24: 90000 gives "25小时0分0秒", and 59 gives "0小时0分59秒".
        return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分" + seconds % 60 + "秒";
    }
}

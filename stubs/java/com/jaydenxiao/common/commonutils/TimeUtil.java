// Stand-in for the unavailable AndroidFire common module, written from the app's callers.
package com.jaydenxiao.common.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    public static final String dateFormat = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMD2 = "yyyyMMdd";
    public static final String dateFormatYM1 = "yyyyMM";
    private static final String[] PARSE_FORMATS = {dateFormat, "yyyy-MM-dd HH:mm", dateFormatYMD};
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String formatData(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** Parses a date text with the pattern; 0 when it can't be parsed. */
    public static long getDatelongMills(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Reformats a date text (common yyyy-MM-dd forms or epoch ms) with the pattern; the text itself when unparsable. */
    public static String getStringByFormat(String date, String pattern) {
        Date d = parse(date);
        return d == null ? date : new SimpleDateFormat(pattern).format(d);
    }

    public static String formatDate_YMD(String dateTime) {
        return getStringByFormat(dateTime, dateFormatYMD);
    }

    /** The weekday of the date, e.g. 星期三. */
    public static String getWeekNumber(String date, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getDatelongMills(pattern, date));
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Whole days from today to the day of date; negative when that day is already past. The time text is not used. */
    public static long getCompareDateNum(String date, String dateTime) {
        Date d = parse(date);
        if (d == null) {
            return 0;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return Math.round((d.getTime() - today.getTimeInMillis()) / (24 * 3600 * 1000d));
    }

    /** Turns 1'05" into 65000 ms and 12" into 12000 ms. */
    public static long getVoiceLength(String voiceLength) {
        if (voiceLength.contains("'")) {
            String minutes = voiceLength.split("'")[0];
            String seconds = voiceLength.split("'")[1].split("\"")[0];
            return Long.parseLong(minutes.trim()) * 60 * 1000 + Long.parseLong(seconds.trim()) * 1000;
        }
        return Long.parseLong(voiceLength.split("\"")[0].trim()) * 1000;
    }

    /** Turns a number of seconds into the 1'5" / 12" notation. */
    public static String getVoiceLengthFormat(String seconds) {
        int length = Integer.parseInt(seconds.trim());
        return length / 60 > 0 ? length / 60 + "'" + length % 60 + "\"" : length + "\"";
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        if (date.matches("\\d{10,}")) {
            return new Date(Long.parseLong(date));
        }
        for (String format : PARSE_FORMATS) {
            try {
                return new SimpleDateFormat(format).parse(date);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}

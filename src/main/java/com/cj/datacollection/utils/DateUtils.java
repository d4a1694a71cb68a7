package com.cj.datacollection.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * The time a record is stored with, in milliseconds.
     */
    public static Long currentTime() {
        return now();
    }

    /**
     * Formats with the given pattern; an empty pattern means date and time.
     */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(StringUtils.isEmpty(pattern) ? DATE_TIME : pattern, Locale.CHINA).format(date);
    }

    public static String format(long millis) {
        return format(new Date(millis), DATE_TIME);
    }

    public static String formatDate(long millis) {
        return format(new Date(millis), DATE);
    }

    /**
     * The date the given number of days from today, as yyyy-MM-dd.
     */
    public static String dateOffset(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), DATE);
    }

    /**
     * Milliseconds of a yyyy-MM-dd or yyyy-MM-dd HH:mm:ss text; null when it is neither.
     */
    public static Long parseDate(String text) {
        if (StringUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(text.length() > DATE.length() ? DATE_TIME : DATE, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}

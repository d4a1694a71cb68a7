package com.cj.datacollection.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Checks of the values typed into a template's fields.
 */
public class ValidateUtils {

    /**
     * A date and time written as 2020-06-22 19:02:48.
     */
    public static boolean isDateTime(String text) {
        if (text == null || !text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * An integer.
     */
    public static boolean isNumber(String text) {
        return text != null && text.matches("-?\\d+");
    }

    /**
     * A number that may have a fraction.
     */
    public static boolean isDecimal(String text) {
        return text != null && text.matches("-?\\d+(\\.\\d+)?");
    }
}

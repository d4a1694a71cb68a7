/*
 * Small text checks shared across the app: emptiness, null-safe equality by content, and the
 * mobile number format.
 */
package com.cj.datacollection.utils;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Requires a 1, then a digit from 3 to 9, then nine more digits, eleven in all. A number whose
     * second digit is 2 fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Null-safe comparison of two texts.
     */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        return a != null && b != null && a.toString().equals(b.toString());
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isPhoneNumber(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }
}

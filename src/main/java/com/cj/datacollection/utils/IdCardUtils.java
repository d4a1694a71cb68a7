/*
 * The constructor normalises the number once: trimmed, and upper-cased so that a lower-case x
 * check character still matches. validate then checks length, digits, birth date, first digit and
 * check character in that order, returning the first failure's text. getSex reads the same stored
 * number without validating it.
 */
package com.cj.datacollection.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A resident ID number of the mainland: 18 characters (17 digits and a check character) or the
 * old 15 digits.
 */
public class IdCardUtils {

    public static final String VALID = "身份证完全正确！";

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CHARACTERS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private final String number;

    public IdCardUtils(String number) {
        this.number = number == null ? "" : number.trim().toUpperCase(Locale.ROOT);
    }

    /**
     * Returns VALID, or the reason the number is rejected.
     */
    public String validate() {
        if (number.length() != 15 && number.length() != 18) {
            return "身份证号码长度应为15位或18位";
        }
        // For 18 characters only the first 17 must be digits, which lets the last one be X.
        String digits = number.length() == 18 ? number.substring(0, 17) : number;
        if (!digits.matches("\\d+")) {
            return number.length() == 18 ? "身份证号码前17位应都为数字" : "15位身份证号码应都为数字";
        }
        // The 15-digit form has a two-digit year taken as 19xx: 850312 at positions 6 to 11
        // becomes 19850312.
        String birth = number.length() == 18 ? number.substring(6, 14) : "19" + number.substring(6, 12);
        if (!isBirthDate(birth)) {
            return "身份证号码中的出生日期无效";
        }
        // Only the first digit of the region code is checked: 0 and 9 are refused.
        if (number.charAt(0) == '0' || number.charAt(0) == '9') {
            return "身份证号码中的地区编码无效";
        }
        // checkCharacter runs only after the digit check, since it subtracts '0' from each of the
        // 17 characters.
        if (number.length() == 18 && number.charAt(17) != checkCharacter(digits)) {
            return "身份证号码校验码错误，最后一位应为" + checkCharacter(digits);
        }
        return VALID;
    }

    /**
     * "男" or "女" from the sequence number's last digit (odd for men); "" when it cannot be read.
     */
    public String getSex() {
        // Position 16 or 14 holds the sequence number's last digit. Because the number is not
        // validated first, any other length or a non-digit there gives "".
        int index = number.length() == 18 ? 16 : number.length() == 15 ? 14 : -1;
        if (index < 0 || !Character.isDigit(number.charAt(index))) {
            return "";
        }
        return (number.charAt(index) - '0') % 2 == 1 ? "男" : "女";
    }

    /**
     * The weighted digit sum modulo 11 picks the character. Seventeen 1s sum to 100, and 100 % 11
     * = 1, so the check character is '0'; a remainder of 2 gives 'X'.
     */
    private static char checkCharacter(String first17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CHARACTERS[sum % 11];
    }

    private static boolean isBirthDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing refuses a date such as 19990230 instead of rolling it over into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // A birth date after now, or a year before 1900, is refused; today itself passes.
            return !date.after(new Date()) && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}

/*
 * Masks personal text for display by replacing leading name characters or middle phone digits with
 * asterisks, using plain string and regex operations.
 */
package com.cj.datacollection.utils;

public class DataMasker {

    private static String replaceRegex(String phone, String regix) {
        return phone.replaceAll(regix, "*");
    }

    /**
     * 姓名处理
     */
    public static String maskName(String name) {
        if (name != null && !name.isEmpty()) {
            // Up to three characters lose the first one, e.g. "abc" becomes "*bc"; over six keep
            // two, star four and keep the rest, e.g. "abcdefgh" becomes "ab****gh".
            if (name.length() <= 3) {
                name = "*" + name.substring(1, name.length());
            } else if (name.length() > 3 && name.length() <= 6) {
                name = "**" + name.substring(2, name.length());
            } else if (name.length() > 6) {
                name = name.substring(0, 2) + "****" + name.substring(6, name.length());
            }
            return name;
        } else {
            return "";
        }
    }

    public static String maskPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        // Stars each digit with three digits before it and four after it, so "13812345678" becomes
        // "138****5678"; empty input gives null, unlike maskName.
        return replaceRegex(phone, "(?<=\\d{3})\\d(?=\\d{4})");
    }
}

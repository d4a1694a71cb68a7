package com.cj.datacollection.utils;

/**
 * Checks of the registration form's fields.
 */
public class MessageListener {

    /**
     * A name of 2 to 15 Chinese characters, parts joined by "·".
     */
    public static boolean isValidName(String name) {
        return name != null && name.matches("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$")
                && name.length() >= 2 && name.length() <= 15;
    }

    public static boolean isValidIdCard(String idCard) {
        return IdCardUtils.VALID.equals(new IdCardUtils(idCard).validate());
    }
}

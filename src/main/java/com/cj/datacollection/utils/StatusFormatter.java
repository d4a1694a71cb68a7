/*
 * Maps a work order's status code to a display label. Null gives an empty string, codes 0, 1, 2
 * and 9 get fixed labels, and any other code is returned unchanged.
 */
package com.cj.datacollection.utils;

/**
 * The label of a work order's status.
 */
public class StatusFormatter {

    public static String format(String orderStatus) {
        if (orderStatus == null) {
            return "";
        }
        switch (orderStatus) {
            case "0":
                return "未提交";
            case "1":
                return "未处理";
            case "2":
                return "处理中";
            case "9":
                return "完工";
            default:
                return orderStatus;
        }
    }
}

/*
 * Builds text for the SOS location log. format turns epoch milliseconds into a date string through
 * DateUtils. formatLocation writes one labeled line per field of an AMap result and picks the
 * success or failure layout by the error code.
 */
package com.cj.datacollection.utils;

import com.amap.api.location.AMapLocation;

import java.util.Date;

/**
 * Texts for the SOS location log.
 */
public class TimeUtils {

    /**
     * Formats the time with the pattern; a null pattern means yyyy-MM-dd HH:mm:ss.
     */
    public static String format(long millis, String pattern) {
        return DateUtils.format(new Date(millis), pattern);
    }

    /**
     * A description of a location result, one item a line.
     */
    public static String formatLocation(AMapLocation location) {
        StringBuilder sb = new StringBuilder();
        // An error code of 0 marks a successful fix, so type, coordinates, accuracy, provider,
        // address and time are listed. Any other code lists the error code, error info and
        // location detail instead.
        if (location.getErrorCode() == 0) {
            sb.append("定位成功\n");
            sb.append("定位类型: ").append(location.getLocationType()).append("\n");
            sb.append("经    度: ").append(location.getLongitude()).append("\n");
            sb.append("纬    度: ").append(location.getLatitude()).append("\n");
            sb.append("精    度: ").append(location.getAccuracy()).append("米\n");
            sb.append("提供者: ").append(location.getProvider()).append("\n");
            sb.append("地    址: ").append(location.getAddress()).append("\n");
            sb.append("定位时间: ").append(format(location.getTime(), null)).append("\n");
        } else {
            sb.append("定位失败\n");
            sb.append("错误码: ").append(location.getErrorCode()).append("\n");
            sb.append("错误信息: ").append(location.getErrorInfo()).append("\n");
            sb.append("错误描述: ").append(location.getLocationDetail()).append("\n");
        }
        return sb.toString();
    }
}

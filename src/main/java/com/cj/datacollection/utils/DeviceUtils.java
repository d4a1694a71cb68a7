package com.cj.datacollection.utils;

import android.os.Build;

/**
 * Whether this build of the app is locked to one platform. FIXED_PLATFORM_CODE names that
 * platform's code; null leaves the user free to pick the server and platform.
 */
public class DeviceUtils {

    private static final String FIXED_PLATFORM_CODE = null;
    private static final String BASE_PLATFORM_CODE = "base";

    public static boolean isFixedPlatform() {
        return FIXED_PLATFORM_CODE != null;
    }

    /**
     * A build locked to a platform hides the server picker.
     */
    public static boolean isFixedServer() {
        return isFixedPlatform();
    }

    public static String getFixedPlatformCode() {
        return FIXED_PLATFORM_CODE;
    }

    /**
     * Whether the platform to select is the base platform.
     */
    public static boolean useBasePlatform() {
        return BASE_PLATFORM_CODE.equals(FIXED_PLATFORM_CODE);
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}

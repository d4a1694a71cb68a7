package com.cj.datacollection.utils;

import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.home.entity.VersionInfo;

/**
 * Compares the server's version with the installed one (AppSession.version).
 */
public class VersionUtils {

    /**
     * The server's version when it is newer than the installed one, else null.
     */
    public static VersionInfo checkNewVersion(VersionInfo versionInfo) {
        if (versionInfo == null || StringUtils.isEmpty(versionInfo.getSoftwareVersion())) {
            return null;
        }
        return compare(versionInfo.getSoftwareVersion(), AppSession.version) > 0 ? versionInfo : null;
    }

    /**
     * Compares dotted versions part by part as numbers; a leading "v" is ignored and a missing
     * part counts as 0, so "1.2" equals "v1.2.0" and "1.10" is newer than "1.9".
     */
    private static int compare(String a, String b) {
        String[] left = parts(a);
        String[] right = parts(b);
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long x = i < left.length ? number(left[i]) : 0;
            long y = i < right.length ? number(right[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static String[] parts(String version) {
        if (version == null) {
            return new String[0];
        }
        return version.trim().replaceFirst("^[vV]", "").split("\\.");
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}

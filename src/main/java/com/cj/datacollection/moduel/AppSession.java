package com.cj.datacollection.moduel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cj.datacollection.moduel.entity.AppLoginInfo;
import com.cj.datacollection.moduel.entity.AppUser;
import com.tencent.bugly.beta.UpgradeInfo;

/**
 * The session of the running app: one static field per value. LoginInfoUtils fills the user,
 * login, token and phone; CJApplication fills the version and type values and Bugly's upgrade
 * result.
 */
public class AppSession {

    /** The signed-in user; null until a login is loaded or after logout. */
    public static AppUser currentUser;
    /** The stored login record of currentUser. */
    public static AppLoginInfo loginInfo;
    /** Sent as the CJ-APP-Token header. */
    public static String appToken;
    /** Phone number (regTel) of the account the requests are made for. */
    public static String currentRegTel;

    /** Installed version name: sent with the version check and shown on the about screens. */
    public static String version;
    /** App type sent with the version check. */
    public static String type;
    /** App type sent with user and unit requests; the default platform app code. */
    public static String appType;
    /** App code of the chosen platform. */
    public static String scjCode;
    /** Equipment type code written into every record. */
    public static String equipTypeCode;
    /** Address of the newest package, from the version check's filePath. */
    public static String downloadUrl;

    public static boolean networkAvailable;
    /** True when the splash screen's auto-login fell back to offline mode. */
    public static boolean checking;

    /** Bugly upgrade result: -1 no update, 1 update in upgradeInfo, 0 pending. */
    public static int upgradeStatus;
    public static UpgradeInfo upgradeInfo;

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

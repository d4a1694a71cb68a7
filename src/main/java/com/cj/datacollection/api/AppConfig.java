/*
 * Holds static paths and shared settings as plain fields. The final paths are built once, under
 * the external storage root, when the class is first loaded. The static fields are set up in
 * textual order, so derived paths like downloadDirPath can use fields declared above them. Loading
 * this class calls CJApplication.getAppContext(), so that context must already be available at
 * that point.
 */
package com.cj.datacollection.api;

import android.os.Environment;

import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.entity.PlatFormVO;

public class AppConfig {

    /**
     * The external storage root is read once at class load and reused by the final log and image
     * paths below.
     */
    public static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    // 身份证图片根目录
    public static final String idCardImageDir = externalStorageRoot + "/idcard/image";

    // 严重异常错误日志工具
    public static final String seriousErrorLogPath = externalStorageRoot + "/serious_err_info_trace.log";

    // 异常错误日志工具
    public static final String errorLogPath = externalStorageRoot + "/err_info_trace.log";

    // DEBUG日志路径
    public static final String debugLogPath = externalStorageRoot + "/debug_info_trace.log";

    /**
     * Starts empty. The field is public and mutable, so any caller can reassign it at runtime.
     */
    public static String uploadPath = "";

    public static String stagingPath = "";

    // 平台
    public static PlatFormVO currentPlatform;

    // 外部存储路径
    public static String externalStoragePath = Environment.getExternalStorageDirectory().getPath();

    // 缓存路径
    public static String cacheDirPath = CJApplication.getAppContext().getCacheDir().getPath();

    // 下载目录名
    public static String downloadDirName = "/DataCollectionDownLoad/";

    /**
     * Joins externalStoragePath with "/DataCollectionDownLoad/", giving a path with a trailing
     * slash.
     */
    public static String downloadDirPath = externalStoragePath + downloadDirName;
}

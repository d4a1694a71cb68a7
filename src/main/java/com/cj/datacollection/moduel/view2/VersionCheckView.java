/*
 * Callbacks for a start screen: the version check's outcome, its error or a newer version's
 * details, its end, and then a login, online or offline.
 */
package com.cj.datacollection.moduel.view2;

import com.cj.datacollection.moduel.home.entity.VersionInfo;

/**
 * description: 启动界面：版本检查和自动登录
 */
public interface VersionCheckView {

    void setUpToDate(boolean checkOnce);

    void onCheckDone();

    void showVersion(VersionInfo versionInfo);

    void showCheckError(String message);

    void onLoggedIn(boolean offline);
}

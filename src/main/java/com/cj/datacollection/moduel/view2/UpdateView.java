/*
 * Callbacks for a settings screen: a failure text, a deleted account, no update, or the new
 * version's details.
 */
package com.cj.datacollection.moduel.view2;

import com.cj.datacollection.moduel.home.entity.VersionInfo;

/**
 * description: 设置界面：检查更新
 */
public interface UpdateView {

    void showFailure(String failure);

    void onAccountDeleted();

    void onNoUpdate();

    void showUpdateInfo(VersionInfo versionInfo);
}

/*
 * Callbacks for choosing a platform and logging in. They deliver a page of platforms with its page
 * number and size, or a parent and child platform pair. Others carry messages of several kinds,
 * report a sent code, and report a login, online or offline.
 */
package com.cj.datacollection.moduel.view2;

import com.cj.datacollection.moduel.entity.PlatFormVO;

import java.util.List;

/**
 * description: 平台选择和登录界面
 */
public interface PlatformView {

    void showToast(String str);

    void showPlatformPair(PlatFormVO parent, PlatFormVO child);

    void showPlatforms(List<PlatFormVO> data, int page, int limit);

    void showError(String str);

    void onCodeSent();

    void showWarning(String str);

    void openRegistration();

    void showDetail(String str);

    void onLoggedIn(boolean offline);
}

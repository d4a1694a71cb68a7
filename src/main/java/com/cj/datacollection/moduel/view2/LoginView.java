/*
 * Callbacks for an account-switch screen: the stored login records, the removal of one record by
 * its list position or of all of them, messages, and a finished login.
 */
package com.cj.datacollection.moduel.view2;

import com.cj.datacollection.moduel.entity.AppLoginInfo;

import java.util.List;

/**
 * description: 切换账号界面
 */
public interface LoginView {

    void showAccounts(List<AppLoginInfo> appLoginInfoList);

    void showMessage(String msg);

    void onAccountDeleted(int position);

    void showSwitchError(String message);

    void onAllAccountsDeleted();

    void onLoginSuccess();
}

/*
 * Two callbacks: one carries a failure message, the other a message once the password has changed.
 */
package com.cj.datacollection.moduel.view2;

/**
 * description: 修改密码界面
 */
public interface ErrorView {

    void showFailure(String msg);

    void onPasswordChanged(String msg);
}

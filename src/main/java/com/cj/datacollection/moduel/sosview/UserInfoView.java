/*
 * Receives UserInfoPresenter's success message after the profile is stored, or an error text.
 */
package com.cj.datacollection.moduel.sosview;

public interface UserInfoView {

    void showUserInfo(String message);

    void showError(String message);
}

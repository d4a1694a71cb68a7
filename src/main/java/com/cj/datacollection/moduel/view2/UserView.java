/*
 * Callbacks for phone verification: a sent code or a failure, then a next step. The next step can
 * be registration for a phone, a password change for a user, or logging in again.
 */
package com.cj.datacollection.moduel.view2;

import com.cj.datacollection.moduel.entity.AppUser;

/**
 * description: 手机号验证界面
 */
public interface UserView {

    void showFailure(String message);

    void onCodeSent(String message);

    void offerPasswordChange(String message);

    void openRegistration(String phone);

    void askToLoginAgain(String message);

    void openPasswordChange(AppUser appUser);

    void offerRegistration();
}

package com.cj.datacollection.moduel.view2;

import com.cj.datacollection.moduel.entity.AppUser;

/**
 * description: 手机号验证界面
 */
public interface UserView {

    void showStatus(String status);

    void showUserName(String userName);

    void showRole(String roleDesc);

    void showPhone(String phone);

    void showEmail(String email);

    void showUser(AppUser appUser);

    void clearUser();
}

/*
 * Handles phone verification for a view: requesting an SMS code, checking the code and, for some
 * callers, fetching the user's profile to open a password change. The userFrom value passed to
 * verifyCode decides how the server's reply code is routed to the view. loadUserInfo is reached
 * from verifyCode only in its branch for 2 or 3. No state is kept between calls.
 */
package com.cj.datacollection.moduel.account.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.entity.UserResult;
import com.cj.datacollection.moduel.view2.UserView;

public class VerificationPresenter extends BasePresenter<UserView> {

    /**
     * The activity argument is not used, and no repository is kept.
     */
    public VerificationPresenter(BaseAct act) {

    }

    public void requestSmsCode(String phone) {
        // One request. A transport failure shows a fixed text, and a nonzero reply code shows the
        // server's message.
        ApiClient.getVerifyCode(phone,new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                getView().showFailure("获取验证码失败");
            }
            @Override
            public void onSuccess(Object result) {
                JSONObject json = JSONObject.parseObject(result.toString());
                String message = json.getString("message");
                int code = json.getInteger("code");
                // On success the server message is passed to onCodeSent.
                if (code == 0) {
                    getView().onCodeSent(message);
                } else {
                    getView().showFailure(message);
                }
            }
        });
    }

    public void verifyCode(String phone, String code, int userFrom) {
        // Sends the phone and code in one request. A transport failure shows a fixed text whatever
        // userFrom is, but a reply is routed only for userFrom -1, 2 or 3; any other value gets no
        // view call at all.
        ApiClient.verifyCodeGetToken(phone,code,new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                getView().showFailure("验证失败");
            }
            @Override
            public void onSuccess(Object result) {
                JSONObject json = JSONObject.parseObject(result.toString());
                String message = json.getString("message");
                int code = json.getInteger("code");
                // For userFrom -1, code 0 means the account exists and a password change is
                // offered. Code 3 passes the phone on through openRegistration. Any other code shows the
                // server message.
                if (userFrom == -1) {
                    if (code == 0) {
                        getView().offerPasswordChange("用户已存在，是否要修改密码");
                    } else if (code == 3) {
                        getView().openRegistration(phone);
                    } else {
                        getView().showFailure(message);
                    }
                } else if (userFrom == 2 || userFrom == 3) {
                    // For 2 and 3, code 0 goes on to fetch the profile, while code 3 offers
                    // registration for 2 and asks for a new login for 3.
                    if (code == 0) {
                        loadUserInfo(phone,userFrom);
                    } else if (code == 3) {
                        if (userFrom == 2) {
                            getView().offerRegistration();
                        } else {
                            getView().askToLoginAgain("获取信息异常，请重新登录");
                        }
                    } else {
                        getView().showFailure(message);
                    }
                }
            }
        });
    }

    public void loadUserInfo(String account, int userFrom) {
        // userFrom is not read here. On code 0 the data object is parsed into UserResult and its
        // app user opens the password change; a missing data object offers registration instead,
        // and a nonzero code shows the server message.
        ApiClient.updateUserInfo(account,new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                getView().showFailure("访问失败");
            }
            @Override
            public void onSuccess(Object result) {
                JSONObject data = JSONObject.parseObject(result.toString());
                String message = data.getString("message");
                int code = data.getInteger("code");
                if (code == 0) {
                    com.alibaba.fastjson.JSON userData = data.getJSONObject("data");
                    if (userData != null) {
                        // Turns the data object back into text and parses it again as UserResult;
                        // fields that type does not declare are ignored.
                        UserResult userResult =JSON.parseObject(userData.toString(),UserResult.class);
                        getView().openPasswordChange(userResult.getTbAppUser());
                    } else {
                        getView().offerRegistration();
                    }
                } else {
                    getView().showFailure(message);
                }
            }
        });
    }
}

/*
 * Runs two account flows for a view that shows success, failure or info messages: registering a
 * user with one server call, and logging in with a phone number and code through a chain of server
 * calls. The login chain runs verifyAndLogin, loginWithCode, loadLoginInfo, refreshLoginInfo and
 * onLoginFinished in that order, and each step is started from the previous step's callback.
 * verifyAndLogin stores the server token in AppSession.appToken before the second step. All local
 * writes go through the shared RecordDataRepository, and onLoginFinished decides the outcome by
 * reloading the session from it, so a failed profile fetch can still end in success if a user is
 * already stored.
 */
package com.cj.datacollection.moduel.account.presenter;

import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.entity.AppLoginInfo;
import com.cj.datacollection.moduel.entity.AppUser;
import com.cj.datacollection.moduel.view2.ResultView;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.EncryptUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.LoginInfoUtils;
import com.cj.datacollection.utils.StringUtils;

public class RegisterPresenter extends BasePresenter<ResultView> {
    /**
     * Repository from RecordDataRepository.getInstance, used by the callbacks below to parse and
     * store login data and to reload the session.
     */
    RecordDataRepository dataStore;

    public RegisterPresenter(BaseAct act) {
        dataStore = RecordDataRepository.getInstance(act);
    }

    /**
     * Accepts lengths 6 to 18 inclusive, so 5 characters fails and 18 passes; characters are not
     * checked, and a null pwd throws NullPointerException.
     */
    public boolean isValidPassword(String pwd) {
        return !(pwd.length() < 6 || pwd.length() > 18);
    }

    /**
     * Builds an AppUser from the form fields and sends it in one request; the password is set on
     * the user as given, with no encryption step in this method. Code 0 in the reply passes the
     * server message to showSuccess, any other code passes it to showFail, and a transport failure
     * shows a fixed failure text.
     */
    public void register(String userId, String tel, String reName, String regIdCard, String password,
                         String regVolk, String regSex) {
        LogUtils2.log(">>>>>");
        AppUser user = new AppUser();
        user.setId(userId);
        user.setRegTel(tel);
        user.setRegRelName(reName);
        user.setRegIdCard(regIdCard);
        user.setRegVolk(regVolk);
        user.setRegSex(regSex);
        user.setUserPwd(password);
        ApiClient.registerOrUpdateUser(user,new ResultCallback(){
            @Override
            public void onFailure(Object result) {
                LogUtils2.log(result.toString());
                getView().showFail("注册失败");
            }
            @Override
            public void onSuccess(Object result) {
                LogUtils2.log(result.toString());
                JSONObject json = JSONObject.parseObject(result.toString());
                String message = json.getString("message");
                // getInteger returns an Integer, so a reply with no code field throws
                // NullPointerException when it is unboxed into int.
                int code = json.getInteger("code");
                if (code == 0) {
                    getView().showSuccess(message);
                } else {
                    getView().showFail(message);
                }
            }
        });
    }

    public void verifyAndLogin(String tel, String code) {
        // The code argument goes through EncryptUtils.encrypt and is sent as the password; on
        // reply code 0 the data field holds the token.
        ApiClient.loginByPassword(tel,EncryptUtils.encrypt(code),new ResultCallback(){
            @Override
            public void onFailure(Object result) {
                getView().showInfo("访问失败");
            }
            @Override
            public void onSuccess(Object result) {
                JSONObject json = JSONObject.parseObject(result.toString());
                String message = json.getString("message");
                LogUtils2.log(">>>>>>"+message);
                int code = json.getInteger("code");
                if (code == 0) {
                    String token = json.getString("data");
                    // Kept in the static session before the next step; loginWithCode also receives
                    // the token directly, for parseLoginInfo.
                    AppSession.appToken = token;
                    loginWithCode(tel,token);
                } else {
                    getView().showInfo(message);
                }
            }
        }) ;
    }

    public void loginWithCode(String account, String token) {
        // Fetches the profile by account. On code 0 with a data object, parseLoginInfo combines it
        // with the token into an AppLoginInfo through dataStore, and the chain goes on. A
        // transport failure goes straight to onLoginFinished, which reloads whatever session is
        // stored locally. A missing data object or a nonzero code stops the chain with an info
        // message.
        ApiClient.updateUserInfo(account, new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                onLoginFinished(true);
            }
            @Override
            public void onSuccess(Object result) {
                JSONObject data = com.alibaba.fastjson.JSON.parseObject(result.toString());
                int code = data.getInteger("code");
                if (code == 0) {
                    com.alibaba.fastjson.JSON userData = data.getJSONObject("data");
                    if (userData != null) {
                        AppLoginInfo info = LoginInfoUtils.parseLoginInfo(userData.toJSONString(), token, dataStore);
                        // The account, not the token, is passed as loadLoginInfo's first argument,
                        // and that value is then forwarded as refreshLoginInfo's token argument.
                        loadLoginInfo(account,info);
                    } else {
                        getView().showInfo("登录失败");
                    }
                } else {
                    getView().showInfo(data.getString("message"));
                }
            }
        });
    }

    public void loadLoginInfo(String token, AppLoginInfo loginInfo) {
        // Asks for platform permission with the first argument, decrypts the reply and applies it
        // to loginInfo. A successful reply always continues to refreshLoginInfo; only a transport
        // failure skips ahead to onLoginFinished.
        ApiClient.checkPlatformPermission(token,new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                onLoginFinished(false);
            }
            @Override
            public void onSuccess(Object result) {
                try {
                    // Every space in the reply is replaced with '+' before decrypting.
                    String data = CryptoUtils.decrypt(result.toString().replaceAll(" ","+"));
                    LogUtils2.log(data);
                    // An empty decrypted result skips applyLoginDetail but still goes on to
                    // refreshLoginInfo. Exceptions also go on to refreshLoginInfo.
                    if (StringUtils.isEmpty(data)) {
                        refreshLoginInfo(loginInfo,token);
                        return;
                    }
                    LoginInfoUtils.applyLoginDetail(loginInfo, data, dataStore);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                refreshLoginInfo(loginInfo, token);
            }
        });
    }

    public void refreshLoginInfo(AppLoginInfo loginInfo, String token) {
        // Last server step. It fetches device work orders, decrypts them and applies them to
        // loginInfo through dataStore. A failed call, a decryption error or an apply error all
        // still end in onLoginFinished, so the result depends only on what is stored.
        ApiClient.initDeviceWorkOrders(token,new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                onLoginFinished(false);
            }
            @Override
            public void onSuccess(Object result) {
                try {
                    String data = CryptoUtils.decrypt(result.toString().replaceAll(" ","+"));
                    LogUtils2.log(data);
                    LoginInfoUtils.applyWorkOrders(data, loginInfo, dataStore);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onLoginFinished(false);
            }
        });
    }

    /**
     * offLine is not read. The result depends only on whether loadSession set AppSession.currentUser.
     */
    public void onLoginFinished(boolean offLine) {
        // Has to run before the null check, because loadSession is what fills
        // AppSession.currentUser from the store.
        LoginInfoUtils.loadSession(dataStore);
        if (AppSession.currentUser == null) {
            getView().showInfo("登录失败");
        } else {
            getView().onResult();
        }
    }
}

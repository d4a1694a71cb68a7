/*
 * Loads the platform tree for the login screen and runs the login as a chain of server calls. Each
 * step starts the next one from its success callback. On password login with code 0, the token
 * goes into AppSession.appToken, then loginAccount fetches account info, fetchLoginInfo applies
 * permissions, saveLoginInfo applies work orders, and updateLoginState finishes. Once loginAccount
 * has started, every failure of a later request still ends in updateLoginState. That method
 * rebuilds the session from the repository and reports login, offline login or failure.
 */
package com.cj.datacollection.moduel.account.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.api.AppConfig;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.view2.PlatformView;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.entity.AppLoginInfo;
import com.cj.datacollection.moduel.entity.PlatFormVO;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.DeviceUtils;
import com.cj.datacollection.utils.EncryptUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.LoginInfoUtils;
import com.cj.datacollection.utils.SpUtils;
import com.cj.datacollection.utils.StringUtils;

import java.util.List;

public class LoginPresenter extends BasePresenter<PlatformView> {

    /**
     * Taken from getInstance, and handed to the LoginInfoUtils helpers that write the login data
     * which updateLoginState later reads back.
     */
    private RecordDataRepository repository;

    public LoginPresenter(BaseAct act) {
        repository = RecordDataRepository.getInstance(act);
    }

    //加载按平台
    public void loadPlatforms() {
        ApiClient.getPlatforms(new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                getView().showToast("获取服务器失败");
            }

            @Override
            public void onSuccess(Object result) {
                String json = null;
                try {
                    // Spaces are turned back into '+' before decrypting. A decryption error shows
                    // the same toast as a failed request and stops there.
                    json = CryptoUtils.decrypt((result.toString()).replaceAll(" ", "+"));
                } catch (Exception e) {
                    e.printStackTrace();
                    getView().showToast("获取服务器失败");
                    return;
                }
                LogUtils2.log(">>" + json);
                //赋值、根据定位默认选择、记住上次选择
                List<PlatFormVO> platForms = JSON.parseArray(json, PlatFormVO.class);
                // DeviceUtils.useBasePlatform decides between auto-selecting the child with code
                // "base" and restoring the earlier or location-based selection.
                if (DeviceUtils.useBasePlatform()) {
                    selectBasePlatform(platForms);
                } else {
                    restorePlatformSelection(platForms);
                }
            }
        });

    }

    //配置默认选中的基础平台
    private void selectBasePlatform(List<PlatFormVO> platForms) {
        // Each parent's children are scanned for code "base". break only leaves the inner loop, so
        // later parents are still scanned and the last match wins: if parents A and B both have
        // one, B's child is chosen. The match gets its parent link set so the view receives the
        // pair. With no match, nothing is shown.
        PlatFormVO basePlatform = null;
        for (PlatFormVO mab : platForms) {
            if (mab.getChildren() != null) {
                for (PlatFormVO mbb : mab.getChildren()) {
                    if (com.blankj.utilcode.util.StringUtils.equals("base", mbb.getCode())) {
                        mbb.setParent(mab);
                        basePlatform = mbb;
                        break;
                    }
                }
            }
        }
        if (basePlatform != null) {
            getView().showPlatformPair(basePlatform.getParent(), basePlatform);
        }
    }

    private void restorePlatformSelection(List<PlatFormVO> platForms) {
        //服务器是否被记录
        int positionProvince = 0, positionCity = -1;
        if (!StringUtils.isEmpty(SpUtils.getString("serverData", "ParentCode"))) {
            String parentCode = SpUtils.getString("serverData", "ParentCode");
            String code = SpUtils.getString("serverData", "Code");
            // If the saved parent code matches a parent that has children, the city index is
            // looked up and shown at once. It stays -1 when the saved code is not found. For
            // example, parent at index 2 with children codes [x, y] and saved code y calls
            // showPlatforms(list, 2, 1).
            for (int i = 0; i < platForms.size(); i++) {
                if (platForms.get(i).getCode().equals(parentCode)) {
                    List<PlatFormVO> platForms2 = platForms.get(i).getChildren();
                    if (platForms2 != null) {
                        for (int j = 0; j < platForms2.size(); j++) {
                            if (platForms2.get(j).getCode().equals(code)) {
                                positionCity = j;
                                break;
                            }
                        }
                        getView().showPlatforms(platForms, i, positionCity);
                        return;
                    }
                    // a recorded parent without children is remembered as the selected province
                    positionProvince = i;
                }
            }
        } else {
            // Without a saved server, the province whose name equals the stored location province
            // is preselected. When none matches, index 0 is kept.
            String locationProvince = SpUtils.getString("locationData", "LocationProvince");
            for (int i = 0; i < platForms.size(); i++) {
                if (platForms.get(i).getName().equals(locationProvince)) {
                    positionProvince = i;
                    break;
                }
            }
        }


        // Reached when no saved parent with children matched, with the province found above (or 0)
        // and city -1.
        getView().showPlatforms(platForms, positionProvince, positionCity);
    }

    //校验身份
    public void verifyAccount(final String regTel) {
        // onCodeSent and the warning are only reached when the response parses and its code is 0.
        ApiClient.getVerifyCode(regTel, new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                LogUtils2.log(result.toString());
                getView().showError("本平台暂未开放");
            }

            @Override
            public void onSuccess(Object result) {
                LogUtils2.log(result.toString());
                JSONObject json;
                try {
                    json = JSON.parseObject(result.toString());
                    String message = json.getString("message");
                    // Code 0 finishes the screen first and then shows the server message as a
                    // warning. A JSONException is printed and reported to the view as an error.
                    if (json.getInteger("code") == 0) {
                        getView().onCodeSent();
                        getView().showWarning(message);
                    } else {
                        getView().showError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().showError("本平台暂未开放");
                }

            }
        });
    }

    //登录接口
    public void loginWithPassword(String userId, String userPassword) {
        ApiClient.loginByPassword(userId, userPassword, new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                getView().showToast("本平台暂未开放");
            }

            @Override
            public void onSuccess(Object result) {
                JSONObject json = JSON.parseObject(result.toString());
                String message = json.getString("message");
                LogUtils2.log(">>>>>>" + message);
                int code = json.getInteger("code");
                // Code 0 carries the token in data, which is stored for the session before account
                // info is requested. Code 3 opens registration without saving a default device,
                // unlike loginWithEncryptedPassword. Other codes show the server message as a
                // toast.
                if (code == 0) {
                    AppSession.appToken = json.getString("data");
                    loginAccount(userId, AppSession.appToken);
                } else if (code == 3) {
                    getView().openRegistration();
                } else {
                    getView().showToast(message);
                }
            }
        });
    }

    /**
     * The token is passed on to LoginInfoUtils.parseLoginInfo together with the account data.
     */
    public void loginAccount(String regTel, String token) {
        ApiClient.updateUserInfo(regTel, new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                // When the account-info request fails, login continues offline, using whatever
                // loadSession finds in the repository.
                updateLoginState(true);
            }

            @Override
            public void onSuccess(Object result) {
                JSONObject json = JSONObject.parseObject(result.toString());
                int code = json.getInteger("code");

                // Code 0 with data continues the chain. Code 0 with null data saves a default
                // device under the first child of AppConfig.currentPlatform, so that platform must
                // have at least one child, and opens registration. A non-zero code shows a toast
                // and ends the chain.
                if (code == 0) {
                    final JSONObject data = json.getJSONObject("data");
                    if (data != null) {
                        AppLoginInfo appLoginInfo = LoginInfoUtils.parseLoginInfo(data.toJSONString(), token, repository);
                        fetchLoginInfo(regTel, appLoginInfo);
                    } else {
                        //设置默认设备信息
                        LoginInfoUtils.saveDefaultDevice(repository, AppConfig.currentPlatform.getChildren().get(0).getId(), regTel);
                        getView().openRegistration();
                    }
                } else {
                    final String message = json.getString("message");
                    getView().showToast(message);
                }
            }
        });
    }

    public void fetchLoginInfo(String userId, AppLoginInfo loginInfo) {
        ApiClient.checkPlatformPermission(userId, new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                updateLoginState(false);
            }

            @Override
            public void onSuccess(Object result) {
                // Decrypting and applying the permission detail are best effort. Any exception is
                // printed and the chain still moves on to saveLoginInfo with loginInfo as it
                // stands.
                try {
                    String json = CryptoUtils.decrypt(result.toString().replaceAll(" ", "+"));
                    LogUtils2.log(json);
                    // An empty decrypted string skips applyLoginDetail. The return keeps
                    // saveLoginInfo to a single call on this path.
                    if (StringUtils.isEmpty(json)) {
                        saveLoginInfo(userId, loginInfo);
                        return;
                    }
                    LoginInfoUtils.applyLoginDetail(loginInfo, json, repository);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                saveLoginInfo(userId, loginInfo);
            }
        });
    }

    public void saveLoginInfo(String userId, AppLoginInfo loginInfo) {
        ApiClient.initDeviceWorkOrders(userId, new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                updateLoginState(false);
            }

            @Override
            public void onSuccess(Object result) {
                // The work-order result is applied to loginInfo and the repository. Errors are
                // only printed, so both callbacks end in updateLoginState(false).
                try {
                    String json = CryptoUtils.decrypt((result.toString()).replaceAll(" ", "+"));
                    LogUtils2.log(json);
                    //处理工单列表
                    LoginInfoUtils.applyWorkOrders(json, loginInfo, repository);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateLoginState(false);
            }
        });
    }

    public void updateLoginState(boolean isOffline) {
        // A null session after loadSession means login failed.
        LoginInfoUtils.loadSession(repository);
        // On an offline login, the offline notice is shown before onLoggedIn(true). An online
        // login goes straight to onLoggedIn(false).
        if (AppSession.currentUser == null) {
            String error = "登录失败";
            getView().showDetail(error);
        } else {
            if (isOffline) {
                String detail = "离线模式登录";
                getView().showDetail(detail);
            }
            getView().onLoggedIn(isOffline);
        }
    }


    //登录接口
    public void loginWithEncryptedPassword(String userId, String encryptedPwd) {
        // The given value is passed through EncryptUtils.encrypt before sending, while
        // loginWithPassword sends its password unchanged.
        ApiClient.loginByPassword(userId, EncryptUtils.encrypt(encryptedPwd), new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                getView().showToast("本平台暂未开放");
            }

            @Override
            public void onSuccess(Object result) {
                JSONObject json = JSON.parseObject(result.toString());
                String message = json.getString("message");
                LogUtils2.log(">>>>>>" + message);
                int code = json.getInteger("code");
                // The token is stored in AppSession before loginAccount, as in loginWithPassword.
                // Here code 3 also saves a default device first, which needs currentPlatform to
                // have at least one child. Other codes go to showDetail instead of a toast.
                if (code == 0) {
                    String token = json.getString("data");
                    AppSession.appToken = token;
                    loginAccount(userId, token);
                } else if (code == 3) {
                    //设置默认设备信息
                    LoginInfoUtils.saveDefaultDevice(repository, AppConfig.currentPlatform.getChildren().get(0).getId(), userId);
                    getView().openRegistration();
                } else {
                    getView().showDetail(message);
                }
            }
        });
    }
}

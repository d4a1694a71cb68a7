/*
 * Runs the startup sequence for a view: refresh platform data, restore the saved server address,
 * check for an app update and log the saved user in again. syncPlatforms fetches the platform
 * list, reconciles each stored AppLoginInfo with it, writes the chosen platform to server data and
 * calls checkVersion; if the fetch fails it goes to autoLogin instead. Login runs loginByPassword
 * or loginByToken, then loadLoginInfo, refreshLoginInfo and onLoginFinished, each step started
 * from the previous callback. State is shared through the repository and the static AppSession
 * fields, and onLoginFinished judges success only from the session reloaded from storage.
 */
package com.cj.datacollection.moduel.account.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.api.AppConfig;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.entity.AppLoginInfo;
import com.cj.datacollection.moduel.entity.AppUser;
import com.cj.datacollection.moduel.entity.PlatFormVO;
import com.cj.datacollection.moduel.home.entity.VersionInfo;
import com.cj.datacollection.moduel.view2.VersionCheckView;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.DeviceUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.LoginInfoUtils;
import com.cj.datacollection.utils.ServerDataWriter;
import com.cj.datacollection.utils.SpUtils;
import com.cj.datacollection.utils.StringUtils;
import com.cj.datacollection.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashPresenter extends BasePresenter<VersionCheckView> {
    RecordDataRepository dataStore;

    public SplashPresenter(BaseAct act) {
        dataStore = RecordDataRepository.getInstance(act);
    }

    public void loginByPassword(String userId, String regTel, String password) {
        // userId is not read. The stored password is sent unchanged, and ResetPasswordPresenter
        // stores passwords already passed through EncryptUtils.encrypt. On code 0 the data field
        // is the token, which is kept in AppSession.appToken and handed to loginByToken; any other
        // outcome reports setUpToDate(false).
        ApiClient.loginByPassword(regTel, password, new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                getView().setUpToDate(false);
            }
            @Override
            public void onSuccess(Object result) {
                JSONObject data = JSON.parseObject(result.toString());
                int code = data.getInteger("code");
                if (code == 0) {
                    String token = data.getString("data");
                    //登录成功，拉取用户数据
                    AppSession.appToken = token;
                    loginByToken(token,regTel);
                } else {
                    getView().setUpToDate(false);
                }
            }
        });
    }


    public void autoLogin() {
        // Restores login from the stored logged-in AppLoginInfo. Any path that cannot log in ends
        // in setUpToDate(false): no stored info, no user on it, an empty staging or upload path in
        // AppConfig, or neither a token nor a password next to the phone number.
        AppLoginInfo info = dataStore.getLoggedInInfo();
        //无登录信息
        if (info == null) {
            getView().setUpToDate(false);
            return;
        }
        //更新环境地址
        PlatFormVO platForm = new PlatFormVO();
        platForm.setName(info.getParentName());
        platForm.setId(info.getParentId());
        PlatFormVO webPlatForm = new PlatFormVO();
        webPlatForm.setName(info.getWebName());
        webPlatForm.setAppUrl(info.getApiUrl());
        webPlatForm.setCode(info.getPlatformCode());
        webPlatForm.setId(info.getPlatFormId());
        webPlatForm.setAppCode(info.getAppCode());
        webPlatForm.setWebUrl(info.getWebUrl());
        List<PlatFormVO> webs = new ArrayList<>();
        webs.add(webPlatForm);
        platForm.setChildren(webs);
        ServerDataWriter.writeServerData(platForm);

        AppUser user = info.getAppUser();
        if (user == null) {
            getView().setUpToDate(false);
            return;
        }

        // The token is read from the user's own AppLoginInfo rather than from info, and the phone
        // is published to AppSession.currentRegTel before the path check.
        String token = user.getAppLoginInfo().getToken();
        String regTel = user.getRegTel();
        AppSession.currentRegTel = regTel;
        if (StringUtils.isEmpty(AppConfig.stagingPath) || StringUtils.isEmpty(AppConfig.uploadPath)) {
            getView().setUpToDate(false);
            return;
        }
        //用保存的 token或账号密码登录
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(regTel)) {
            AppSession.appToken = token;
            loginByToken(token,regTel);
        } else if (!StringUtils.isEmpty(regTel) && !StringUtils.isEmpty(user.getUserPwd())) {
            loginByPassword(user.getId(),regTel,user.getUserPwd());
        } else {
            getView().setUpToDate(false);
        }
    }

    /**
     * Ends in exactly one of showVersion or onCheckDone. A null from checkNewVersion means there
     * is no update to show.
     */
    public void checkVersion() {
        ApiClient.getVersionInfo(new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                getView().onCheckDone();
            }
            @Override
            public void onSuccess(Object result) {
                JSONObject data = JSON.parseObject(result.toString());
                int code = data.getInteger("code");
                // A nonzero code ends in onCheckDone without any version comparison, just as a
                // transport failure does.
                if (code == 0) {
                    VersionInfo versionInfo = JSON.parseObject(data.getString("data"), VersionInfo.class);
                    versionInfo = VersionUtils.checkNewVersion(versionInfo);
                    if (versionInfo != null) {
                        getView().showVersion(versionInfo);
                    } else {
                        getView().onCheckDone();
                    }
                } else {
                    getView().onCheckDone();
                }
            }
        });
    }

    public void syncPlatforms() {
        // Entry point of the startup sequence. On success the decrypted reply is parsed as a list
        // of PlatFormVO and merged into every stored login info before the current one is read
        // back; on failure the stored data is used as is, through autoLogin.
        LogUtils.a(DeviceUtils.getDeviceInfo());
        ApiClient.getPlatforms(new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                autoLogin();
            }
            @Override
            public void onSuccess(Object result) {
                String data = null;
                try {
                    // If decryption throws, data stays null, JSON.parseArray then returns null,
                    // and the plats != null check in the inner loop condition skips all matching.
                    data = CryptoUtils.decrypt(result.toString().replaceAll(" ","+"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils2.log(">>" + data);
                List<AppLoginInfo> loginInfos = dataStore.getLoginInfosOrdered();
                if (loginInfos != null && loginInfos.size() > 0) {
                    List<PlatFormVO> plats = JSON.parseArray(data, PlatFormVO.class);
                    // For each stored info, the platform with the same parent id is found and its
                    // child webs are scanned from last to first.
                    for (int i = 0; i < loginInfos.size(); i++) {
                        AppLoginInfo info = loginInfos.get(i);
                        String platId = info.getParentId();
                        String webId = info.getPlatFormId();
                        for (int j = 0; plats != null && j < plats.size(); j++) {
                            PlatFormVO plat = plats.get(j);
                            if (plat.getId().equals(platId)) {
                                List<PlatFormVO> webs = plat.getChildren();
                                for (int k = webs.size() - 1; k >= 0; k--) {
                                    PlatFormVO web = webs.get(k);
                                    // In fixed-platform mode no info is updated: each child web
                                    // whose code differs from the fixed code has its user and
                                    // login info deleted and the saved AppUrl cleared, and
                                    // continue skips the id match below. For example, with
                                    // children coded A and B and a fixed code of B, only A's data
                                    // is removed.
                                    if (DeviceUtils.isFixedPlatform()) {
                                        LogUtils2.log(plat.getName() + "平台名称");
                                        if (!StringUtils.isEqual(web.getCode(), DeviceUtils.getFixedPlatformCode())) {
                                            dataStore.deleteUserAndLoginInfo(web.getId());
                                            SpUtils.putString("serverData", "AppUrl", "");
                                        }
                                        continue;
                                    }
                                    // Outside fixed mode, the first web found from the end whose
                                    // id equals the info's platform id copies its names, code and
                                    // URLs into the info, which is saved, and the scan stops.
                                    if (StringUtils.isEqual(web.getId(), webId)) {
                                        info.setParentName(plat.getName());
                                        LogUtils2.log(plat.getName() + "平台名称");
                                        info.setParentId(plat.getId());
                                        info.setWebName(web.getName());
                                        info.setPlatformCode(web.getCode());
                                        info.setApiUrl(web.getAppUrl());
                                        info.setWebUrl(web.getWebUrl());
                                        info.setAppCode(web.getAppCode());
                                        dataStore.updateLoginInfo(info);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // Read after the merge so the session gets the refreshed values. No logged-in
                // info, no user, or an empty API or web URL ends in setUpToDate(true) and skips
                // the version check.
                AppLoginInfo info = dataStore.getLoggedInInfo();
                if (info == null) {
                    getView().setUpToDate(true);
                    return;
                }
                // The session user and info are set here from storage, before any login call.
                AppSession.currentUser = info.getAppUser();
                AppSession.loginInfo = info;
                if (AppSession.currentUser == null
                        || StringUtils.isEmpty(info.getApiUrl())
                        || StringUtils.isEmpty(info.getWebUrl())) {
                    getView().setUpToDate(true);
                    return;
                }
                //更新请求地址
                PlatFormVO platForm = new PlatFormVO();
                platForm.setName(info.getParentName());
                platForm.setId(info.getParentId());
                PlatFormVO webPlatForm = new PlatFormVO();
                webPlatForm.setName(info.getWebName());
                webPlatForm.setAppUrl(info.getApiUrl());
                webPlatForm.setCode(info.getPlatformCode());
                webPlatForm.setId(info.getPlatFormId());
                webPlatForm.setAppCode(info.getAppCode());
                webPlatForm.setWebUrl(info.getWebUrl());
                List<PlatFormVO> webs = new ArrayList<>();
                webs.add(webPlatForm);
                platForm.setChildren(webs);
                ServerDataWriter.writeServerData(platForm);
                checkVersion();
            }
        });
    }

    //用保存的token登录
    public void loginByToken(String token, String account) {
        // The token is not sent in this request; the profile is fetched by account, and the token
        // is only handed to parseLoginInfo. A transport failure still ends in onLoginFinished with
        // the network flag set, while a nonzero code or a missing data object ends in
        // setUpToDate(false).
        ApiClient.updateUserInfo(account, new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                onLoginFinished(true);
            }
            @Override
            public void onSuccess(Object result) {
                JSONObject data = JSON.parseObject(result.toString());
                int code = data.getInteger("code");
                if (code == 0) {
                    com.alibaba.fastjson.JSON userData = data.getJSONObject("data");
                    if (userData != null) {
                        AppLoginInfo info = LoginInfoUtils.parseLoginInfo(userData.toJSONString(), token, dataStore);
                        loadLoginInfo(account,info);
                    } else {
                        getView().setUpToDate(false);
                    }
                } else {
                    getView().setUpToDate(false);
                }
            }
        });
    }

    public void loadLoginInfo(String token, AppLoginInfo loginInfo) {
        // Called with the account as its first argument, which is used for the permission request
        // and then passed on as refreshLoginInfo's token. A successful reply always continues to
        // refreshLoginInfo; only a transport failure skips ahead to onLoginFinished(false).
        ApiClient.checkPlatformPermission(token,new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                onLoginFinished(false);
            }
            @Override
            public void onSuccess(Object result) {
                try {
                    String data = CryptoUtils.decrypt(result.toString().replaceAll(" ","+"));
                    LogUtils2.log(data);
                    // An empty decrypted result skips applyLoginDetail but still goes on to
                    // refreshLoginInfo. An exception from decrypting or applying also goes on to
                    // refreshLoginInfo.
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
        // Final network step of the login chain. Errors from decrypting or applying the work
        // orders are printed, and the chain still finishes through onLoginFinished(false).
        ApiClient.initDeviceWorkOrders(token,new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                onLoginFinished(false);
            }
            @Override
            public void onSuccess(Object result) {
                try {
                    String data = CryptoUtils.decrypt(result.toString().replaceAll(" ","+"));
                    LoginInfoUtils.applyWorkOrders(data, loginInfo, dataStore);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onLoginFinished(false);
            }
        });
    }

    /**
     * The session is always loaded from the local store, so after a network failure a previously
     * saved user still logs in offline. Success depends only on AppSession.currentUser being set.
     */
    public void onLoginFinished(boolean netWorkException) {
        LoginInfoUtils.loadSession(dataStore);
        //登录失败
        if (AppSession.currentUser == null) {
            getView().showCheckError("登录失败");
        } else {
            // When the network flag is set, the offline notice is shown as well as onLoggedIn,
            // which receives the same flag.
            if (netWorkException) {
                getView().showCheckError("离线模式登录");
            }
            getView().onLoggedIn(netWorkException);
        }
    }
}

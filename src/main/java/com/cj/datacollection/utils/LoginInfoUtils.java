package com.cj.datacollection.utils;

import com.alibaba.fastjson.JSON;
import com.cj.datacollection.api.AppConfig;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.device.entity.WorkOrderData;
import com.cj.datacollection.moduel.entity.AppLoginInfo;
import com.cj.datacollection.moduel.entity.PlatFormVO;
import com.cj.datacollection.moduel.entity.UserResult;

import java.util.List;

/**
 * Builds and stores the login record from the server's answers, in the order the login chains
 * call it: parseLoginInfo, applyLoginDetail, applyWorkOrders, then loadSession.
 */
public class LoginInfoUtils {

    /**
     * Stores the user and units of the user-info answer and saves a login record for them on the
     * current platform, as the only logged-in record. The following requests are made for this
     * user's phone.
     */
    public static AppLoginInfo parseLoginInfo(String userResultJson, String token, RecordDataRepository repository) {
        UserResult userResult = JSON.parseObject(userResultJson, UserResult.class);
        String appId = repository.saveUserResult(userResult);
        AppSession.currentRegTel = userResult.getTbAppUser().getRegTel();
        AppLoginInfo loginInfo = newLoginInfo(appId, true, token);
        repository.logoutTrueLoginInfos();
        repository.insertLoginInfo(loginInfo);
        return loginInfo;
    }

    /**
     * The decrypted answer lists the codes of the platforms whose web management the user may
     * use; the user is a web manager of this login's platform when its code is among them.
     */
    public static void applyLoginDetail(AppLoginInfo loginInfo, String json, RecordDataRepository repository) {
        List<String> webCodes = JSON.parseArray(json, String.class);
        loginInfo.setIsWebManager(webCodes != null && webCodes.contains(loginInfo.getPlatformCode()));
        repository.updateLoginInfo(loginInfo);
    }

    /**
     * The work-order answer tells whether the user maintains devices (is_soe "yes"), under which
     * operator id (curr_uid) and on which platform.
     */
    public static void applyWorkOrders(String json, AppLoginInfo loginInfo, RecordDataRepository repository) {
        WorkOrderData data = JSON.parseObject(json, WorkOrderData.class);
        if (data == null || !data.isSuccess() || data.getAttributes() == null) {
            return;
        }
        WorkOrderData.AttributesBean attributes = data.getAttributes();
        boolean isDeviceManager = StringUtils.isEqual("yes", attributes.getIs_soe());
        loginInfo.setIsDeviceManager(isDeviceManager);
        loginInfo.setDeviceManagerId(attributes.getCurr_uid());
        loginInfo.setPlatformCode(attributes.getPlatform());
        repository.updateDeviceInfo(loginInfo.getAppId(), isDeviceManager, attributes.getCurr_uid(), attributes.getPlatform());
    }

    /**
     * Puts the stored logged-in record and its user into the session; both are null when no
     * record is logged in.
     */
    public static void loadSession(RecordDataRepository repository) {
        AppLoginInfo loginInfo = repository.getLoggedInInfo();
        AppSession.loginInfo = loginInfo;
        AppSession.currentUser = loginInfo == null ? null : loginInfo.getAppUser();
        if (loginInfo != null) {
            AppSession.appToken = loginInfo.getToken();
        }
        if (AppSession.currentUser != null) {
            AppSession.currentRegTel = AppSession.currentUser.getRegTel();
        }
    }

    /**
     * 设置默认设备信息: when the server knows no user for the phone, the platform keeps a login
     * record of its own, not logged in and without device management.
     */
    public static void saveDefaultDevice(RecordDataRepository repository, String platformId, String regTel) {
        LogUtils2.log("设置默认设备信息 " + regTel);
        repository.insertLoginInfo(newLoginInfo(platformId, false, null));
    }

    private static AppLoginInfo newLoginInfo(String appId, boolean isLogin, String token) {
        PlatFormVO platform = AppConfig.currentPlatform;
        PlatFormVO child = platform.getChildren().get(0);
        return new AppLoginInfo(appId, false, false, "", child.getCode(), child.getId(), child.getAppUrl(),
                child.getWebUrl(), child.getName(), platform.getName(), platform.getId(), isLogin, token,
                child.getAppCode());
    }
}

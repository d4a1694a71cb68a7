/*
 * Manages the accounts saved on this device: it lists them, deletes one or all of them from the
 * local store, and switches the session to another saved account. A switch is a chain of
 * asynchronous requests, each started from the success callback of the one before: fetch the
 * platform list, log in with the stored password, fetch user info, apply platform detail, apply
 * work orders, then reload the session and notify the view. Along the way two pieces of global
 * state change: the server platform written through ServerDataWriter and AppSession.currentRegTel.
 * Several failure paths write both back to the values they had before the switch began.
 */
package com.cj.datacollection.moduel.account.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.cj.datacollection.moduel.view2.LoginView;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.LoginInfoUtils;
import com.cj.datacollection.utils.ServerDataWriter;
import com.cj.datacollection.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountSwitchPresenter extends BasePresenter<LoginView> {
    /**
     * Shared local repository that holds saved logins and the per-account tables that the delete
     * methods clear.
     */
    RecordDataRepository accountStore;
    /**
     * Phone of the account that was signed in when this presenter was built, restored into
     * AppSession.currentRegTel when a switch fails.
     */
    String originalAccount;
    /**
     * Platform that was current when a switch started, written back through ServerDataWriter when
     * the switch cannot go on.
     */
    PlatFormVO platform;

    public AccountSwitchPresenter(BaseAct context) {
        super(context);
        accountStore = RecordDataRepository.getInstance(context);
        originalAccount = AppSession.currentRegTel;
    }

    /**
     * The order of the list comes from the repository query, and the view receives the list as
     * returned.
     */
    public void loadAccounts() {
        List<AppLoginInfo> infos = accountStore.getLoginInfosOrdered();
        getView().showAccounts(infos);
    }

    /**
     * The tables are cleared one after another. An exception stops the remaining clears and shows
     * a failure message instead of onAllAccountsDeleted, and tables already cleared stay cleared.
     */
    public void deleteAllAccounts() {
        try {
            accountStore.clearDataFormats();
            accountStore.clearUserDefaultTemplates();
            accountStore.clearAppIndustries();
            accountStore.clearTemplateTypes();
            accountStore.clearAppUserUnits();
            accountStore.clearLoginInfosAndUsers();
            accountStore.clearAppDeparts();
            accountStore.clearAppUnits();
            getView().onAllAccountsDeleted();
        }catch (Exception e){
            getView().showMessage("删除所有用户失败");
        }
    }

    /**
     * Removes one account's rows from every table, keyed by the account value. On success the list
     * position is passed to onAccountDeleted.
     */
    public void deleteAccount(String account,int position){
        // As with deleting all accounts, an exception from any step skips the later deletions and
        // the callback, and rows removed by earlier steps are not restored.
        try {
            accountStore.deleteDataFormatsByUser(account);
            accountStore.deleteUserDefaultTemplates(account);
            accountStore.deleteAppIndustriesByAppId(account);
            accountStore.deleteTemplateTypes(account);
            accountStore.deleteAppUserUnitsByAppId(account);
            accountStore.deleteUserAndLoginInfo(account);
            accountStore.deleteAppUnit(account);
            accountStore.deleteAppDepart(account);
            getView().onAccountDeleted(position);
        } catch (Exception e) {
            getView().showMessage("删除用户失败");
        }
    }

    /**
     * Guards run in order. A null account, a missing AppUser, or an empty stored password or phone
     * each produce showMessage. An account flagged as logged in is rejected through
     * showSwitchError instead. Only an account that passes every guard starts switchToPlatform.
     */
    public void switchAccount(AppLoginInfo account){
        if(account == null) {
            getView().showMessage("该账号不支持切换");
            return;
        }
        if(account.getIsLogin()){
            getView().showSwitchError("当前登录账号不可切换");
            return;
        }
        if(account.getAppUser() == null){
            getView().showMessage("该账号不支持切换");
            return;
        }
        if(account.getAppUser() == null){
            getView().showMessage("该账号不支持切换");
            return;
        }
        // Both values are needed because verifyAccount logs in with the stored phone and password.
        if(StringUtils.isEmpty(account.getAppUser().getUserPwd())
                || StringUtils.isEmpty(account.getAppUser().getRegTel())){
            getView().showMessage("该账号不支持切换");
        }else {
            switchToPlatform(account);
        }
    }

    /**
     * Starts a switch by remembering the current platform and requesting the full platform list,
     * then searches that list for the platform the account belongs to.
     */
    public void switchToPlatform(AppLoginInfo loginInfo){
        platform = AppConfig.currentPlatform;
        ApiClient.getPlatforms(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    // The response is encrypted text: spaces are turned back into '+' before
                    // decryption, and the plain text is parsed as a JSON array of platforms.
                    String result = CryptoUtils.decrypt(data.toString().replaceAll(" ", "+"));
                    List<PlatFormVO> platforms = JSON.parseArray(result, PlatFormVO.class);

                    LogUtils2.log(platforms.size() + "???");
                    platform = AppConfig.currentPlatform;
                    PlatFormVO target = null;
                    // Only child ids are compared with the account's platform id, never top-level
                    // ids. For example, with platforms [A{a1,a2}, B{b1}] and an account whose
                    // platform id equals b1's id, target becomes B with its children cut down to
                    // [b1]. The check at the top of the outer loop stops the search after the
                    // first match.
                    for (int i = 0; i < platforms.size(); i++) {
                        List<PlatFormVO> children = platforms.get(i).getChildren();
                        if(target != null){
                            break;
                        }
                        if(children != null){
                            for (int j = 0; j < children.size(); j++) {
                                if(com.blankj.utilcode.util.StringUtils.equals(children.get(j).getId(), loginInfo.getPlatFormId())){
                                    // keep only the child platform the account belongs to
                                    target = platforms.get(i);
                                    // The matched top-level object from the parsed list is changed
                                    // in place, and its children are replaced by a new one-element
                                    // list.
                                    target.setChildren(null);
                                    List<PlatFormVO> children2 = new ArrayList<>();
                                    children2.add(children.get(j));
                                    target.setChildren(children2);
                                    ServerDataWriter.writeServerData(target);
                                    break;
                                }
                            }
                        }
                    }
                    // On a match, the account's phone becomes AppSession.currentRegTel before the
                    // login request, and the original platform is passed along so that later steps
                    // can restore it.
                    if(target != null) {
                        ServerDataWriter.writeServerData(target);
                        AppUser appUser = loginInfo.getAppUser();
                        AppSession.currentRegTel = appUser.getRegTel();
                        verifyAccount(platform,target, appUser.getRegTel(), appUser.getUserPwd());
                    }else {
                        // No child matched the account's platform id, so the previous platform and
                        // phone are restored and the switch ends with a message.
                        ServerDataWriter.writeServerData(platform);
                        AppSession.currentRegTel = originalAccount;
                        getView().showMessage("切换用户失败，未获取到平台信息");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ServerDataWriter.writeServerData(platform);
                    AppSession.currentRegTel = originalAccount;
                    getView().showMessage("切换用户失败，未获取到平台信息");
                }
            }

            @Override
            public void onFailure(Object data) {
                ServerDataWriter.writeServerData(platform);
            }
        });
    }

    /**
     * Password login. A code of 0 means the data field is a token, which is handed on with the
     * phone. Any other code shows the server's message and restores the previous platform and
     * phone.
     */
    public void verifyAccount(PlatFormVO sourcePlatform,PlatFormVO targetPlatform,String phone, String pwd) {

        ApiClient.loginByPassword(phone, pwd, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject re = JSON.parseObject(data.toString());
                String message = re.getString("message");

                if (re.getInteger("code") == 0) {
                    String token = re.getString("data");
                    loginWithPassword(sourcePlatform,targetPlatform,token, phone);
                } else {
                    AppSession.currentRegTel = originalAccount;
                    ServerDataWriter.writeServerData(sourcePlatform);
                    getView().showMessage(message);
                }
            }

            @Override
            public void onFailure(Object data) {
                AppSession.currentRegTel = originalAccount;
                ServerDataWriter.writeServerData(sourcePlatform);
                getView().showMessage("切换用户失败,请求异常");
            }
        });
    }

    /**
     * Requests user info for the phone. On code 0 with a data object, the object is turned into an
     * AppLoginInfo together with the token and stored through the repository, then fetchLoginInfo
     * continues the chain. A missing data object, a non-zero code or a request failure restores
     * the previous state and ends the switch.
     */
    public void loginWithPassword(PlatFormVO sourcePlatform,PlatFormVO targetPlatform,String token, String phone) {
        ApiClient.updateUserInfo(phone, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject re = JSON.parseObject(data.toString());
                String message = re.getString("message");
                if (re.getInteger("code") == 0) {
                    JSONObject loginInfo = re.getJSONObject("data");
                    if (loginInfo != null) {
                        String loginInfoJson = loginInfo.toJSONString();
                        AppLoginInfo infos =
                                LoginInfoUtils.parseLoginInfo(loginInfoJson, token, accountStore);
                        fetchLoginInfo(sourcePlatform,targetPlatform,phone, infos);
                    } else {
                        AppSession.currentRegTel = originalAccount;
                        ServerDataWriter.writeServerData(sourcePlatform);
                        getView().showMessage("切换用户失败，未获取到用户信息");
                    }
                } else {
                    AppSession.currentRegTel = originalAccount;
                    ServerDataWriter.writeServerData(sourcePlatform);
                    getView().showMessage(message);
                }
            }

            @Override
            public void onFailure(Object data) {
                AppSession.currentRegTel = originalAccount;
                ServerDataWriter.writeServerData(sourcePlatform);
                getView().showMessage("切换用户失败,请求异常");
            }
        });

    }

    /**
     * Fetches platform detail for the phone. An empty decrypted result skips straight to
     * syncUserData. A non-empty one is applied to loginInfo and the store first. A decrypt or
     * apply exception is printed and the chain still continues to syncUserData. On request failure
     * the work-order step is skipped and the switch finishes through clearCache.
     */
    public void fetchLoginInfo(PlatFormVO sourcePlatform,PlatFormVO targetPlatform,String regTel, AppLoginInfo loginInfo) {
        ApiClient.checkPlatformPermission(regTel, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                AppLoginInfo nextLoginInfo = loginInfo;
                try {
                    String result = CryptoUtils.decrypt(data.toString().replaceAll(" ", "+"));
                    LogUtils2.log(result);
                    if (StringUtils.isEmpty(result)) {
                        syncUserData(sourcePlatform,targetPlatform,loginInfo, regTel);
                        return;
                    } else {
                        LoginInfoUtils.applyLoginDetail(loginInfo,
                                result, accountStore);
                        nextLoginInfo = loginInfo;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                syncUserData(sourcePlatform,targetPlatform,nextLoginInfo, regTel);
            }

            @Override
            public void onFailure(Object data) {
                clearCache();
            }
        });
    }

    /**
     * Loads the device work orders for the phone and applies them to loginInfo and the store.
     * Success, a caught exception and request failure all end in clearCache, so once
     * fetchLoginInfo is reached the view gets onLoginSuccess.
     */
    public void syncUserData(PlatFormVO sourcePlatform,PlatFormVO targetPlatform,AppLoginInfo loginInfo, String regTel) {
        ApiClient.initDeviceWorkOrders(regTel,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            String result = CryptoUtils.decrypt(data.toString().replaceAll(" ", "+"));
                            LogUtils2.log(result);
                            LoginInfoUtils.applyWorkOrders(result, loginInfo,
                                    accountStore);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        clearCache();
                    }

                    @Override
                    public void onFailure(Object data) {
                        clearCache();
                    }
                });
    }

    /**
     * Final step of a switch: rebuilds the session from the repository and then tells the view
     * that the login succeeded.
     */
    public void clearCache() {
        LoginInfoUtils.loadSession(accountStore);
        getView().onLoginSuccess();
    }
}

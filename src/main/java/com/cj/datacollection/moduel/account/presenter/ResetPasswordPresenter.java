/*
 * Changes a user's password on the server. When that succeeds and the user is stored on this
 * device, the new password is also written to the local repository. The view hears the outcome
 * through onPasswordChanged or showFailure.
 */
package com.cj.datacollection.moduel.account.presenter;

import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.entity.AppUser;
import com.cj.datacollection.moduel.view2.ErrorView;
import com.cj.datacollection.utils.EncryptUtils;
import com.cj.datacollection.utils.LogUtils2;

public class ResetPasswordPresenter extends BasePresenter<ErrorView> {
    /**
     * Repository taken in the constructor and read in the success callback to find and update the
     * stored user.
     */
    RecordDataRepository dataStore;

    public ResetPasswordPresenter(BaseAct act) {
        dataStore = RecordDataRepository.getInstance(act);
    }

    /**
     * Same length rule as RegisterPresenter, 6 to 18 characters inclusive; a null pwd throws
     * NullPointerException.
     */
    public boolean isValidPassword(String pwd) {
        return !(pwd.length() < 6 || pwd.length() > 18);
    }

    public void changePassword(AppUser user, String pwd) {
        // Sends user as given through registerOrUpdateUser; this method does not set pwd on user
        // and uses it only for the local copy. A transport failure shows a fixed text, and a
        // nonzero code shows the server message.
        ApiClient.registerOrUpdateUser(user,new ResultCallback(){
            @Override
            public void onFailure(Object result) {
                LogUtils2.log(">>>");
                getView().showFailure("请求失败");
            }
            @Override
            public void onSuccess(Object result) {
                JSONObject json = JSONObject.parseObject(result.toString());
                LogUtils2.log(json.toJSONString());
                String message = json.getString("message");
                int code = json.getInteger("code");
                if (code == 0) {
                    LogUtils2.log("?????");
                    // only update the locally stored password when the user is saved on this device
                    if (dataStore.getAppUser(user.getId(),user.getRegTel()) != null) {
                        // Stores EncryptUtils.encrypt(pwd), the same transform verifyAndLogin
                        // applies before sending a password; the lookup uses id and phone, but the
                        // update is keyed by id alone.
                        dataStore.updateUserPwd(
                                user.getId(),
                                EncryptUtils.encrypt(pwd));
                    }
                    LogUtils2.log("<<<<<?????>>>>>");
                    getView().onPasswordChanged("密码修改成功");
                } else {
                    LogUtils2.log("////");
                    getView().showFailure(message);
                }
            }
        });
    }

}

/*
 * Registers the SOS user through ApiClient. On code 0 it decrypts "data", parses it as JSON and
 * stores the returned openid in SpUtils under "sosData"/"openid", where the other SOS presenters
 * read it. Any other code passes the server message to showLoginError. A malformed reply or a
 * transport failure reports a fixed failure text through showLoginError.
 */
package com.cj.datacollection.moduel.sospresenter;

import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.sos.entity.UserInfo;
import com.cj.datacollection.moduel.sosview.LoginView;
import com.cj.datacollection.utils.CipherUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginView> {


    public LoginPresenter(BaseFrag baseFrag) {
    }
    public void login(UserInfo userInfo){

        ApiClient.registerSosUser(userInfo, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    LogUtils2.log(response.toString());
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("message");
                    int code = jsonObject.getInt("code");
                    LogUtils2.log(response.toString());
                    //如果成功，则获取openid并存入sp,如果失败 则 显示错误信息
                    if (code == 0) {
                        String data = jsonObject.getString("data");
                        String decrypt = CipherUtils.decrypt(data);
                        JSONObject jsonObjectOpenId = new JSONObject(decrypt);
                        // The openid is saved before showLoginSuccess is called, so the view can
                        // already read it from SpUtils when it learns of the success.
                        SpUtils.putString("sosData", "openid", jsonObjectOpenId.getString("openid"));
                        getView().showLoginSuccess(message);
                    } else {
                        getView().showLoginError(message);
                    }
                } catch (JSONException e) {
                    // If "openid" is missing from the decrypted data, getString throws before
                    // anything is written, so SpUtils keeps its previous value.
                    e.printStackTrace();
                    getView().showLoginError("操作失败");
                }
            }

            @Override
            public void onFailure(Object error) {
                getView().showLoginError("操作失败");
            }
        });
    }
}

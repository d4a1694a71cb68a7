/*
 * Fetches the user's profile for the session's registered phone number and the stored openid, then
 * copies it into SpUtils under "sosData". On code 0 the decrypted "data" is mapped to UserInfo
 * with fastjson, and its seven fields, openid included, are written before showUserInfo is called.
 * Any other code blanks the same seven keys before showError, so the stored profile either matches
 * the server or is empty. A malformed reply or a transport failure shows a fixed text and leaves
 * SpUtils unchanged.
 */
package com.cj.datacollection.moduel.sospresenter;

import com.alibaba.fastjson.JSON;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.sos.entity.UserInfo;
import com.cj.datacollection.moduel.sosview.UserInfoView;
import com.cj.datacollection.utils.CipherUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {
    public UserInfoPresenter(BaseAct baseAct) {
    }

    public void getUserInfo() {
        // AppSession.currentUser is read directly, so it must be set before getUserInfo is called.
        String regTel = AppSession.currentUser.getRegTel();
        String openId = "".equals(SpUtils.getString("sosData", "openid")) ? "" : SpUtils.getString("sosData", "openid");

        ApiClient.getUserInfo(openId, regTel, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("message");
                    LogUtils2.log(response.toString());
                    //如果成功，更新用户信息
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String data = jsonObject.getString("data");
                        String decrypt = CipherUtils.decrypt(data);
                        UserInfo userInfo = JSON.parseObject(decrypt, UserInfo.class);
                        // Writing openid here replaces the value saved at login, and the other
                        // presenters send this value on their next requests.
                        SpUtils.putString("sosData", "openid", userInfo.getOpenId());
                        SpUtils.putString("sosData", "sex", userInfo.getSex());
                        SpUtils.putString("sosData", "realName", userInfo.getRealName());
                        SpUtils.putString("sosData", "phoneNum", userInfo.getPhoneNum());
                        SpUtils.putString("sosData", "contacterNum", userInfo.getContacterNum());
                        SpUtils.putString("sosData", "contacter", userInfo.getContacter());
                        SpUtils.putString("sosData", "idCard", userInfo.getIdCard());

                        getView().showUserInfo(message);
                    } else {

                        // Clearing openid means later history, cancel and user-info requests send
                        // an empty openid until login stores a new one.
                        SpUtils.putString("sosData", "openid", "");
                        SpUtils.putString("sosData", "sex", "");
                        SpUtils.putString("sosData", "realName", "");
                        SpUtils.putString("sosData", "phoneNum", "");
                        SpUtils.putString("sosData", "contacterNum", "");
                        SpUtils.putString("sosData", "contacter", "");
                        SpUtils.putString("sosData", "idCard", "");
                        //否则 清空并显示错误信息
                        getView().showError(message);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().showError("获取用户信息失败");
                }


            }

            @Override
            public void onFailure(Object error) {
                getView().showError("获取用户信息失败");
            }
        });
    }
}

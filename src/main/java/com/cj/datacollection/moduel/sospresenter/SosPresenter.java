/*
 * Sends an SOS alarm and issues the cancel request, and maps each reply to a call on a
 * SosActionView. Replies are parsed with org.json, and code 0 counts as success. On success the
 * encrypted "data" is decrypted only so it can be logged; it is not passed to the view. When
 * sending, code 2003 goes to showSosDuplicate and other codes go to showError; when cancelling,
 * non-zero codes go to showCancelError. A malformed reply passes the exception message to the
 * matching error method.
 */
package com.cj.datacollection.moduel.sospresenter;

import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.sos.entity.GisInfoBean;
import com.cj.datacollection.moduel.sosview.SosActionView;
import com.cj.datacollection.utils.CipherUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SosPresenter extends BasePresenter<SosActionView> {

    public SosPresenter(BaseFrag mainActivity) {
    }

    //发送sos请求
    public void sendSos(GisInfoBean gisInfoBean){
        // Example: {"code":2003,"message":"m"} gives showSosDuplicate("m");
        // {"code":5,"message":"m"} gives showError("m"); a transport failure gives showError with
        // the error's string form.
        ApiClient.sendAlarm(gisInfoBean, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("message");
                    int code = jsonObject.getInt("code");
                    LogUtils2.log(response.toString());
                    //如果成功
                    if (code == 0) {
                        // Only a code-0 reply must carry "data"; if it is missing, getString
                        // throws and the catch reports the exception message instead of success.
                        String data = jsonObject.getString("data");
                        String decrypt = CipherUtils.decrypt(data);
                        LogUtils2.log("SendSosCallBack>>>>>>>>>" + decrypt);
                        getView().showSendSosSuccess(message);
                    } else if (code == 2003) {
                        getView().showSosDuplicate(message);
                    } else {
                        getView().showError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().showError(e.getMessage());
                }

            }

            @Override
            public void onFailure(Object error) {
                getView().showError(String.valueOf(error));
            }
        });
    }

    //请求取消SOS
    public void cancelSos(){
        // The stored openid is used as it is, because both branches of the test return the same
        // value.
        String openId = "".equals(SpUtils.getString("sosData", "openid")) ? "" : SpUtils.getString("sosData", "openid");
        // The cancel flow calls ApiClient.getRecentAlarms with the openid, and only the reply's
        // code decides between showCancelSuccess and showCancelError.
        ApiClient.getRecentAlarms(openId, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("message");
                    LogUtils2.log(response.toString());
                    //如果成功，解密并输出日志
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String data = jsonObject.getString("data");
                        String decrypt = CipherUtils.decrypt(data);
                        LogUtils2.log("SendSosCallBack>>>>>>>>>" + decrypt);
                        getView().showCancelSuccess(message);
                    } else {
                        getView().showCancelError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().showCancelError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Object error) {

            }
        });
    }
}

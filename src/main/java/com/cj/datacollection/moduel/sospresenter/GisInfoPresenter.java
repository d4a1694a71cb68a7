/*
 * Sends location reports and alarm cancellations through ApiClient and turns each server reply
 * into one call on a SosResultView. Both requests handle replies the same way: the envelope is
 * parsed with org.json, the optional encrypted "data" field is decrypted with CipherUtils, and the
 * decrypted JSON is mapped to SOSResult with fastjson. Code 0 or 2006 with data present goes to
 * showSosResult, any other reply goes to showError, and a transport failure passes the error's
 * string form to showError. cancelAlarm reads the openid that the login or user-info flow stored
 * in SpUtils under "sosData".
 */
package com.cj.datacollection.moduel.sospresenter;

import com.alibaba.fastjson.JSON;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.sos.entity.GisInfoBean;
import com.cj.datacollection.moduel.sos.entity.SOSResult;
import com.cj.datacollection.moduel.sosview.SosResultView;
import com.cj.datacollection.utils.CipherUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GisInfoPresenter extends BasePresenter<SosResultView> {
    public GisInfoPresenter(BaseAct baseAct) {
    }
    public void sendGisInfo(GisInfoBean gisInfoBean) {

        ApiClient.sendLocation(gisInfoBean, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {

                // With org.json, getString and getInt throw JSONException when a key is absent.
                // "data" is optional, since an error reply may carry only a message; a reply without
                // it shows the message. The catch only prints the exception, and the view gets no call.
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("message");
                    String data = jsonObject.optString("data", null);
                    String decrypt = data == null ? null : CipherUtils.decrypt(data);
                    int code = jsonObject.getInt("code");
                    // The decrypted text is logged before the code check, so for a message-only
                    // reply the log shows "null".
                    LogUtils2.log("SendGisInfoCallBack>>>>>>>>>" + decrypt);
                    LogUtils2.log(response.toString());
                    //如果成功
                    if (code == 0 && decrypt != null) {
                        SOSResult sosResult = JSON.parseObject(decrypt, SOSResult.class);
                        getView().showSosResult(code,sosResult,message);
                    } else if (code == 2006 && decrypt != null) {
                        SOSResult sosResult = JSON.parseObject(decrypt, SOSResult.class);
                        getView().showSosResult(code,sosResult,message);
                    } else {
                        getView().showError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Object error) {
                // String.valueOf turns a null error into the text "null" rather than throwing.
                getView().showError(String.valueOf(error));
            }
        });

    }
    public void cancelAlarm(String id) {

        // The openid is read when the call is made, so a cancel sent before login has stored one
        // uses whatever SpUtils holds at that moment.
        ApiClient.cancelAlarm(id, SpUtils.getString("sosData", "openid"), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {

                // Replies are handled as in sendGisInfo: codes 0 and 2006 with decrypted data
                // reach showSosResult, every other reply reaches showError, and a JSONException is
                // only printed.
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("message");
                    String data = jsonObject.optString("data", null);
                    String decrypt = data == null ? null : CipherUtils.decrypt(data);
                    int code = jsonObject.getInt("code");
                    LogUtils2.log("SendGisInfoCallBack>>>>>>>>>" + decrypt);
                    LogUtils2.log(response.toString());
                    //如果成功
                    if (code == 0 && decrypt != null) {
                        SOSResult sosResult = JSON.parseObject(decrypt, SOSResult.class);
                        getView().showSosResult(code,sosResult,message);
                    } else if (code == 2006 && decrypt != null) {
                        SOSResult sosResult = JSON.parseObject(decrypt, SOSResult.class);
                        getView().showSosResult(code,sosResult,message);
                    } else {
                        getView().showError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Object error) {
                getView().showError(String.valueOf(error));
            }
        });

    }
}

/*
 * Loads one page of alarm history for the stored openid and hands it to a HistorySosView. The
 * reply envelope is read with org.json. On code 0 the encrypted "data" is decrypted and parsed
 * with fastjson as a page object, and its "current" number and "records" array go to
 * showHistorySos. Other codes and transport failures end in showError, while a JSONException is
 * only printed.
 */
package com.cj.datacollection.moduel.sospresenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.sos.entity.OpenidAlarmsResponse;
import com.cj.datacollection.moduel.sosview.HistorySosView;
import com.cj.datacollection.utils.CipherUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.SpUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HistorySosPresenter extends BasePresenter<HistorySosView> {
    public HistorySosPresenter(BaseFrag baseFrag) {
    }

    public void getHistorySos(int page) {

        // Both branches yield the stored openid, so an empty stored value is sent as the empty
        // string.
        String openId = "".equals(SpUtils.getString("sosData", "openid")) ? "" : SpUtils.getString("sosData", "openid");

        ApiClient.getAlarmHistory(openId, page, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("message");
                    LogUtils2.log(response.toString());
                    //如果成功，显示历史数据
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String data = jsonObject.getString("data");
                        String decrypt = CipherUtils.decrypt(data);
                        LogUtils2.log("GetHisSosCallBack>>>>>>>>>" + decrypt);
                        // From here on the fully qualified fastjson JSONObject is used, because
                        // the org.json class of the same name is already imported for the
                        // envelope.
                        com.alibaba.fastjson.JSONObject pageObject = JSON.parseObject(decrypt);
                        // getIntValue gives 0 when "current" is absent, so in that case the view
                        // receives page 0.
                        int current = pageObject.getIntValue("current");
                        String recordsJson = pageObject.getJSONArray("records").toJSONString();
                        // The records array is serialized back to text and parsed again with a
                        // TypeReference, so fastjson builds a typed List<OpenidAlarmsResponse>
                        // rather than raw JSON objects.
                        List<OpenidAlarmsResponse> openidAlarmsResponses = JSON.parseObject(recordsJson, new TypeReference<List<OpenidAlarmsResponse>>() {
                        });
                        getView().showHistorySos(current, openidAlarmsResponses);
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

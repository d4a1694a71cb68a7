/*
 * Turns a scanned QR code into a device number. The scanned text is wrapped in a small JSON
 * object, encrypted and sent, and the encrypted reply is decrypted. A non-empty result goes to
 * showDeviceNumber. An empty result, a decryption error and a request failure each go to showError
 * with a different message.
 */
package com.cj.datacollection.moduel.presenter;

import com.alibaba.fastjson.JSON;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.view.DeviceNumberView;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.StringUtils;

public class DeviceNumberPresenter extends BasePresenter<DeviceNumberView>{
    public DeviceNumberPresenter(BaseAct context) {
        super(context);
    }

    public void resolveDeviceNumber(String qrcode){
        // Keeps its initial value if encryption throws, and the request below is still sent with
        // it.
        String secret = "";
        try{
            // the scanned text is written as an escaped JSON string value
            String json = "{ \"qrcode\": " + JSON.toJSONString(qrcode) + "}";
            secret = CryptoUtils.encrypt(json);
        }catch (Exception e){
            e.printStackTrace();
        }
        ApiClient.getEquipmentCode(secret, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    // spaces in the encrypted response stand for '+'
                    String   number =
                            CryptoUtils.decrypt(data.toString().replaceAll(" ", "+"));
                    LogUtils2.log(number);
                    // An empty decrypted result is treated as a device that could not be
                    // identified, not as an error.
                    if(!StringUtils.isEmpty(number)){
                        getView().showDeviceNumber(number);
                    }else {
                        getView().showError("无法获取设备编号，请通过微信扫描当前二维码进行确认");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getView().showError("获取设备编码异常");
                }
            }

            @Override
            public void onFailure(Object data) {
                getView().showError("请求异常");
            }
        });
    }

}

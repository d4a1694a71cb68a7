/*
 * Asks the server for version info and tells the view whether to offer a download. On code 0 the
 * data field is parsed into a VersionInfo, and its file path is stored in AppSession.downloadUrl
 * before showDownload is called. A non-zero code or a failed request hides the download.
 */
package com.cj.datacollection.moduel.account.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.home.entity.VersionInfo;
import com.cj.datacollection.moduel.view2.LoadingView;
import com.cj.datacollection.utils.LogUtils2;

/**
 * Checks the server for an app version. Here showDownload means a version was found and hideDownload
 * means none was found.
 */
public class VersionPresenter extends BasePresenter<LoadingView> {
    public VersionPresenter(BaseAct context) {
        super(context);
    }

    public void checkNewVersion(){
        LogUtils2.log("getNewVersion");

        ApiClient.getVersionInfo(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject json = JSON.parseObject(data.toString());
                if(json.getInteger("code") == 0){
                    VersionInfo versionInfo = JSON.parseObject(json.getString("data"),VersionInfo.class);
                    // Backslashes become forward slashes, so a path such as a\b\c.apk is stored as
                    // a/b/c.apk.
                    AppSession.downloadUrl = versionInfo.getFilePath().replace("\\","/");
                    getView().showDownload();
                }else {
                    getView().hideDownload();
                }
            }

            @Override
            public void onFailure(Object data) {
                getView().hideDownload();
            }
        });
    }
}

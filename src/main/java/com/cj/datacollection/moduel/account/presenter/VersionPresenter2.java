/*
 * Deletes an app user by id and checks the server for a newer app version, reporting each outcome
 * to the update view. A failed version request, a non-zero code, or no newer version all end in
 * onNoUpdate.
 */
package com.cj.datacollection.moduel.account.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.moduel.view2.UpdateView;
import com.cj.datacollection.moduel.home.entity.VersionInfo;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.utils.VersionUtils;

public class VersionPresenter2 extends BasePresenter<UpdateView> {

    public VersionPresenter2(BaseAct act) {
    }

    /**
     * The failure message is shown both from the failure callback and when deleteAppUser itself
     * throws while starting the request.
     */
    public void deleteItem(String id) {
        try {
            ApiClient.deleteAppUser(id, new ResultCallback() {
                @Override
                public void onFailure(Object result) {
                    getView().showFailure("删除失败");
                }

                @Override
                public void onSuccess(Object result) {
                    // Success ignores the response body; any successful reply counts as the
                    // account being deleted.
                    getView().onAccountDeleted();
                }
            });

        } catch (Exception e) {
            getView().showFailure("删除失败");
        }
    }

    public void checkVersion() {
        ApiClient.getVersionInfo(new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                getView().onNoUpdate();
            }

            @Override
            public void onSuccess(Object result) {
                JSONObject jsonObject = JSON.parseObject(result.toString());
                // Only a zero code leads to parsing data into VersionInfo and comparing it through
                // VersionUtils.checkNewVersion.
                if (jsonObject.getInteger("code") == 0) {
                    // A null result is handled like a non-zero code or a failed request:
                    // onNoUpdate, with no update shown.
                    VersionInfo versionInfo = VersionUtils.checkNewVersion(
                            JSON.parseObject(jsonObject.getString("data"), VersionInfo.class));
                    if (versionInfo != null) {
                        getView().showUpdateInfo(versionInfo);
                    } else {
                        getView().onNoUpdate();
                    }
                } else {
                    getView().onNoUpdate();
                }
            }
        });
    }

}

/*
 * Loads one page of work orders. The encrypted response is decrypted, parsed into WorkOrderData,
 * and the results list at obj.results is handed to the view. An empty list, any exception and a
 * request failure all call showEmpty, so the view cannot tell a failure from an empty page.
 */
package com.cj.datacollection.moduel.presenter;

import com.alibaba.fastjson.JSON;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.device.entity.WorkOrderData;
import com.cj.datacollection.moduel.view.WorkOrderListView;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.LogUtils2;

import java.util.List;

public class WorkOrderListPresenter extends BasePresenter<WorkOrderListView> {
    public WorkOrderListPresenter(BaseFrag context) {
        super(context);
    }

    /**
     * The page number and size are passed to the request unchanged.
     */
    public void loadWorkOrderPage(int pageNumber, int pageSize) {
        LogUtils2.log(pageNumber + "/" + pageSize);

        ApiClient.getEquipPage(pageNumber, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    String result = CryptoUtils.decrypt(data.toString().replaceAll(" ", "+"));
                    LogUtils2.log(result);
                    WorkOrderData order = JSON.parseObject(result, WorkOrderData.class);
                    // A missing obj makes this line throw, and the catch below turns that into
                    // showEmpty.
                    List<WorkOrderData.ObjBean.ResultsBean> results = order.getObj().getResults();
                    if (results != null && results.size() > 0) {
                        getView().showResults(results);
                    } else {
                        getView().showEmpty();
                    }

                } catch (Exception e) {
                    LogUtils2.log(e.getMessage());
                    getView().showEmpty();
                }

            }

            @Override
            public void onFailure(Object data) {
                getView().showEmpty();
            }
        });
    }
}

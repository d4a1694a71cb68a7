/*
 * Handles a single work order: listing its feedback records, submitting a work order, and
 * completing one with a finishing picture. Each request's encrypted response is decrypted (spaces
 * turned back into '+') and parsed with fastjson. Failures are shown through the matching view
 * callback.
 */
package com.cj.datacollection.moduel.presenter;

import com.alibaba.fastjson.JSON;
import com.cj.datacollection.api.ApiClient;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BasePresenter;
import com.cj.datacollection.callback.ResultCallback;
import com.cj.datacollection.moduel.device.entity.WorkOrderInfo;
import com.cj.datacollection.moduel.device.entity.WorkOrderState;
import com.cj.datacollection.moduel.view.WorkOrderView;
import com.cj.datacollection.utils.CryptoUtils;
import com.cj.datacollection.utils.LogUtils2;

public class WorkOrderPresenter extends BasePresenter<WorkOrderView>{
    public WorkOrderPresenter(BaseAct context) {
        super(context);
    }


    /**
     * Feedback records are decrypted and parsed into WorkOrderInfo. Only a non-empty obj list
     * reaches showWorkOrders, and a null or empty list shows the empty state.
     */
    public void loadWorkOrders(String workOrderId){
        ApiClient.getFeedbackRecords(workOrderId, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    String result = CryptoUtils.decrypt(data.toString().replaceAll(" ","+"));
                   WorkOrderInfo woi =  JSON.parseObject(result, WorkOrderInfo.class);
                   if(woi.getObj() != null && woi.getObj().size() > 0){
                       getView().showWorkOrders(woi.getObj());
                   }else {
                       getView().showEmpty();
                   }
                }catch (Exception e){
                    // Decrypt or parse failures are logged and shown as the empty state.
                    e.printStackTrace();
                    getView().showEmpty();
                }

            }

            @Override
            public void onFailure(Object data) {
                getView().showEmpty();
            }
        });
    }

    /**
     * A successful submit only logs the response, so the view hears back only through
     * showSubmitError on request failure.
     */
    public void submitWorkOrder(String order){
        ApiClient.submitTempWorkOrder(order, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                LogUtils2.log(data.toString());
            }

            @Override
            public void onFailure(Object data) {
                getView().showSubmitError("提交失败");

            }
        });
    }

    /**
     * Completes a work order. The response is decrypted into a WorkOrderState. Success with
     * attributes calls showState. Success without attributes, or a failed state, shows the
     * server's msg. Exceptions and request failure show a generic processing-failed message.
     */
    public void processWorkOrder(String woId,String finishPic){
        ApiClient.completeWorkOrder(woId, finishPic, new ResultCallback(){
            @Override
            public void onSuccess(Object data) {
                try {

                    WorkOrderState state =
                            JSON.parseObject(CryptoUtils.decrypt(data.toString().replaceAll(" ", "+")),
                                    WorkOrderState.class);
                    if(state.isSuccess()) {
                        WorkOrderState.AttributesBean attr = state.getAttributes();
                        if(attr != null){
                            // Stays an empty string when the state has no obj, so showState always
                            // receives a non-null operator value unless the server sends a null
                            // fbOper.
                            String fbOper = "";
                            if(state.getObj() != null){
                                fbOper = state.getObj().getFbOper();
                            }
                            getView().showState(attr,fbOper);
                        }else {
                            getView().showProcessError(state.getMsg());
                        }
                    }else {
                        getView().showProcessError(state.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    getView().showProcessError("处理失败");
                }

            }

            @Override
            public void onFailure(Object data) {
                getView().showProcessError("处理失败");
            }
        });
    }
}

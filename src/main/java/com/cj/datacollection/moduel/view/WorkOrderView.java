/*
 * Callbacks WorkOrderPresenter uses: a list of feedback records or the empty state, a processed
 * state with its operator value, and separate messages for failures in processing and submitting.
 */
package com.cj.datacollection.moduel.view;

import com.cj.datacollection.moduel.device.entity.WorkOrderInfo;
import com.cj.datacollection.moduel.device.entity.WorkOrderState;

import java.util.List;

public interface WorkOrderView {
    void showWorkOrders(List<WorkOrderInfo.ObjBean> orders);
    void showEmpty();
    void showState(WorkOrderState.AttributesBean attr,String fbOper);
    void showProcessError(String data);
    void showSubmitError(String data);
}

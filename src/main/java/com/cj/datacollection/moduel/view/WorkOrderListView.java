/*
 * Callbacks WorkOrderListPresenter uses to show one page of work-order results, or the empty state
 * on an empty page or any failure.
 */
package com.cj.datacollection.moduel.view;

import com.cj.datacollection.moduel.device.entity.WorkOrderData;

import java.util.List;

public interface WorkOrderListView {
    void showResults(List<WorkOrderData.ObjBean.ResultsBean> orders);
    void showEmpty();
}

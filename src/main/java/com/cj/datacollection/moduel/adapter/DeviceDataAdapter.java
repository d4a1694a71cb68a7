/*
 * Adapts work order results to a list with one item_device row per order, showing the order number
 * as the title and the user content as the body, next to the date and status. Implementing
 * LoadMoreModule lets the base quick adapter attach its load-more footer and paging callbacks to
 * this list.
 */
package com.cj.datacollection.moduel.adapter;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.device.entity.WorkOrderData;
import com.cj.datacollection.utils.DateUtils;
import com.cj.datacollection.utils.StatusFormatter;

/**
 * Each row shows one work order. Its date and status go through DateUtils and StatusFormatter
 * instead of being shown raw.
 */
public class DeviceDataAdapter extends BaseQuickAdapter<WorkOrderData.ObjBean.ResultsBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule, Filterable {

    public DeviceDataAdapter(Context context) {
        super(R.layout.item_device);

    }

    @Override
    protected void convert(BaseViewHolder helper, WorkOrderData.ObjBean.ResultsBean item) {
        helper.setText(R.id.tv_title, item.getOrderNo());
        helper.setText(R.id.tv_context, item.getUserContent());
        helper.setText(R.id.tv_time, DateUtils.formatDate(item.getOrderDate()));
        helper.setText(R.id.tv_state, StatusFormatter.format(item.getOrderStatus()));
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}

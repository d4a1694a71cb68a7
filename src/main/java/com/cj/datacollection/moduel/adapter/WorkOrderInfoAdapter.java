/*
 * Lists the processing records of a work order as a timeline, each row showing a formatted time
 * and a check text. Position 0 gets view type 0 and a "begin" style: hidden divider, darker text
 * and the begin background. Every other row gets the normal style. Both branches set the same four
 * properties, so a recycled holder never keeps the other style.
 */
package com.cj.datacollection.moduel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.datacollection.R;
import com.cj.datacollection.moduel.device.entity.WorkOrderInfo;
import com.cj.datacollection.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

//工单详情  - 处理记录
public class WorkOrderInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The initial empty list is replaced by the constructor's list. That list must not be null,
     * because getItemCount reads its size.
     */
    private List<WorkOrderInfo.ObjBean> items = new ArrayList<>(1);
    private LayoutInflater inflater;

    public WorkOrderInfoAdapter(Context context, List<WorkOrderInfo.ObjBean> list) {
        inflater = LayoutInflater.from(context);
        items = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_work_order_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        WorkOrderInfoAdapter.ViewHolder vh = ((WorkOrderInfoAdapter.ViewHolder) holder);
        // Styling is applied before binding the data, and its view type depends only on position,
        // not on the record.
        if (getItemViewType(position) == 0) {
            vh.dividerView.setVisibility(View.INVISIBLE);
            // Colours are opaque ARGB values: 0XFF555555 for the first row and the lighter
            // 0XFF999999 for the rest.
            vh.timeText.setTextColor(0XFF555555);
            vh.checkText.setTextColor(0XFF555555);
            vh.containerView.setBackgroundResource(R.drawable.icon_workorder_info_begin_bg);
        } else if (getItemViewType(position) == 1) {
            vh.dividerView.setVisibility(View.VISIBLE);
            vh.timeText.setTextColor(0XFF999999);
            vh.checkText.setTextColor(0XFF999999);
            vh.containerView.setBackgroundResource(R.drawable.icon_workorder_info_normal_bg);
        }

        vh.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0; // begin item
        } else {
            return 1; // normal item
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView timeText;
        private TextView checkText;
        /**
         * The divider and container are cast to TextView, so the layout must declare them as
         * TextView or the constructor throws a ClassCastException.
         */
        private TextView dividerView;
        private TextView containerView;

        public ViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.work_order_info_item_time);
            checkText = (TextView) view.findViewById(R.id.work_order_info_item_check);
            dividerView = (TextView) view.findViewById(R.id.work_order_info_divider);
            containerView = (TextView) view.findViewById(R.id.work_order_info_container);
        }

        public void bind(WorkOrderInfo.ObjBean objBean) {
            timeText.setText(DateUtils.format(objBean.getFbTime()));
            checkText.setText(objBean.getFbCheck());
        }

    }



}

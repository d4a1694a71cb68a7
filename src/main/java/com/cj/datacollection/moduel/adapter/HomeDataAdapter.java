/*
 * Binds mixed home-page records to a single item_home layout. It relabels the three fields by
 * record type, then fills title, content and time the same way for every type. The adapter also
 * supports the list library's load-more paging.
 */
package com.cj.datacollection.moduel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.home.entity.HomeData;
import com.cj.datacollection.utils.StatusFormatter;

public class HomeDataAdapter extends BaseQuickAdapter<HomeData, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    public HomeDataAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData item) {
        // Types 0 and 1 differ only in their labels; both show one fixed text when the state
        // equals "1" and the other for any other value. Type 2 passes the state through
        // StatusFormatter. Any other type leaves the labels and state as the recycled row had
        // them.
        switch (item.getType()) {
            case 0:
                helper.setText(R.id.tv_show1_tath, "姓名：");
                helper.setText(R.id.tv_show2_tath, "身份证号：");
                helper.setText(R.id.tv_show3_tath, "采集时间：");
                helper.setText(R.id.tv_state, item.getState().equals("1") ? "已提交" : "未提交");
                break;
            case 1:
                helper.setText(R.id.tv_show1_tath, "行业类型：");
                helper.setText(R.id.tv_show2_tath, "采集内容：");
                helper.setText(R.id.tv_show3_tath, "采集时间：");
                helper.setText(R.id.tv_state, item.getState().equals("1") ? "已提交" : "未提交");

                break;
            case 2:
                helper.setText(R.id.tv_show1_tath, "工单编号：");
                helper.setText(R.id.tv_show2_tath, "反馈内容：");
                helper.setText(R.id.tv_show3_tath, "提交时间：");
                helper.setText(R.id.tv_state, StatusFormatter.format(item.getState()));
                break;
        }

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_context, item.getContext());
        helper.setText(R.id.tv_time, item.getTime());
    }
}

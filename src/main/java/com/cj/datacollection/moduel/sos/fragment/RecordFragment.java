/*
 * Shows a paged alarm history list with pull-to-refresh. initWidgets wraps the shared records list
 * in an AlarmListAdapter, and initData asks the presenter for page 1. Pulling from the header
 * clears the list and reloads page 1, while pulling from the footer asks for the page held in
 * pageNo. The presenter answers through showHistorySos or showError. A non-empty page is appended
 * and advances pageNo; an empty page is routed through messageHandler to show a "no more records"
 * toast and end the refresh.
 */
package com.cj.datacollection.moduel.sos.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.widget.ListView;

import butterknife.BindView;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.moduel.adapter.AlarmListAdapter;
import com.cj.datacollection.moduel.sosview.HistorySosView;
import com.cj.datacollection.moduel.sospresenter.HistorySosPresenter;
import com.cj.datacollection.moduel.sos.entity.OpenidAlarmsResponse;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.widget.pulltorefreshlistview.PullToRefreshBase;
import com.cj.datacollection.widget.pulltorefreshlistview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseFrag<HistorySosView, HistorySosPresenter> implements HistorySosView {

    @BindView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    /**
     * Next page to request, starting at 1 and advanced only after a non-empty page arrives. After
     * pages 1 and 2 load it is 3; a footer pull asks for 3, and if that page is empty it stays 3.
     */
    private int pageNo=1;
    /**
     * The same list instance the adapter was built with, so clear/addAll followed by
     * notifyDataSetChanged updates the rows without setting a new adapter.
     */
    private List<OpenidAlarmsResponse> records=new ArrayList<>();
    private AlarmListAdapter recordAdapter;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * queued messages run there.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 99) {
                recordAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
            }
            if (msg.what == 98) {
                ToastUtils.show("没有更多记录");
                recordAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
            }
        }

    };
    @Override
    protected void initData() {
        super.initData();
        presenter.getHistorySos(pageNo);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Update the LastUpdatedLabel
                String dateToShow = DateUtils.formatDateTime(CJApplication.getAppContext(),System.currentTimeMillis(),DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_ALL|DateUtils.FORMAT_SHOW_TIME);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(dateToShow);
                // Header and footer are checked independently; the header branch resets paging
                // before its request.
                if (refreshView.getHeaderLayout().isShown()) {
                    pageNo=1;
                    // Rows are cleared and the adapter notified before the request, so old rows
                    // disappear while page 1 loads.
                    records.clear();
                    recordAdapter.notifyDataSetChanged();
                    presenter.getHistorySos(pageNo);
                }
                if (refreshView.getFooterLayout().isShown()) {
                    presenter.getHistorySos(pageNo);
                }
            }
        });
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        recordAdapter=new AlarmListAdapter(getActivity(),records);
        pullToRefreshListView.setAdapter(recordAdapter);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showError(msg);
        // Ends the refresh animation so a failed load does not leave the header or footer
        // spinning.
        pullToRefreshListView.onRefreshComplete();
    }

    @Override
    protected HistorySosPresenter createPresenter() {
        return new HistorySosPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void showHistorySos(int totalPages, List<OpenidAlarmsResponse> list) {
        // totalPages is not consulted; an empty page is the only end-of-list signal.
        if(list.size()!=0){
            pageNo++;
            records.addAll(list);
            recordAdapter.notifyDataSetChanged();
            pullToRefreshListView.onRefreshComplete();
        }else{
            // Message 98 is handled on the handler's thread: it toasts, notifies the adapter and
            // completes the refresh, and it leaves pageNo unchanged.
            messageHandler.sendEmptyMessage(98);
        }
    }
}

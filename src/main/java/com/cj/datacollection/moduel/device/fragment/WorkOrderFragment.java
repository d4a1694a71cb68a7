/*
 * Shows work orders in a paged RecyclerView with pull-to-refresh, loading pages of pageSize items
 * from a WorkOrderListPresenter that answers through showResults or showEmpty. PageTracker holds
 * the page to request next: createImmersionBar resets it to 1 and requests it, load-more requests
 * the current page, and showResults advances it after each result. The first page replaces the
 * list, later pages are appended, and a short page ends load-more. A local broadcast whose data
 * extra is "device" also triggers a full reload, and tapping an item opens DeviceWorkInfoActivity
 * for it.
 */
package com.cj.datacollection.moduel.device.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.moduel.adapter.DeviceDataAdapter;
import com.cj.datacollection.moduel.presenter.WorkOrderListPresenter;
import com.cj.datacollection.moduel.view.WorkOrderListView;
import com.cj.datacollection.moduel.device.activity.DeviceWorkInfoActivity;
import com.cj.datacollection.moduel.device.entity.WorkOrderData;

import java.util.Collection;
import java.util.List;

public class WorkOrderFragment extends BaseFrag<WorkOrderListView, WorkOrderListPresenter> implements WorkOrderListView {
    @BindView(R.id.device_recycler_view)
    RecyclerView deviceRecyclerView;
    @BindView(R.id.device_swipe_layout)
    SwipeRefreshLayout deviceSwipeLayout;
    private PageTracker pager = new PageTracker();
    int pageSize = 20;
    DeviceDataAdapter adapter;
    private BroadcastReceiver receiver;
    // Tracks the next page to request; pages start at 1.
    class PageTracker {
        /**
         * Starts at 1 and moves forward only in showResults, so after showEmpty the next load-more
         * asks for the same page again.
         */
        int page = 1;
        boolean isFirstPage() {
            return page == 1;
        }
        void nextPage() {
            page++;
        }
        void reset() {
            this.page =  1;
        }
    }

    private void setupRecyclerView() {
        adapter = new DeviceDataAdapter(activity);
        deviceRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                WorkOrderData.ObjBean.ResultsBean item = adapter.getData().get(i);
                Intent intent = new Intent(getActivity(), DeviceWorkInfoActivity.class);
                // The item goes in as the "data" extra and its position under the key "positoin",
                // spelled as shown; the result for request code 0 is delivered to the host
                // activity.
                intent.putExtra("data", item);
                intent.putExtra("positoin", i);
                getActivity().startActivityForResult(intent, 0);
            }
        });
    }
    private void setupLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestPage();
            }
        });
        // Load-more fires as the list nears its end, but not while the rows do not fill the
        // screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void setupSwipeLayout() {
        deviceSwipeLayout.setColorSchemeColors(Color.rgb(0x33,0x75,0xD1));
        deviceSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                createImmersionBar();
            }
        });
    }

    private void requestPage() {
        showLoading();
        // Unlike createImmersionBar, this keeps the current page, so it fetches the page after the
        // one last shown.
        presenter.loadWorkOrderPage(pager.page, pageSize);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    @Override
    public void showEmpty() {
        dismissLoading();
        deviceSwipeLayout.setRefreshing(false);
        // Enabling load-more before loadMoreFail lets the footer show the failed state, and the
        // page is not advanced.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }
    @Override
    protected void initData() {
        super.initData();
        setupRecyclerView();
        setupSwipeLayout();
        setupLoadMore();
        createImmersionBar();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        // Only broadcasts sent through LocalBroadcastManager with this action reach the receiver,
        // and it reloads only when the data extra equals "device".
        filter.addAction("android.intent.action.CART_BROADCAST");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String type = intent.getStringExtra("data");
                if ("device".equals(type)) {
                    createImmersionBar();
                }
            }
        };
        lbm.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroyView() {
        if (receiver != null) {
            // Unregistered here to pair with the registration in onActivityCreated, so later
            // broadcasts cannot reload a destroyed view.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroyView();
    }

    // Reloads the list starting from the first page.
    public void createImmersionBar() {
        // Load-more is paused until showResults re-enables it, so a scroll during the reload
        // cannot request page 2 before page 1 arrives.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pager.reset();
        showLoading();
        presenter.loadWorkOrderPage(pager.page, pageSize);
    }

    @Override
    public void showResults(List<WorkOrderData.ObjBean.ResultsBean> results) {
        dismissLoading();
        deviceSwipeLayout.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (pager.isFirstPage()) {
            adapter.setNewInstance(results);
        }else {
            adapter.addData((Collection) results);
        }
        // Example with pageSize 20: a page of 20 calls loadMoreComplete and moves on to the next
        // page. A page of 7 calls loadMoreEnd, so no further page is requested until a refresh.
        if (results.size() < pageSize) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        pager.nextPage();
    }

    @Override
    protected WorkOrderListPresenter createPresenter() {
        return new WorkOrderListPresenter(this);
    }

}

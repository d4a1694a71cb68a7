/*
 * Shows the rule list in a folding-cell RecyclerView inside a pull-to-refresh layout. The list is
 * fed by an OperatorRulePresenter, which reports back through the RuleView methods. initData
 * builds the adapter and refresh layout, then calls createImmersionBar, which shows the loading
 * indicator and asks the presenter for rules; pull-to-refresh takes the same path. showRules
 * replaces the whole list, while showRuleError only stops the indicators and keeps what was
 * already shown. Tapping a cell folds or unfolds it, and tapping a child view opens
 * RuleInfoActivity for that rule.
 */
package com.cj.datacollection.moduel.device.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.moduel.adapter.RuleRecordFoldingCellAdapter;
import com.cj.datacollection.moduel.presenter.OperatorRulePresenter;
import com.cj.datacollection.moduel.view.RuleView;
import com.cj.datacollection.moduel.device.activity.RuleInfoActivity;
import com.cj.datacollection.moduel.device.entity.RuleData;
import com.ramotion.foldingcell.FoldingCell;

import java.util.List;

public class RuleFragment extends BaseFrag<RuleView,OperatorRulePresenter> implements RuleView {
    @BindView(R.id.rule_recycler_view)
    RecyclerView ruleRecyclerView;
    @BindView(R.id.rule_swipe_layout)
    SwipeRefreshLayout ruleSwipeLayout;
    RuleRecordFoldingCellAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rule;
    }
    private void setupAdapter() {
        // Load-more is turned off here and again on each reload, so the list never pages and each
        // showRules call replaces the data as a whole.
        adapter = new RuleRecordFoldingCellAdapter();
        adapter.setAnimationEnable(true);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        ruleRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                ((FoldingCell) view).toggle(true);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                String ruleId = ((RuleData) baseQuickAdapter.getData().get(i)).getId();
                Intent intent = new Intent(getActivity(), RuleInfoActivity.class);
                intent.putExtra("ruleId",ruleId);
                // Started from the host activity, so the result for request code 1 goes to the
                // activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent, 1);
            }
        });
    }
    private void setupSwipeLayout() {
        ruleSwipeLayout.setColorSchemeColors(Color.rgb(0x33, 0x75, 0xD1));
        ruleSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down reloads through the same path as the first load; the spinner is
                // stopped later in showRules or showRuleError.
                createImmersionBar();
            }
        });
    }

    @Override
    public void showRules(List<RuleData> ruleList) {
        dismissLoading();
        ruleSwipeLayout.setRefreshing(false);
        adapter.setNewInstance(ruleList);
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter must exist before createImmersionBar runs, because that method reads the
        // adapter's load-more module.
        setupAdapter();
        setupSwipeLayout();
        createImmersionBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Reloads the rule list.
    public void createImmersionBar() {
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        showLoading();
        presenter.loadOperator();
    }
    @Override
    protected OperatorRulePresenter createPresenter() {
        return new OperatorRulePresenter(this);
    }

    @Override
    public void showRuleError(String apiResponse) {
        // On error the previous rows stay on screen; only the loading dialog and the refresh
        // spinner are stopped.
        dismissLoading();
        ruleSwipeLayout.setRefreshing(false);
    }

}

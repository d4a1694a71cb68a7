/*
 * Shows the current user's units as tree nodes in IndustryMangerAdapter and opens a detail dialog
 * for a tapped unit. Loading is asynchronous: createImmersionBar shows a loading state and calls
 * IndustryPresenter.loadIndustries. The presenter replies through showItems or showError, and both
 * dismiss the loading state. initWidgets, onResume and pull-to-refresh all start that request.
 * showItems also tells the hosting MainActivity through onIndustriesLoaded. UnitInfoDialog's input
 * callback opens a MessageDialog, and that dialog's listener can call presenter.deleteUnit.
 */
package com.cj.datacollection.moduel.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.moduel.adapter.IndustryMangerAdapter;
import com.cj.datacollection.moduel.adapter.provider.UnitProvider;
import com.cj.datacollection.moduel.data.presenter.IndustryPresenter;
import com.cj.datacollection.moduel.template.view.IndustryView;
import com.cj.datacollection.moduel.dialog.DialogLifecycleListener;
import com.cj.datacollection.moduel.dialog.MessageDialog;
import com.cj.datacollection.moduel.dialog.TextConfirmListener;
import com.cj.datacollection.moduel.dialog.UnitInfoDialog;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.moduel.main.activity.MainActivity;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.ToastUtils;

import java.util.List;

public class IndustryFragment extends BaseFrag<IndustryView, IndustryPresenter> implements IndustryView {

    /**
     * Assigned by IndustryFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.industry_recycler_view)
    RecyclerView industryRecyclerView;
    IndustryMangerAdapter industryAdapter;

    @BindView(R.id.industry_swipe_layout)
    SwipeRefreshLayout industrySwipeLayout;
    /**
     * Cast from the host activity in initWidgets, so this fragment must sit in a MainActivity or
     * that cast throws ClassCastException.
     */
    MainActivity mainActivity;

    /**
     * Inflated against the recycler view without attaching it, so the adapter can show it when
     * there are no items; its click does nothing.
     */
    private View createEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.item_record_empty, industryRecyclerView, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return emptyView;

    }

    private void initAdapter() {
        // The adapter takes its unit-tap callback in its constructor, so the dialog chain below is
        // fixed when initWidgets runs.
        this.industryAdapter = new IndustryMangerAdapter(new UnitProvider.UnitClickListener() {
            @Override
            public void onUnitClick(AppUserUnit unit) {
                UnitInfoDialog.Builder product = new UnitInfoDialog.Builder(getActivity())
                        .setCancelable(true)
                        .setUnit(unit)
                        .setListener(new TextConfirmListener() {
                            @Override
                            public void onDismiss(BaseDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onInput(BaseDialog dialog, String text) {

                                // The confirmation text names the unit's company, taken from the
                                // unit's nested unit object.
                                MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                                        .setTitle("提示")
                                        .setMessage("是否要删除【" + unit.getUnit().getCompanyname() + "】")
                                        .setPositiveText(getString(R.string.common_confirm))
                                        .setNegativeText(getString(R.string.common_cancel))
                                        .setListener(new DialogLifecycleListener() {
                                            @Override
                                            public void onConfirmDialog(BaseDialog dialog) {
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onCancelDialog(BaseDialog dialog) {
                                                showLoading();
                                                presenter.deleteUnit(unit);
                                            }
                                        });

                                builder.show();

                            }
                        });
                product.show();
            }
        });
        this.industryRecyclerView.setAdapter(this.industryAdapter);


    }

    private void initSwipeLayout() {
        // Pull-to-refresh goes through createImmersionBar; the spinner is stopped later in
        // showItems once the presenter answers.
        industrySwipeLayout.setColorSchemeColors(Color.rgb(51, 117, 209));
        //设置刷新
        industrySwipeLayout.setOnRefreshListener(() -> {
            createImmersionBar();
        });
    }


    @Override
    public void showItems(List<BaseNode> items) {

        // Clears the loading state that createImmersionBar showed before the request.
        dismissLoading();
        this.industryAdapter.setNewInstance(items);
        this.industrySwipeLayout.setRefreshing(false);

        // Items make the swipe layout visible; an empty result attaches the empty view instead.
        if (items.size() > 0) {
            this.industrySwipeLayout.setVisibility(View.VISIBLE);
        } else {
            this.industryAdapter.setEmptyView(createEmptyView());
        }

        // Sent after every successful load, so MainActivity hears about each refresh and not only
        // the first.
        mainActivity.onIndustriesLoaded();

    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        // Must come before initAdapter, and the first load starts right after the adapter and
        // swipe layout are wired.
        mainActivity = ((MainActivity) activity);
        initAdapter();
        initSwipeLayout();


        createImmersionBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils2.log("industry---onresume");
        // Reloads on each resume, so units changed elsewhere are shown when the user comes back.
        createImmersionBar();
    }

    /**
     * Every path that reloads the list comes here, and the loading state shown here is cleared by
     * showItems or showError.
     */
    public void createImmersionBar() {
        showLoading();
        this.presenter.loadIndustries();
    }

    @Override
    public void showError(String error) {
        dismissLoading();
        ToastUtils.show(error);
    }


    @Override
    protected IndustryPresenter createPresenter() {
        // Passing this as the IndustryView routes replies to showItems and showError.
        return new IndustryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_industry;
    }


}

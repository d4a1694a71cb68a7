/*
 * Shows the current user's distinct industries from the local RecordDataRepository and turns a tap
 * into a template-type request. initWidgets opens the repository and wires the adapter and swipe
 * layout. onResume and pull-to-refresh both reload the list through loadIndustries. A tap looks up
 * the user's units for that industry and asks TemplatePresenter.loadTemplateTypes for the chosen
 * unit. The presenter answers through onTemplateTypesLoaded, which starts TemplateActivity, or
 * through showTemplateTypesError. lastClickTime is shared by the tap handler and
 * onTemplateTypesLoaded to hold off repeated taps.
 */
package com.cj.datacollection.moduel.main.fragment;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.adapter.IndustryDataAdapter;
import com.cj.datacollection.moduel.data.presenter.TemplatePresenter;
import com.cj.datacollection.moduel.template.view.VerifyView;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.dialog.IndexedItemListener;
import com.cj.datacollection.moduel.dialog.SelectUnitDialog;
import com.cj.datacollection.moduel.entity.AppIndustry;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.moduel.main.activity.TemplateActivity;
import com.cj.datacollection.moduel.main.entity.TemplateTypeEntity;
import com.cj.datacollection.utils.DateUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the industries the signed-in user has units for. Tapping one picks a unit and asks the
 * presenter for template types. onTemplateTypesLoaded then opens TemplateActivity to enter new data.
 */
public class DataFragment extends BaseFrag<VerifyView, TemplatePresenter> implements VerifyView {
    /**
     * Assigned by DataFragment_ViewBinding from the inflated layout and set back to null on
     * unbind.
     */
    @BindView(R.id.data_recycler_view)
    RecyclerView dataRecyclerView;
    @BindView(R.id.data_swipe_layout)
    SwipeRefreshLayout dataSwipeLayout;
    IndustryDataAdapter industryAdapter;
    /**
     * Industry of the last accepted tap; the unit dialog's callback reads it again later, so it
     * must stay set until a unit is chosen.
     */
    AppIndustry selectedIndustry;
    Intent templateIntent;
    /**
     * Set in initWidgets; every lookup here (units, industries, template types) goes through it,
     * so loadIndustries must not run before initWidgets.
     */
    RecordDataRepository database;

    //    --------------防止重复点击
    long lastClickTime = 0;
    /**
     * Starts empty so the adapter can be built before any data exists; loadIndustries later
     * replaces the reference with the repository's list.
     */
    List<AppIndustry> industryList=new ArrayList<>();

    /**
     * Inflated against the recycler view without attaching it, so the adapter can host it as its
     * empty view; its click listener does nothing.
     */
    private View createEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.item_record_empty, dataRecyclerView, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return emptyView;

    }

    private void initAdapter() {
        industryAdapter = new IndustryDataAdapter(industryList);
        // Load-more is off because loadIndustries hands the adapter the whole list in one call.
        industryAdapter.getLoadMoreModule().setEnableLoadMore(false);
        this.dataRecyclerView.setAdapter(industryAdapter);
        industryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                long curTime = DateUtils.now();
                // Integer division makes this a whole-seconds check: a gap of 2999 gives 2 and the
                // tap is ignored, while 3000 gives 3 and it is accepted.
                if ((curTime - lastClickTime) / 1000 > 2) {
                    // Stamped before the lookup and dialog, so a second tap during that work falls
                    // inside the window and is dropped.
                    lastClickTime = DateUtils.now();
                    selectedIndustry = ((AppIndustry) adapter.getData().get(position));
                    // Units are matched on both the current user's id and the tapped industry's
                    // code.
                    final List<AppUserUnit> cropList = database.getAppUserUnits(AppSession.currentUser.getId(), selectedIndustry.getIndustryCode());
                    if (cropList != null) {
                        // With several units the user picks one in a dialog; otherwise the first
                        // unit in the list is used directly.
                        if (cropList.size() > 1) {
                            SelectUnitDialog.Builder crop = new SelectUnitDialog.Builder(getActivity())
                                    .setCancelable(true)
                                    .setList(cropList)
                                    .setListener(new IndexedItemListener() {
                                        @Override
                                        public void onDismiss(BaseDialog dialog) {

                                        }

                                        @Override
                                        public void onItemSelected(BaseDialog dialog, int index, Object item) {

                                            // Stays shown until onTemplateTypesLoaded or
                                            // showTemplateTypesError dismisses it.
                                            showLoading();

                                            AppUserUnit appUserUnit = ((AppUserUnit) item);
                                            presenter.loadTemplateTypes(appUserUnit.getUnitCode(), selectedIndustry.getIndustryCode());
                                        }
                                    });
                            crop.show();
                        } else {
                            // The loading state shown here is cleared by whichever presenter
                            // callback answers.
                            showLoading();

                            AppUserUnit appUserUnit = cropList.get(0);
                            presenter.loadTemplateTypes(appUserUnit.getUnitCode(), selectedIndustry.getIndustryCode());
                        }
                    } else {
                        // A null result ends the tap here, with no loading state shown and no
                        // request sent.
                        ToastUtils.show("未获取到单位信息");
                    }


                }

            }
        });
    }

    private void initSwipeLayout() {
        dataSwipeLayout.setColorSchemeColors(Color.rgb(51, 117, 209));
        //设置刷新
        dataSwipeLayout.setOnRefreshListener(() -> createImmersionBar());
    }

    /**
     * Hides the loading state and toasts the message; lastClickTime is left as it was, so the next
     * tap still waits out the window.
     */
    @Override
    public void showTemplateTypesError(String error) {

        dismissLoading();
        ToastUtils.show(error);
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        // Opened before initAdapter, whose tap handler is the first code that reads it.
        database = RecordDataRepository.getInstance(getActivity());
        initAdapter();
        initSwipeLayout();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils2.log("DataFragment->onResume");

        // Reloads on every resume, so industries saved elsewhere show up when the user returns.
        loadIndustries();
    }

    /**
     * loadIndustries runs synchronously, so the spinner is stopped only after the list has been
     * replaced.
     */
    public void createImmersionBar() {
        loadIndustries();
        dataSwipeLayout.setRefreshing(false);
    }

    public void loadIndustries() {

        industryList = database.getDistinctAppIndustries(AppSession.currentUser.getId());
        industryAdapter.setNewInstance(industryList);
        // The adapter is told to redraw after its data is swapped.
        industryAdapter.notifyDataSetChanged();

        // The empty view is attached only when the repository returned null or no rows.
        if (industryList == null || industryList.size() <= 0) {
            industryAdapter.setEmptyView(createEmptyView());
        }
    }

    @Override
    public void onTemplateTypesLoaded(String industryCode, String unitCode) {
        dismissLoading();
        List<TemplateTypeEntity> data = database.getTemplateTypes(AppSession.currentUser.getId(), industryCode);
        if (data == null || data.size() <= 0) {
            ToastUtils.show("模板获取失败");
        } else {

            templateIntent = new Intent(getActivity(), TemplateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("industryCode", industryCode);
            bundle.putString("unitCode", unitCode);

            // "form" "0" goes with industry and unit codes here, while RecordDataFragment opens
            // the same activity with "form" "1" and a record id.
            bundle.putString("form", "0");
            templateIntent.putExtras(bundle);
            startActivity(templateIntent);

        }

        // Resetting to 0 makes the next tap's time difference large, so it is accepted at once.
        lastClickTime = 0;
    }

    @Override
    protected TemplatePresenter createPresenter() {
        // Passing this as the VerifyView routes the presenter's replies to onTemplateTypesLoaded
        // and showTemplateTypesError.
        return new TemplatePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }
}

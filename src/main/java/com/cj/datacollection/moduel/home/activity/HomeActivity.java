/*
 * Runs the home screen once a user is logged in: a work list, a scrolling summary line, a news
 * banner and shortcut buttons into other modules. initViews restores the session from local
 * storage and sends the user to LoginActivity if none exists. Otherwise it builds the list and
 * banner and asks the presenter for app info and home data. Results come back through the HomeView
 * callbacks: the list callbacks cache work orders and data formats for item clicks, a summary
 * result is then followed by a news request, and the news callbacks show either the banner or an
 * error card. App bar scrolling fades the title views, and pressing back twice within two seconds
 * exits the app.
 */
package com.cj.datacollection.moduel.home.activity;

import a.b.a.f;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.HomePresenter;
import com.cj.datacollection.moduel.view2.HomeView;
import com.cj.datacollection.moduel.adapter.HomeDataAdapter;
import com.cj.datacollection.moduel.adapter.NewsBannerAdapter;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.device.activity.DeviceRepairActivity;
import com.cj.datacollection.moduel.device.activity.DeviceWorkInfoActivity;
import com.cj.datacollection.moduel.device.activity.DeviceWorkMainActivity;
import com.cj.datacollection.moduel.device.entity.WorkOrderData;
import com.cj.datacollection.moduel.home.entity.HomeData;
import com.cj.datacollection.moduel.home.entity.MaterialNewsEntity;
import com.cj.datacollection.moduel.main.activity.MainActivity;
import com.cj.datacollection.moduel.main.activity.TemplateActivity;
import com.cj.datacollection.moduel.main.entity.DataFormat;
import com.cj.datacollection.moduel.sos.activity.NewSosActivity;
import com.cj.datacollection.utils.LoginInfoUtils;
import androidx.core.math.MathUtils;
import com.cj.datacollection.utils.StringUtils;
import com.cj.datacollection.utils.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Implements HomeView so the presenter built in createPresenter can call back,
 * OnOffsetChangedListener for the collapsing header, and OnBannerListener for banner taps.
 */
public class HomeActivity extends BaseAct<HomeView, HomePresenter> implements HomeView, AppBarLayout.OnOffsetChangedListener, OnBannerListener {

    @BindView(R.id.appBar)
    AppBarLayout ablBar;
    @BindView(R.id.btn_quickSJCJ)
    FancyButton btnQuickSjcj;
    @BindView(R.id.btn_quickSos)
    FancyButton btnQuickSos;
    @BindView(R.id.btn_quickSet)
    FancyButton btnQuickSet;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.home_recyclerView)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_swipeLayout)
    SwipeRefreshLayout homeSwipeLayout;
    @BindView(R.id.iv_cj)
    ImageView ivCj;
    @BindView(R.id.iv_sos)
    ImageView ivSos;
    @BindView(R.id.iv_bx)
    ImageView ivBx;
    @BindView(R.id.iv_set)
    ImageView ivSet;

    /**
     * Created in initViews and handed to LoginInfoUtils.loadSession, which must fill AppSession
     * before the login check runs.
     */
    RecordDataRepository dataHelper;
    @BindView(R.id.banner)
    Banner banner;
    private View collapsedTitleView;
    private View expandedTitleView;
    private View floatingView;


    HomeDataAdapter homeAdapter;
    /**
     * Static, so the count belongs to the class rather than to one instance; each back press adds
     * one and backHandler takes it away two seconds later.
     */
    private static int backPressCount = 0;
    @BindView(R.id.carderror)
    CardView carderror;
    /**
     * Lookup cache for list items of type 2: showHomeData refills it and item clicks search it by
     * id. It is only created after the login check passes.
     */
    List<WorkOrderData.ObjBean.ResultsBean> workOrders;
    /**
     * Lookup cache for list items of type 1, refilled by showDataFormats.
     */
    List<DataFormat> dataFormats;
    /**
     * The banner adapter wraps this same list object, so showNews changes it in place rather than
     * replacing it, and OnBannerClick indexes it by banner position.
     */
    List<MaterialNewsEntity.DataBean.ItemsBean.ContentBean.NewsItemBean> newsItems = new ArrayList<MaterialNewsEntity.DataBean.ItemsBean.ContentBean.NewsItemBean>();

    /**
     * The back key is counted and handled here and super is skipped, so the activity does not
     * close on a single press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressCount++;
            handleBackPress();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reloads the list each time the activity comes back after being stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Message 0 is posted two seconds after a press and cancels that press. Example: back at t=0
     * gives count 1 and a toast; a second press at t=1 gives count 2 and the app exits; with no
     * second press the count drops back to 0 at t=2.
     */
    Handler backHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                backPressCount--;
            }
        }
    };

    private void handleBackPress() {

        // Fewer than two presses inside the window only warns the user and schedules the
        // decrement.
        if (backPressCount < 2) {
            ToastUtils.show("再点击一次返回退出程序");
            backHandler.sendEmptyMessageDelayed(0, 2 * 1000);
        } else {
            finish();
            // After finish, System.exit ends the whole process, not just this activity.
            System.exit(0);
        }

    }

    /**
     * Builds the view showListError shows when loading fails; tapping anywhere on it retries
     * loadData.
     */
    private View createEmptyView() {
        View view2 = getLayoutInflater().inflate(R.layout.view_empty, homeRecyclerView, false);
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        return view2;
    }

    /**
     * Item clicks look up the full object by id in one of the two caches, choosing the cache by
     * item type; types other than 1 and 2 do nothing.
     */
    private void initAdapter() {
        homeAdapter = new HomeDataAdapter();
        homeRecyclerView.setAdapter(homeAdapter);

        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter2, @NonNull View view, int position) {
                // The position indexes the adapter's current list, which showHomeData and
                // showDataFormats replace.
                HomeData homeData = homeAdapter.getData().get(position);

                switch (homeData.getType()) {
                    case 1:
                        DataFormat format = null;
                        for (int i = 0; i < dataFormats.size(); i++) {
                            if (dataFormats.get(i).getId().equals(homeData.getId())) {
                                format = dataFormats.get(i);
                                break;
                            }
                        }
                        // The template screen opens only when a cached format has the same id;
                        // otherwise an error toast is shown.
                        if (format != null) {
                            Intent intent = new Intent(HomeActivity.this, TemplateActivity.class);
                            Bundle b = new Bundle();
                            b.putString("form", "1");
                            b.putString("id", homeData.getId());
                            intent.putExtras(b);
                            startActivity(intent);
                        } else {
                            ToastUtils.showError("未获取到详细信息");
                        }
                        break;
                    case 2:
                        WorkOrderData.ObjBean.ResultsBean resultsBean = null;
                        for (int i = 0; i < workOrders.size(); i++) {
                            if (workOrders.get(i).getId().equals(homeData.getId())) {
                                resultsBean = workOrders.get(i);
                                break;
                            }
                        }
                        if (resultsBean != null) {
                            Intent intent = new Intent(HomeActivity.this, DeviceWorkInfoActivity.class);
                            // The found bean travels as the "data" extra, so it must be
                            // Serializable or Parcelable for putExtra to accept it.
                            intent.putExtra("data", resultsBean);
                            startActivity(intent);
                        } else {
                            ToastUtils.showError("未获取到详细信息");
                        }
                        break;

                }
            }
        });
    }


    private void initSwipeRefresh() {
        // Sets the spinner colour; a pull to refresh reloads through the same path as the first
        // load.
        homeSwipeLayout.setColorSchemeColors(Color.rgb(51, 117, 209));
        homeSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    /**
     * Shows the loading layout as the empty view until a result arrives. It needs homeAdapter,
     * which is why initViews calls it after initAdapter. The spinner is stopped by showHomeData,
     * showDataFormats or showListError.
     */
    private void loadData() {
        homeAdapter.setEmptyView(R.layout.view_loading);
        presenter.loadHomeData();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Hooks the app bar up to onOffsetChanged.
        ablBar.addOnOffsetChangedListener(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registers with the application's activity list; the redirect branch below removes it
        // again.
        CJApplication.getInstance().addActivity(this);
        dataHelper = new RecordDataRepository(this);
        //设置用户信息
        LoginInfoUtils.loadSession(dataHelper);

        // These three views have no bindings and are looked up directly; onOffsetChanged changes
        // their alpha and visibility.
        collapsedTitleView = findViewById(R.id.collapsedTitleView);
        expandedTitleView = findViewById(R.id.expandedTitleView);
        floatingView = findViewById(R.id.floatingView);

        // Without a logged-in user it opens the login screen and returns before the caches,
        // adapter and banner are set up.
        if (AppSession.currentUser == null) {
            // 未登录时跳转到登录界面
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            CJApplication.getInstance().removeActivity(this);
            return;
        }

        workOrders = new ArrayList<WorkOrderData.ObjBean.ResultsBean>();
        dataFormats = new ArrayList<DataFormat>();
        presenter.loadAppInfo();

        initAdapter();
        initSwipeRefresh();
        loadData();
        // The banner starts empty and shares newsItems; showNews fills it later.
        banner.setAdapter(new NewsBannerAdapter(newsItems));
        banner.setIndicator(new CircleIndicator(this));
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        banner.setOnBannerListener(this);
        // Puts the indicator on the right, with the library's default right margin and a 12 dp
        // bottom margin.
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));

    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // The banner position indexes newsItems directly because the banner was given that same
        // list.
        MaterialNewsEntity.DataBean.ItemsBean.ContentBean.NewsItemBean bean = newsItems.get(position);
        Intent intent = new Intent(this, NewsInfoActivity.class);
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("url", bean.getUrl());
        startActivity(intent);
    }

    @Override
    public void showNewsError() {
        // The error card replaces the banner only when no news is shown yet, so a failed reload
        // keeps existing items on screen.
        if (newsItems.size() == 0) {
            carderror.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        // Turns off the base class title bar because this layout draws its own collapsing title
        // views.
        setTitleBarEnabled(false);
        return R.layout.activity_home;
    }

    @Override
    public void showListError(String message) {
        // Empties the list, stops the spinner and puts in the retry view, so a failed refresh
        // shows no stale items.
        homeAdapter.getData().clear();
        homeAdapter.notifyDataSetChanged();
        homeSwipeLayout.setRefreshing(false);
        homeAdapter.getLoadMoreModule().setEnableLoadMore(true);
        homeAdapter.setEmptyView(createEmptyView());
    }

    @Override
    public void onSummaryFailed() {
        // Clears the marquee text, then still requests news, so news loads after the summary
        // whether or not the summary succeeds.
        marqueeView.startWithText("");
        presenter.loadMaterialNews();
    }

    @Override
    public void showSummary(String summary) {
        // Resets the marquee with empty text before starting it with the new summary.
        marqueeView.startWithText("");
        marqueeView.startWithText(summary);
        presenter.loadMaterialNews();
    }

    /**
     * One handler for every bound clickable view, dispatching on view id. SOS needs a network
     * connection. The work and repair screens also need the user to be a device manager with a
     * non-empty manager id.
     */
    @OnClick({R.id.iv_cj, R.id.iv_sos, R.id.iv_bx, R.id.carderror, R.id.workMain, R.id.workMainAlt, R.id.btn_quickSJCJ, R.id.btn_quickSos, R.id.btn_quickSet, R.id.iv_set})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_cj:
            case R.id.btn_quickSJCJ://快捷设置 数据采集
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_sos:
            case R.id.btn_quicksos:
            case R.id.btn_quickSos://快捷设置 sos
                if (AppSession.networkAvailable) {
                    intent.setClass(this, NewSosActivity.class);
                    startActivity(intent);

                } else {
                    ToastUtils.showError("设备未连网，该功能不可用，请先连接网络");
                }
                break;
            case R.id.carderror:
                // Tapping the news error card retries the news request.
                presenter.loadMaterialNews();
                break;
            case R.id.iv_set:
            case R.id.btn_quickSet://快捷设置 设置
                intent.setClass(this, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.workMain:
            case R.id.workMainAlt:
                if (AppSession.networkAvailable) {
                    if (AppSession.currentUser.getAppLoginInfo().getIsDeviceManager() && !StringUtils.isEmpty(AppSession.currentUser.getAppLoginInfo().getDeviceManagerId())) {
                        intent.setClass(this, DeviceWorkMainActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showError("没有设备运维管理权限");
                    }
                } else {
                    ToastUtils.showError("请检查网络是否连接");
                }
                break;
            case R.id.iv_bx:
                if (AppSession.networkAvailable) {
                    if (AppSession.currentUser.getAppLoginInfo().getIsDeviceManager() && !StringUtils.isEmpty(AppSession.currentUser.getAppLoginInfo().getDeviceManagerId())) {
                        intent.setClass(this, DeviceRepairActivity.class);
                        startActivity(intent);


                    } else {
                        ToastUtils.showError("没有设备运维管理权限");
                    }
                } else {
                    ToastUtils.showError("请检查网络是否连接");
                }
                break;
        }
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout ll, int verticalOffset) {

        int delY = Math.abs(verticalOffset);
        int maxY = ll.getTotalScrollRange();
        // Fraction of the scroll still left, from 1 when fully expanded to 0 when fully collapsed.
        // Example with maxY=300: delY 0 gives alpha1 1, colAlpha 1 and exAlpha 0; delY 150 gives
        // both 0; delY 300 gives colAlpha 0 and exAlpha 1.
        float alpha = 1.0f - Math.abs(delY) * 1.0f / maxY;
        float alpha1 = MathUtils.clamp(alpha, 0.0f, 1.0f);
        // exAlpha rises only over the second half of the scroll, and colAlpha over the first half
        // going the other way, so the two titles never show at the same time.
        float exAlpha = 1 - Math.min(1, alpha1 / 0.5f);
        float colAlpha = Math.max((alpha1 - 0.5f) / 0.5f, 0);
        // The floating view fades over 65% of the app bar height. Example: a height of 400 gives
        // full transparency at 260 px scrolled.
        float flAlpha = 1.0f - Math.abs(delY) * 1.0f / (ll.getHeight() * 0.65f);
        float floatingBgAlpha = MathUtils.clamp(flAlpha, 0.0f, 1.0f);
        collapsedTitleView.setAlpha(colAlpha);
        expandedTitleView.setAlpha(exAlpha);
        floatingView.setAlpha(floatingBgAlpha);
        // Swaps which title view is laid out at the halfway point, using integer division: with
        // maxY=300, delY up to 150 keeps collapsedTitleView visible.
        if (delY <= maxY / 2) {
            collapsedTitleView.setVisibility(View.VISIBLE);
            expandedTitleView.setVisibility(View.GONE);
        } else {
            collapsedTitleView.setVisibility(View.GONE);
            expandedTitleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNews(List<MaterialNewsEntity.DataBean.ItemsBean.ContentBean.NewsItemBean> newsBeans) {
        // Hides the error card, replaces newsItems with newsBeans, then hands the banner the whole list.
        carderror.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        // Clearing and refilling keeps newsItems the same object that the banner adapter and
        // OnBannerClick use.
        newsItems.clear();
        newsItems.addAll(newsBeans);
        banner.setDatas(newsItems);
    }

    @Override
    public void showHomeData(List<WorkOrderData.ObjBean.ResultsBean> resultsBeans, List<HomeData> homeData) {
        // Replaces the work-order cache that type-2 item clicks search.
        workOrders.clear();
        workOrders.addAll(resultsBeans);
        //调用刷新控件停止刷新的方法
        homeSwipeLayout.setRefreshing(false);
        homeAdapter.getData().clear();
        // The old data is cleared first, then the adapter gets the new list.
        homeAdapter.setNewInstance(homeData);
        homeAdapter.notifyDataSetChanged();

        f.b("getDeviceDevOpsSuccess");

    }

    @Override
    public void showDataFormats(List<DataFormat> dataFormat, List<HomeData> homeData) {
        // Replaces the format cache that type-1 item clicks search. The adapter list is then
        // swapped in the same way as in showHomeData.
        dataFormats.clear();
        dataFormats.addAll(dataFormat);

        //调用刷新控件停止刷新的方法
        homeSwipeLayout.setRefreshing(false);
        homeAdapter.getData().clear();
        homeAdapter.notifyDataSetChanged();
        homeAdapter.setNewInstance(homeData);
        homeAdapter.notifyDataSetChanged();

    }
}

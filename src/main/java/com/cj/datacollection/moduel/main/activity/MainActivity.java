/*
 * Runs the home screen, where three fragments in a pager are kept in step with a bottom navigation
 * bar. Choosing a tab moves the pager, and changing the page selects the matching tab. initData
 * builds the fragment adapter and marks the middle tab as the starting one. The activity also
 * sends a refresh broadcast when industries load, and its title bar's right action opens the
 * company screen.
 */
package com.cj.datacollection.moduel.main.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.adapter.BaseFragmentAdapter;
import com.cj.datacollection.moduel.data.presenter.ActPresenter;
import com.cj.datacollection.moduel.main.fragment.DataFragment;
import com.cj.datacollection.moduel.main.fragment.IndustryFragment;
import com.cj.datacollection.moduel.main.fragment.RecordDataFragment;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.widget.NoScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.bar.TitleBar;

/**
 * 首页
 */
public class MainActivity extends BaseAct<Object, ActPresenter>
        implements ViewPager.OnPageChangeListener,
        BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.bv_home_navigation)
    BottomNavigationView bvHomeNavigation;
    @BindView(R.id.vp_main_pager)
    NoScrollViewPager vpMainPager;
    @BindView(R.id.main_data_title)
    TitleBar mainDataTitle;

    private BaseFragmentAdapter<BaseFrag> fragmentAdapter;
    IndustryFragment industryFragment;
    DataFragment dataFragment;
    RecordDataFragment recordDataFragment;

    @Override
    protected void initData() {
        super.initData();

        industryFragment = new IndustryFragment();
        dataFragment = new DataFragment();
        recordDataFragment = new RecordDataFragment();

        fragmentAdapter = new BaseFragmentAdapter<>(this);
        fragmentAdapter.addFragment(industryFragment);
        fragmentAdapter.addFragment(dataFragment);
        fragmentAdapter.addFragment(recordDataFragment);
        fragmentAdapter.setLimitToCount(true);
        vpMainPager.setAdapter(fragmentAdapter);
        // An offscreen limit equal to the page count, here 3, keeps every fragment alive, so they
        // are not rebuilt when the user switches tabs.
        vpMainPager.setOffscreenPageLimit(fragmentAdapter.getCount());
        // upload_data is the tab that onNavigationItemSelected maps to page 1, so the app starts
        // on the middle fragment.
        bvHomeNavigation.setSelectedItemId(R.id.upload_data);

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initViews() {
        super.initViews();
        CJApplication.getInstance().addActivity(this);
        vpMainPager.addOnPageChangeListener(this);
        // A null tint list stops the bar from recolouring item icons, so each drawable shows in
        // its own colours.
        bvHomeNavigation.setItemIconTintList(null);
        bvHomeNavigation.setOnNavigationItemSelectedListener(this);

    }

    /**
     * Sends the same refresh intent twice, once through the in-process local broadcast manager and
     * once as a normal broadcast, so receivers registered either way get it.
     */
    public void onIndustriesLoaded() {
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("data1", "refresh");
        LocalBroadcastManager.getInstance(CJApplication.getAppContext()).sendBroadcast(intent);
        sendBroadcast(intent);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Tab ids map to pages 0, 1 and 2. Any other id returns false, so that item is not shown
        // as selected.
        switch (menuItem.getItemId()) {
            case R.id.data_collection:
                vpMainPager.setCurrentItem(0);
                return true;
            case R.id.upload_data:
                vpMainPager.setCurrentItem(1);
                return true;
            case R.id.record_data:
                vpMainPager.setCurrentItem(2);
                return true;
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors onNavigationItemSelected. Setting the tab calls back into it, and it sets the
        // page that is already current, so the two listeners do not loop.
        switch (position) {
            case 0:
                bvHomeNavigation.setSelectedItemId(R.id.data_collection);
                break;
            case 1:
                bvHomeNavigation.setSelectedItemId(R.id.upload_data);
                break;
            case 2:
                bvHomeNavigation.setSelectedItemId(R.id.record_data);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils2.log(">>>onRestart()");

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);

        // The "form" extra of 0 tells CompanyActivity which caller opened it.
        Intent intent = new Intent(MainActivity.this, CompanyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("form", 0);
        intent.putExtras(bundle);
        startActivity(intent);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected ActPresenter createPresenter() {
        return new ActPresenter(this);
    }
}

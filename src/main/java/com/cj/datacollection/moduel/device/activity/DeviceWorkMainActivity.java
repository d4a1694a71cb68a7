/*
 * Hosts the maintenance screens as four fragment tabs under a bottom navigation bar. The
 * work-order tab is open to everyone; the rule, platform and device tabs are open only to users
 * whose login info marks them as web managers. Fragments are created on first selection and
 * switched by hiding the shown one and adding or showing the next, with currentFragment tracking
 * which one is on screen. On a restore, initFragments takes the fragments back from the fragment
 * manager instead of making new ones. ActivityBinder callbacks let other code show or hide the
 * bottom bar, and the title bar's right button opens the new-repair screen.
 */
package com.cj.datacollection.moduel.device.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.device.fragment.NewDeviceFragment;
import com.cj.datacollection.moduel.device.fragment.NewPlatformFragment;
import com.cj.datacollection.moduel.device.fragment.RuleFragment;
import com.cj.datacollection.moduel.device.fragment.WorkOrderFragment;
import com.cj.datacollection.moduel.presenter.HomePresenter;
import com.cj.datacollection.moduel.other.ActivityBinder;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.widget.NoScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.bar.TitleBar;

import java.lang.reflect.Field;

/**
 * 工单---设备运维主界面
 */
public class DeviceWorkMainActivity extends BaseAct<Object, HomePresenter> implements ActivityBinder.Callback {
    /**
     * The fragment now shown; switchFragment hides it on the next switch, so it must match what is
     * on screen.
     */
    Fragment currentFragment;
    WorkOrderFragment workOrderFragment;
    RuleFragment ruleFragment;
    NewPlatformFragment platformFragment;
    NewDeviceFragment newDeviceFragment;

    @BindView(R.id.bv_device_navigation)
    BottomNavigationView bvDeviceNavigation;
    @BindView(R.id.vp_device_pager)
    NoScrollViewPager vpDevicePager;
    @BindView(R.id.title_device)
    TitleBar titleDevice;

    @Override
    public void showBottomLayout() {
        bvDeviceNavigation.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomLayout(int flags) {
        // flags is not read; the bar is hidden the same way for any value.
        bvDeviceNavigation.setVisibility(View.GONE);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Denied tabs are not checked here, and their case returns false, so the previous tab
            // stays highlighted.
            if (item.getItemId() == R.id.menu_device_work || AppSession.currentUser.getAppLoginInfo().getIsWebManager()) {
                item.setChecked(true);
            }
            switch (item.getItemId()) {
                case R.id.menu_device_work://设备工单
                    // The work-order tab needs no permission check; its fragment is built on first
                    // use and reused afterwards.
                    selectTab(0);
                    if (workOrderFragment == null) {
                        workOrderFragment = new WorkOrderFragment();
                    }
                    switchFragment(currentFragment, workOrderFragment);
                    return true;
                case R.id.menu_device_rule://规则
                    if (AppSession.currentUser.getAppLoginInfo().getIsWebManager()) {
                        selectTab(1);
                        if (ruleFragment == null) {
                            ruleFragment = new RuleFragment();
                        }
                        switchFragment(currentFragment, ruleFragment);
                    } else {
                        ToastUtils.showWarning("没有云规则管理权限");
                        return false;

                    }
                    return true;
                case R.id.menu_device_platform://平台
                    if (AppSession.currentUser.getAppLoginInfo().getIsWebManager()) {
                        selectTab(2);
                        if (platformFragment == null) {
                            platformFragment = new NewPlatformFragment();
                        }
                        switchFragment(currentFragment, platformFragment);
                    } else {
                        ToastUtils.showWarning("没有平台运维管理权限");
                        return false;
                    }
                    return true;
                case R.id.menu_device:
                    if (AppSession.currentUser.getAppLoginInfo().getIsWebManager()) {
                        selectTab(3);
                        if (newDeviceFragment == null) {
                            newDeviceFragment = new NewDeviceFragment();
                        }
                        switchFragment(currentFragment, newDeviceFragment);
                    } else {
                        ToastUtils.showWarning("没有平台运维管理权限");
                        return false;
                    }

                    return true;
            }
            return false;
        }
    };

    /**
     * Sets the title for a tab index. Only tab 0 gets the add icon, which onRightClick answers by
     * opening DeviceRepairActivity.
     */
    public void selectTab(int tab) {
        switch (tab) {
            case 0:
                setTitle("运维工单");
                setTitleBarRightIconRes(R.drawable.ic_device_add);
                break;
            case 1:
                setTitle("云规则");
                setTitleBarRightIcon(null);
                break;
            case 2:
                setTitle("平台运维");
                setTitleBarRightIcon(null);
                break;
            case 3:
                setTitle("设备运维");
                setTitleBarRightIcon(null);
                break;
            case 4:
                setTitle("个人信息");
                setTitleBarRightIcon(null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.log(requestCode + "requestCode" + resultCode + ">>>>>");
        // Request code 0 refreshes the work-order fragment's immersion bar for any result; code 1
        // refreshes the rule fragment's only on RESULT_OK.
        switch (requestCode) {
            case 0:
                if (workOrderFragment != null) {
                    workOrderFragment.createImmersionBar();
                }
                break;
            case 1:
                if (resultCode == RESULT_OK && ruleFragment != null) {//新增修改状态
                    ruleFragment.createImmersionBar();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CJApplication.getInstance().addActivity(this);
        // Registers this activity for ActivityBinder's callbacks that show and hide the bottom
        // bar.
        ActivityBinder.with(this).setCallback(this);
        // currentFragment is set here, so the first tab change has a fragment to hide.
        initFragments(savedInstanceState);
        disableShiftMode(bvDeviceNavigation);
        bvDeviceNavigation.setOnNavigationItemSelectedListener(navigationListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //是否回退
        if (keyCode == KeyEvent.KEYCODE_BACK && platformFragment != null && !platformFragment.isHidden() && platformFragment.canGoBack()) {// 表示按返回键
            platformFragment.createImmersionBar();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && newDeviceFragment != null && !newDeviceFragment.isHidden() && newDeviceFragment.canGoBack()) {// 表示按返回键
            newDeviceFragment.createImmersionBar();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRightClick(View v) {
        // Opens the repair screen on every right-button click; no tab check is done here.
        super.onRightClick(v);
        //新增工单跳转新增工单界面
        Intent intent = new Intent(DeviceWorkMainActivity.this,
                DeviceRepairActivity.class);
        startActivity(intent);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    public void initFragments(Bundle savedInstanceState) {
        // A fresh start places the work-order fragment with replace and makes it current.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (workOrderFragment == null) {
                workOrderFragment = new WorkOrderFragment();
            }
            transaction.replace(R.id.id_device_content, currentFragment = workOrderFragment).commit();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // After recreation the fragment manager already holds the fragments, so the fields are
            // rebound from it. Fragments of other types are skipped by continue before any
            // visibility change.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof WorkOrderFragment) {
                    workOrderFragment = (WorkOrderFragment) fragment;
                } else if (fragment instanceof RuleFragment) {
                    ruleFragment = (RuleFragment) fragment;
                } else if (fragment instanceof NewPlatformFragment) {
                    platformFragment = (NewPlatformFragment) fragment;
                } else if (fragment instanceof NewDeviceFragment) {
                    newDeviceFragment = (NewDeviceFragment) fragment;
                } else {
                    continue;
                }
                // The first visible known fragment becomes current and every other one is hidden,
                // so a single tab remains. For example, with the list order WorkOrder (visible)
                // then Rule (visible), WorkOrder becomes current and Rule is hidden.
                if (currentFragment == null && !fragment.isHidden()) {
                    currentFragment = fragment;
                } else {
                    transaction.hide(fragment);
                }
            }
            // If no fragment was visible, the work-order fragment is shown as the current one.
            if (currentFragment == null && workOrderFragment != null) {
                transaction.show(currentFragment = workOrderFragment);
            }
            transaction.commit();
        }
    }

    public void switchFragment(Fragment from, Fragment to) {
        // Selecting the tab already shown does nothing; in both branches below, from is hidden.
        if (currentFragment != to) {
            currentFragment = to;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // A fragment is added to the container the first time and only shown after that, so it
            // stays alive across tab switches.
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.id_device_content, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public void disableShiftMode(BottomNavigationView navigationView) {
        // Assumes the navigation view's first child is its menu view.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            // Reads the private "mShiftingMode" field by reflection. If the field is missing, the
            // exception skips the loop below, so the items keep their default shifting look and
            // only a log line is written.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());//手动去更改一下
            }
        } catch (NoSuchFieldException e) {
            LogUtils2.log("Unable to get shift mode field" + e);
        } catch (IllegalAccessException e) {
            LogUtils2.log("Unable to change value of shift mode" + e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_device;
    }
}

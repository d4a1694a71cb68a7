/*
 * Hosts the SOS screen: a BottomBar with three fragment tabs (user info, SOS, alarm records) shown
 * inside R.id.content_fragment, plus a UserInfoPresenter that fetches the user's info. The
 * activity is its own UserInfoView, so the presenter reports back through showUserInfo or
 * showError. On error the bar is rebuilt to open the user info tab instead. onCreate registers the
 * activity with CJApplication.
 */
package com.cj.datacollection.moduel.sos.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.sospresenter.UserInfoPresenter;
import com.cj.datacollection.moduel.sosview.UserInfoView;
import com.cj.datacollection.moduel.sos.fragment.RecordFragment;
import com.cj.datacollection.moduel.sos.fragment.SOSFragment;
import com.cj.datacollection.moduel.sos.fragment.UserInfoFragment;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.widget.BottomBar;

public class NewSosActivity extends BaseAct<UserInfoView, UserInfoPresenter> implements UserInfoView {


    /**
     * Bound by NewSosActivity_ViewBinding from R.id.bottom_bar, and null again after unbind.
     */
    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_sos;
    }

    @Override
    protected void initData() {
        super.initData();
        SosScreenHelper.init();
        // The outcome comes back to this activity through showUserInfo or showError.
        presenter.getUserInfo();
        LogUtils2.log("smallest width : " + getResources().getConfiguration().smallestScreenWidthDp);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // These sizes are only logged and are not used anywhere else in this class.
        int screenWidth = dm.widthPixels;        int screenHeight = dm.heightPixels;
        LogUtils2.log("screenWidth: " + screenWidth + "__screenHeight" + screenHeight);
        ToastUtils.show("您所在区域尚未部署微报警服务平台，此功能模块仅供测试，正常报警请拨打报警电话。");
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void initViews() {
        super.initViews();
        ToastUtils.show("您所在区域尚未部署微报警服务平台，此功能模块仅供测试，正常报警请拨打报警电话。");
        bottomBar.setContainerId(R.id.content_fragment);
        bottomBar.setColors("#999999", "#3775D1");
        // Index 1 is set before any item exists and matches the second addItem call below,
        // SOSFragment.
        bottomBar.setDefaultIndex(1);
        bottomBar
                .addItem(UserInfoFragment.class, "个人信息",
                        R.mipmap.userinfo_normal, R.mipmap.userinfo_checked);
        bottomBar
                .addItem(SOSFragment.class, "报警求助",
                        R.mipmap.alarmhelp_normal, R.mipmap.alarmhelp_checked);
        bottomBar
                .addItem(RecordFragment.class, "报警记录",
                        R.mipmap.alarmrecord_normal, R.mipmap.alarmrecord_checked);
        // initItems comes after all three addItem calls, so the bar is built with every tab.
        bottomBar.initItems();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CJApplication.getInstance().addActivity(this);
    }


    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    /**
     * Empty, so a successful fetch leaves the SOS tab selected.
     */
    @Override
    public void showUserInfo(String userInfo) {
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void showError(String error) {
        // Any error is treated as incomplete personal info. Index 0 matches the first item added,
        // UserInfoFragment, and initItems rebuilds the bar so that tab is the one shown.
        ToastUtils.show("请先完善个人信息");
        bottomBar.setDefaultIndex(0);
        bottomBar.initItems();
    }
}

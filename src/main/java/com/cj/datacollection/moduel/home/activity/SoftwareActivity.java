/*
 * Shows the app name and the current version on a simple screen, prefixing a v to
 * AppSession.version when it has none, and registers the activity with the application.
 */
package com.cj.datacollection.moduel.home.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.ActivityFragmentPresenter;

public class SoftwareActivity extends BaseAct<Object, ActivityFragmentPresenter> {

    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_software;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registered in initViews rather than onCreate. AppSession.version must be non-null
        // here.
        CJApplication.getInstance().addActivity(this);
        String currentVersion = AppSession.version;
        // Example: "1.4" becomes "v1.4" and is shown as CJX-SJAPP-v1.4; a string that already
        // contains a v anywhere is left as is.
        if (!currentVersion.contains("v")) {
            currentVersion = "v" + currentVersion;
        }
        tvVersionName.setText("社会整合App \n 版本号: CJX-SJAPP-" + currentVersion);
    }

    @Override
    protected ActivityFragmentPresenter createPresenter() {
        return new ActivityFragmentPresenter(this);
    }
}

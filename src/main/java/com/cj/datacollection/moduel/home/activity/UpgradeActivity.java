/*
 * Shows Bugly's pending upgrade and controls its download. initViews adds the upgrade title,
 * version and feature text to the labels. It also registers a download listener that keeps the
 * start button label and the progress text current. The start button begins the download and
 * closes the page once its status is 2; cancel stops the download and closes it. onDestroy resets
 * AppSession.upgradeStatus to 0 and unregisters the listener.
 */
package com.cj.datacollection.moduel.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.ActivityFragmentPresenter;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

public class UpgradeActivity extends BaseAct<Object, ActivityFragmentPresenter> {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.progressText)
    TextView tv;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.start)
    Button start;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        CJApplication.getInstance().addActivity(this);
        updateButtonState(Beta.getStrategyTask());
        // The saved length is appended to the label's existing text here, while the listener
        // callbacks replace the whole text with the bare number.
        tv.setText(tv.getText().toString() + Beta.getStrategyTask().getSavedLength());
        title.setText(title.getText().toString() + Beta.getUpgradeInfo().title);
        version.setText(version.getText().toString() + Beta.getUpgradeInfo().versionName);
        content.setText(Beta.getUpgradeInfo().newFeature);
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask task) {
                UpgradeActivity.this.updateButtonState(task);
                UpgradeActivity.this.tv.setText("" + task.getSavedLength());
            }

            @Override
            public void onCompleted(DownloadTask task) {
                UpgradeActivity.this.updateButtonState(task);
                UpgradeActivity.this.tv.setText("" + task.getSavedLength());
            }

            @Override
            public void onFailed(DownloadTask task, int code, String message) {
                UpgradeActivity.this.updateButtonState(task);
                UpgradeActivity.this.tv.setText("failed");
            }
        });
    }

    /**
     * Maps the task status to the start label: 0, 4 and 5 give "开始下载", 1 "安装", 2 "暂停" and 3
     * "继续下载"; any other status leaves the label unchanged.
     */
    public void updateButtonState(DownloadTask task) {
        int status = task.getStatus();
        if (status != 0) {
            if (status != 1) {
                if (status != 2) {
                    if (status != 3) {
                        if ((status != 4) && (status != 5))
                            return;
                    } else {
                        this.start.setText("继续下载");
                        return;
                    }
                } else {
                    this.start.setText("暂停");
                    return;
                }
            } else {
                this.start.setText("安装");
                return;
            }
        }
        this.start.setText("开始下载");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // SplashActivity's poll treats 0 as undecided, so a poll still running keeps waiting.
        AppSession.upgradeStatus = 0;
        Beta.unregisterDownloadListener();
    }

    @OnClick({R.id.cancel, R.id.start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.start:
                AppSession.upgradeStatus = 0;
                // The returned task's status both updates the label and decides whether the page
                // closes.
                DownloadTask task = Beta.startDownload();
                updateButtonState(task);
                //下载已开始时关闭升级页面
                if (task.getStatus() == 2)
                    CJApplication.getInstance().removeActivity(this);
                break;

            case R.id.cancel:
                AppSession.upgradeStatus = 0;
                Beta.cancelDownload();
                CJApplication.getInstance().removeActivity(this);
        }
    }

    @Override
    protected ActivityFragmentPresenter createPresenter() {
        return new ActivityFragmentPresenter(this);
    }

}

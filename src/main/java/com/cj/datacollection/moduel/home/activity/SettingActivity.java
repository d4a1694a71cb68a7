/*
 * Runs the settings screen: it shows the logged-in user's masked name, masked phone and site name,
 * and routes each tapped row to another screen, a logout, an account deletion or a version check.
 * The version check goes through VersionPresenter2. A server-reported version arrives in
 * showUpdateInfo, while onNoUpdate falls back to a Bugly Beta upgrade check whose result is polled
 * through handler message 4. Both paths set newVersion, post message 1 to show the old-to-new
 * version text and open the same UpdateAppUtils dialog. Logout and deletion share one teardown
 * that clears AppSession.currentUser before returning to LoginActivity.
 */
package com.cj.datacollection.moduel.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import listener.UpdateDownloadListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.VersionPresenter2;
import com.cj.datacollection.moduel.view2.UpdateView;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.entity.AppUser;
import com.cj.datacollection.moduel.home.entity.VersionInfo;
import com.cj.datacollection.utils.DataMasker;
import com.cj.datacollection.utils.EasyPermissionsEx;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.SpUtils;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.widget.SettingBar;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

//设置界面
public class SettingActivity extends BaseAct<UpdateView, VersionPresenter2> implements UpdateView {

    @BindView(R.id.sb_setting_update)
    SettingBar sbSettingUpdate;
    @BindView(R.id.sb_setting_name)
    SettingBar sbSettingName;
    @BindView(R.id.sb_setting_phone)
    SettingBar sbSettingPhone;
    @BindView(R.id.sb_setting_web_name)
    SettingBar sbSettingWebName;
    @BindView(R.id.sb_setting_update_pwd)
    SettingBar sbSettingUpdatePwd;

    /**
     * Holds the intent of the most recent navigation; each navigating click case overwrites it
     * just before starting the activity.
     */
    private Intent lastIntent;

    /**
     * Local record store; here only its logoutTrueLoginInfos is called, by both the exit dialog
     * and onAccountDeleted.
     */
    RecordDataRepository userManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        super.initData();
        userManager = RecordDataRepository.getInstance(this);
        // AppSession.currentUser is dereferenced without a null check, so this screen must only be
        // opened while a user is logged in.
        telephone = AppSession.currentUser.getRegTel();
        // The stored version may or may not contain a v; message 1 and SoftwareActivity each add
        // one only when it is missing.
        currentVersion = AppSession.version;
    }

    @Override
    protected void initViews() {
        super.initViews();
        refreshUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this screen to the application object whose finishAllActivities is called on logout
        // and on account deletion.
        CJApplication.getInstance().addActivity(this);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so messages run
     * on that thread's looper, where the rows may be updated. Codes: 1 redraws the version row, 3
     * shows a maintenance toast, 4 polls the Bugly check result.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 显示当前版本与新版本
                    hideLoading();
                    // Example: currentVersion "1.2" and newVersion "1.3" give "v1.2 —> v1.3";
                    // "v1.2" is kept as is, because contains("v") matches a v anywhere in the
                    // string.
                    sbSettingUpdate.setValue(new StringBuilder()
                            .append(currentVersion.contains("v") ? currentVersion : "v" + currentVersion)
                            .append(" —> v")
                            .append(newVersion)
                            .toString());
                    break;
                case 3:
                    ToastUtils.show("服务器正在维护");
                    break;
                case 4:
                    // 轮询 Bugly 的检查更新结果
                    if (AppSession.upgradeStatus == -1) {
                        hideLoading();
                    } else if (AppSession.upgradeStatus == 1) {
                        hideLoading();
                        UpgradeInfo upgradeInfo = AppSession.upgradeInfo;
                        // With status 1 but no stored info, the spinner is hidden and nothing else
                        // happens.
                        if (upgradeInfo != null) {
                            newVersion = upgradeInfo.versionName;
                            handler.sendEmptyMessage(1);
                            // Bugly upgradeType 2 is passed as a forced update; isBugly true keeps
                            // the cancel button from starting another check.
                            showUpdateDialog(upgradeInfo.apkUrl, upgradeInfo.newFeature, upgradeInfo.upgradeType == 2, true);
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(4, 500);
                    }
                    break;
            }
        }
    };
    /**
     * Last server-reported version, stored by showUpdateInfo.
     */
    VersionInfo versionInfo;
    String currentVersion;
    /**
     * Target version drawn by message 1; written from the server info or the Bugly info just
     * before message 1 is posted.
     */
    String newVersion;

    /**
     * 刷新用户数据
     */
    private void refreshUserInfo() {
        AppUser user = AppSession.currentUser;
        // A null user leaves the rows unchanged.
        if (user != null) {
            sbSettingName.setValue(DataMasker.maskName(user.getRegRelName()));
            sbSettingPhone.setValue(DataMasker.maskPhone(user.getRegTel()));
            // getAppLoginInfo() must be non-null; a parent name "A" and web name "B" show as
            // "A-B".
            sbSettingWebName.setValue(user.getAppLoginInfo().getParentName() + "-" + user.getAppLoginInfo().getWebName());
        }
    }

    /**
     * Filled from the current user's registered phone in initData.
     */
    String telephone = "";

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                // Only the first entry of grantResults decides between granted and denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils2.log("onRequestPermissionsResult: Permission granted.");
                    com.blankj.utilcode.util.ToastUtils.showShort("已获取权限");
                } else {
                    LogUtils2.log("onRequestPermissionsResult: Permission denied.");
                    // On denial, the settings dialog appears only when the storage permissions are
                    // permanently denied; a plain denial only logs.
                    if (EasyPermissionsEx.isPermanentlyDenied(this, storagePermissions)) {
                        EasyPermissionsEx.showSettingsDialog(this, "需要访问存储设备的权限，但此权限已被禁止，你可以到设置中更改", "去设置", 1);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checked by isPermanentlyDenied when request code 1 is denied.
     */
    private final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads AppSession.currentUser, so values changed while another screen was in front are
        // shown on return.
        refreshUserInfo();
    }

    @OnClick({R.id.sb_setting_update_pwd, R.id.sb_setting_change, R.id.sb_setting_exit, R.id.sb_setting_update, R.id.sb_setting_news
            , R.id.sb_setting_software, R.id.sb_setting_about, R.id.sb_setting_agreement, R.id.sb_setting_privacy, R.id.sb_setting_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_setting_update_pwd:
                lastIntent = new Intent(SettingActivity.this, VerificationPhoneActivity.class);
                // Passes form 3 and the registered phone number as extras to
                // VerificationPhoneActivity for the password row.
                lastIntent.putExtra("form", 3);
                lastIntent.putExtra("phoneNum", AppSession.currentUser.getRegTel());
                startActivity(lastIntent);
                break;
            case R.id.sb_setting_change:
                lastIntent = new Intent(this, ChangeUserActivity.class);
                startActivity(lastIntent);
                break;
            case R.id.sb_setting_exit:
                MaterialDialog.Builder builder2 = new MaterialDialog.Builder(this);
                builder2.title(getResources().getString(R.string.dialog_title_tip));
                builder2.content("是否退出当前用户？");
                builder2.positiveText(getString(R.string.dialog_confirm));
                builder2.negativeText(getString(R.string.dialog_cancel));
                builder2.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Teardown order: clear the stored sosData entry, log out in the
                        // repository and null the session user, then start the login screen and
                        // finish every registered activity.
                        SpUtils.remove("sosData");
                        materialDialog.dismiss();
                        userManager.logoutTrueLoginInfos();
                        AppSession.currentUser = null;
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);

                        CJApplication.getInstance().finishAllActivities();
                    }
                });
                builder2.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                });
                builder2.show();

                break;
            case R.id.sb_setting_update:
                // The spinner is hidden later by message 1 or by the polling message 4.
                showLoading();
                presenter.checkVersion();
                break;
            case R.id.sb_setting_news:
                lastIntent = new Intent(this, NewsListActivity.class);
                startActivity(lastIntent);
                break;
            case R.id.sb_setting_software:
                lastIntent = new Intent(this, SoftwareActivity.class);
                startActivity(lastIntent);
                break;
            case R.id.sb_setting_about:
                lastIntent = new Intent(this, AboutActivity.class);
                startActivity(lastIntent);
                break;
            case R.id.sb_setting_agreement:
                // Both policy rows open PrivacyAgreementActivity with a title and a page bundled
                // in the app's assets.
                PrivacyAgreementActivity.start(this, "用户协议", "file:///android_asset/web/UserAgreement.html");
                break;
            case R.id.sb_setting_privacy:
                PrivacyAgreementActivity.start(this, "隐私政策", "file:///android_asset/web/PrivacyPolicy.html");
                break;
            case R.id.sb_setting_delete:      //删除用户
                // Deletion needs two confirmations: this dialog opens confirmDeleteUser, which
                // asks again before the presenter is called.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title(getResources().getString(R.string.dialog_title_tip));
                builder.content("是否删除当前用户？");
                builder.positiveText(getString(R.string.dialog_confirm));
                builder.negativeText(getString(R.string.dialog_cancel));
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                        confirmDeleteUser();
                    }
                });
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                });
                builder.show();
                break;
        }
    }

    /**
     * 确定删除用户
     */
    private void confirmDeleteUser() {
        MaterialDialog.Builder builder2 = new MaterialDialog.Builder(this);
        builder2.title(getResources().getString(R.string.dialog_title_tip));
        builder2.content("删除后无法恢复,是否继续删除用户？");
        builder2.positiveText(getString(R.string.dialog_confirm));
        builder2.negativeText(getString(R.string.dialog_cancel));
        builder2.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                // Sends the logged-in user's id to the presenter, so AppSession.currentUser must
                // still be set at this point.
                presenter.deleteItem(AppSession.currentUser.getId());
                materialDialog.dismiss();

            }
        });
        builder2.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                materialDialog.dismiss();
            }
        });
        builder2.show();
    }

    @Override
    public void showFailure(String failure) {
        ToastUtils.show(failure);
    }

    @Override
    public void onAccountDeleted() {
        // Runs the same teardown as the exit dialog, after the presenter reports that the account
        // was deleted.
        SpUtils.remove("sosData");
        //注销用户
        userManager.logoutTrueLoginInfos();
        AppSession.currentUser = null;
        startActivity(new Intent(this, LoginActivity.class));

        CJApplication.getInstance().finishAllActivities();
    }

    @Override
    public void onNoUpdate() {
        // Starts a Bugly Beta check and polls its result through message 4, first after 1000 ms
        // and then every 500 ms. Also reached when the user cancels a non-forced server update
        // dialog.
        Beta.checkUpgrade();
        handler.sendEmptyMessageDelayed(4, 1000);
    }

    @Override
    protected VersionPresenter2 createPresenter() {
        return new VersionPresenter2(this);
    }


    @Override
    public void showUpdateInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        newVersion = versionInfo.getSoftwareVersion();
        handler.sendEmptyMessage(1);
        // The server path always passes forced false and isBugly false, so cancelling this dialog
        // runs onNoUpdate and a Bugly check follows.
        showUpdateDialog(versionInfo.getFilePath(), versionInfo.getUpdateOption(), false, false);
    }

    /**
     * 弹出版本更新框
     *
     * @param apkUrl        apk 下载路径
     * @param updateContent apk 更新日志
     * @param isForcedToUpdate  是否强制更新
     */
    private void showUpdateDialog(String apkUrl, String updateContent, boolean isForcedToUpdate, boolean isBugly) {
        // Backslashes become forward slashes, so "a\b.apk" becomes "a/b.apk"; apkUrl must not be
        // null.
        apkUrl = apkUrl.replace('\\', '/');
        LogUtils2.log(apkUrl);

        UpdateConfig config = new UpdateConfig();
        config.setDebug(false);
        config.setShowDownloadingToast(false);
        config.setNotifyImgRes(R.mipmap.ic_launcher);
        config.setForce(isForcedToUpdate);  //设置是否强制更新
        if (isForcedToUpdate) {
            // Forced updates also keep the download dialog on screen.
            config.setAlwaysShowDownLoadDialog(true);
        }
        UiConfig dialogConfig = new UiConfig(); //自定义提示框
        dialogConfig.setUiType("PLENTIFUL");
        dialogConfig.setUpdateLogoImgRes(R.mipmap.ic_launcher);

        // A shared instance is used, so every setting below is applied again on each call before
        // update() shows the dialog.
        UpdateAppUtils utils = UpdateAppUtils.getInstance();

        utils.apkUrl(apkUrl);                           //下载地址
        utils.updateTitle("版本更新啦！");         //提示框标题
        utils.updateContent(updateContent);     //提示框更新内容
        utils.uiConfig(dialogConfig);                //自定义提示框
        utils.updateConfig(config);                      //更新配置

        utils.setCancelBtnClickListener(new listener.OnBtnClickListener() {
            @Override
            public boolean onClick() {
                if (!isForcedToUpdate && !isBugly) {
                    onNoUpdate();
                }
                return false;
            }
        });

        // All download callbacks are empty; this screen reports neither progress nor errors.
        utils.setUpdateDownloadListener(new UpdateDownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onDownload(int progress) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });

        utils.update();
    }



}

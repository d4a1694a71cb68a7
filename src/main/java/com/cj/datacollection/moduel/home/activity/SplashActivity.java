/*
 * Runs the app's launch sequence. It first requires agreement to the user terms, stored through
 * SpUtils. On the very first launch it then opens the guide; otherwise it posts message 2, which
 * makes the presenter sync platforms. Later steps arrive through the VersionCheckView callbacks:
 * onCheckDone starts a Bugly upgrade check, and the handler polls AppSession.upgradeStatus each
 * second until it is decided or ten polls pass. The outcome is an update dialog, presenter
 * auto-login or the login screen, and onLoggedIn chooses between profile completion and
 * HomeActivity. upgradeForced and retryCount carry state across these callbacks.
 */
package com.cj.datacollection.moduel.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ServiceUtils;
import com.cj.datacollection.R;
import com.cj.datacollection.api.AppConfig;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.SplashPresenter;
import com.cj.datacollection.moduel.database.RecordDataRepository;
import com.cj.datacollection.moduel.dialog.DialogLifecycleListener;
import com.cj.datacollection.moduel.dialog.MessageDialog;
import com.cj.datacollection.moduel.home.entity.VersionInfo;
import com.cj.datacollection.moduel.service.OffLineDataServer;
import com.cj.datacollection.moduel.view2.VersionCheckView;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.SpUtils;
import com.cj.datacollection.utils.StringUtils;
import com.cj.datacollection.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import listener.OnBtnClickListener;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;
import update.UpdateAppUtils;

public class SplashActivity extends BaseAct<VersionCheckView, SplashPresenter> implements VersionCheckView {
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Reads the int "isFirst" from the private "isFirst" preferences; the default 0 for an absent
     * key marks a first launch, and 1 is then stored. Example: a fresh install reads 0, writes 1
     * and returns true; a second call, as happens when onActivityResult re-enters
     * proceedAfterPrivacy, reads 1 and returns false.
     */
    private boolean isFirstLaunch() {
        // mode 私有模式 仅自己程序可见
        prefs = getSharedPreferences("isFirst", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        boolean isFirst = false;
        int first = prefs.getInt("isFirst", 0);
        if (first == 0) {
            isFirst = true;    // 第一次启动APP
            // 修改首次启动记录，以便再次启动时认作非首次
            prefsEditor.putInt("isFirst", 1);
            // commit writes synchronously, so the flag is already stored when openGuide runs.
            prefsEditor.commit();
        }
        return isFirst;
    }

    /**
     * The dialog is built with setCancelable(false). The flow continues only from onCancelDialog,
     * while onConfirmDialog ends the app.
     */
    private void showPrivacyDialog() {
        MessageDialog.Builder controlledPrivacyAgreement = new MessageDialog.Builder(this);
        controlledPrivacyAgreement.setTitle("用户协议和隐私政策")
                .setLinkMessage("我们非常重视您的个人信息和隐私保护，在您使用本服务之前，请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款内容。我们将严格按照您同意的各项条款使用您的个人信息，以便为您提供更好的服务。如你同意，请点击“同意”开始接受我们的服务。")
                .setPositiveText("同意")
                .setNegativeText("暂不同意")
                .setCancelable(false)
                .setListener(new DialogLifecycleListener() {
                    @Override
                    public void onUserAgreementClick() {
                        PrivacyAgreementActivity.start(SplashActivity.this, "用户协议", "file:///android_asset/web/UserAgreement.html");
                    }

                    @Override
                    public void onCancelDialog(BaseDialog dialog) {
                        dialog.dismiss();
                        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                        SpUtils.putString("AgreeData", "IsAgree", "true");
                        proceedAfterPrivacy();
                    }

                    @Override
                    public void onConfirmDialog(BaseDialog dialog) {
                        // Nothing is stored here, so the dialog returns on the next launch; this
                        // activity is in CJApplication's list from initViews.
                        dialog.dismiss();
                        CJApplication.getInstance().finishAllActivities();
                    }

                    @Override
                    public void onPrivacyPolicyClick() {
                        PrivacyAgreementActivity.start(SplashActivity.this, "隐私政策", "file:///android_asset/web/PrivacyPolicy.html");
                    }
                }).show();
    }

    /**
     * Sets the download path, then lets isFirstLaunch pick the guide or a delayed message 2 (2000
     * ms), which calls presenter.syncPlatforms. Because the first call already stored 1, any later
     * call in the same install takes the delayed sync path.
     */
    private void proceedAfterPrivacy() {
        AppConfig.externalStoragePath = AppConfig.cacheDirPath + AppConfig.downloadDirName;
        boolean isFirst = isFirstLaunch();
        if (isFirst) {
            openGuide();
        } else {
            handler.sendEmptyMessageDelayed(2, 2000);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        CJApplication.getInstance().addActivity(this);
        avi.show();
        RecordDataRepository.getInstance(this);
        // 尚未同意用户协议和隐私政策时先弹出协议对话框
        String agreeData = SpUtils.getString("AgreeData", "IsAgree");
        if (com.blankj.utilcode.util.StringUtils.isEmpty(agreeData) || com.blankj.utilcode.util.StringUtils.equals("false", agreeData)) {
            showPrivacyDialog();
        } else {
            proceedAfterPrivacy();
        }

    }

    /**
     * No handler message is posted on this path, so on a first launch the sync and upgrade check
     * do not start from this screen.
     */
    public void openGuide() {
        Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);
        CJApplication.getInstance().removeActivity(this);
    }

    @Override
    public void showVersion(VersionInfo versionInfo) {
        // Shown as an optional update with autoLogin false, so declining it or a partial grant
        // reruns the Bugly check through onCheckDone unless upgradeForced is set.
        showUpdateDialog(versionInfo.getFilePath(), versionInfo.getUpdateOption(), false, false);
    }

    @Override
    public void showCheckError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onCheckDone() {
        Beta.checkUpgrade();
        handler.sendEmptyMessageDelayed(3, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.log(requestCode + "?????" + resultCode);
        switch (requestCode) {
            case 10001:
                proceedAfterPrivacy();
                break;
        }
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message, so delayed 0, 2 or 3 messages cannot start
        // activities or call the presenter after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // 启动流程消息：0 跳转登录页，3 轮询升级检查结果
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 asks the presenter to auto-login and message 2 asks it to sync platforms;
            // other values are ignored.
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    CJApplication.getInstance().removeActivity(SplashActivity.this);
                    break;
                case 1:
                    presenter.autoLogin();
                    break;
                case 2:
                    presenter.syncPlatforms();
                    break;
                case 3:
                    //获取更新配置结果
                    retryCount++;
                    // With upgradeForced latched, the flow ends at the login screen instead of
                    // auto-login.
                    if (AppSession.upgradeStatus == -1) {
                        if (upgradeForced) {
                            setUpToDate(false);
                        } else {
                            //不需要更新，继续其他流程
                            presenter.autoLogin();
                        }
                    } else if (AppSession.upgradeStatus == 1) {
                        //需要更新
                        if (AppSession.upgradeInfo != null) {
                            // upgradeType 2 makes the update forced; autoLogin true means
                            // declining an optional update continues with presenter.autoLogin.
                            // Status 1 without upgrade info is handled like -1.
                            showUpdateDialog(AppSession.upgradeInfo.apkUrl, AppSession.upgradeInfo.newFeature, AppSession.upgradeInfo.upgradeType == 2, true);
                        } else {
                            //不需要更新，继续其他流程
                            if (upgradeForced) {
                                setUpToDate(false);
                            } else {
                                presenter.autoLogin();
                            }
                        }
                    } else {
                        // Any other status, such as the 0 that UpgradeActivity writes, counts as
                        // undecided.
                        if (retryCount < 10) {
                            //未返回结果，再次延时1秒钟
                            sendEmptyMessageDelayed(3, 1000);
                        } else {
                            //达到10次仍未返回值，跳过升级检查，继续后续流程
                            AppSession.upgradeStatus = -1;
                            sendEmptyMessage(3);
                        }
                    }
                    break;

            }
        }
    };

    @Override
    public void setUpToDate(boolean checkOnce) {
        if (!checkOnce) {
            handler.sendEmptyMessageDelayed(0, 300);
        } else {
            upgradeForced = true;
            onCheckDone();
        }
    }

    /**
     * Set only by setUpToDate(true) and never cleared in this class.
     */
    boolean upgradeForced = false;
    int retryCount = 0;

    @Override
    public void onLoggedIn(boolean offline) {
        if (StringUtils.isEmpty(AppSession.currentUser.getRegIdCard()) || StringUtils.isEmpty(AppSession.currentUser.getRegRelName()) || StringUtils.isEmpty(AppSession.currentUser.getUserPwd()) || StringUtils.isEmpty(AppSession.currentUser.getRegVolk()) || StringUtils.isEmpty(AppSession.currentUser.getRegSex())) {
            //跳转到完善信息界面
            Intent intent = new Intent(SplashActivity.this, UserRegisterActivity.class);
            //传值
            Bundle bundle = new Bundle();
            bundle.putInt("form", -2);
            bundle.putString("phoneNum", AppSession.currentUser.getRegTel());
            bundle.putString("userId", AppSession.currentUser.getId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            AppSession.checking = offline;
            if (!offline) {
                if (!ServiceUtils.isServiceRunning(OffLineDataServer.class)) {
                    Intent mIntent = new Intent(this, OffLineDataServer.class);
                    // From Android 8.0 background service starts are restricted, so the service is
                    // started as a foreground service there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(mIntent);
                    } else {
                        startService(mIntent);
                    }
                }
            }
            startActivity(new Intent(this, HomeActivity.class));
        }
        CJApplication.getInstance().removeActivity(SplashActivity.this);
    }

    /**
     * Storage permissions are requested before anything is shown. forceUpdate enables forced mode
     * and the persistent download dialog, and blocks the continuations on cancel and download
     * start. For an optional update, autoLogin decides what follows: false reruns the Bugly check
     * and true calls presenter.autoLogin, while upgradeForced overrides both by going to login.
     */
    private void showUpdateDialog(String apkPath, String newFeature, boolean forceUpdate, boolean autoLogin) {
        String[] storagePermission = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        XXPermissions.with(SplashActivity.this)
                .permission(storagePermission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // A path such as files\apk\app.apk becomes files/apk/app.apk before it
                            // is used as the download URL.
                            String filePath = apkPath.replace('\\', '/');
                            LogUtils2.log(filePath);
                            UpdateConfig updateConfig = new UpdateConfig();
                            updateConfig.setDebug(false);
                            updateConfig.setShowDownloadingToast(false);
                            updateConfig.setNotifyImgRes(R.mipmap.ic_launcher);
                            updateConfig.setForce(forceUpdate);
                            if (forceUpdate) {
                                updateConfig.setAlwaysShowDownLoadDialog(true);
                            }
                            UiConfig uiConfig = new UiConfig();
                            uiConfig.setUiType("PLENTIFUL");
                            uiConfig.setUpdateLogoImgRes(R.mipmap.ic_launcher);
                            UpdateAppUtils
                                    .getInstance()
                                    .apkUrl(filePath)
                                    .updateTitle("版本更新啦！")
                                    .updateContent(newFeature)
                                    .uiConfig(uiConfig)
                                    .updateConfig(updateConfig)
                                    .setCancelBtnClickListener(new OnBtnClickListener() {
                                        @Override
                                        public boolean onClick() {
                                            // A forced update starts no continuation here; for an
                                            // optional one the decline choice described above
                                            // applies.
                                            if (!forceUpdate) {
                                                if (upgradeForced) {
                                                    setUpToDate(false);
                                                } else {
                                                    if (!autoLogin) {
                                                        onCheckDone();
                                                    } else {
                                                        presenter.autoLogin();
                                                    }
                                                }
                                            }
                                            return false;
                                        }
                                    })

                                    .setUpdateDownloadListener(new UpdateDownloadListener() {
                                        @Override
                                        public void onStart() {
                                            // For an optional update, auto-login proceeds as soon
                                            // as the download starts, whatever autoLogin and
                                            // upgradeForced hold.
                                            if (!forceUpdate) {
                                                presenter.autoLogin();
                                            }
                                        }

                                        @Override
                                        public void onDownload(int percent) {

                                        }

                                        @Override
                                        public void onFinish() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }
                                    })
                                    .update();
                        } else if (upgradeForced) {
                            setUpToDate(false);
                        } else if (!autoLogin) {
                            onCheckDone();
                        } else {
                            presenter.autoLogin();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial opens the settings page. A plain denial of both continues
                        // the flow the same way as dismissing an optional update; after a partial
                        // grant, onGranted has continued it already.
                        if (never) {
                            ToastUtils.showWarning("被永久拒绝授权，请手动授予【手机存储】权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(SplashActivity.this, permissions);
                        } else if (permissions.size() == storagePermission.length) {
                            if (upgradeForced) {
                                setUpToDate(false);
                            } else if (!autoLogin) {
                                onCheckDone();
                            } else {
                                presenter.autoLogin();
                            }
                        }
                    }
                });
    }
}

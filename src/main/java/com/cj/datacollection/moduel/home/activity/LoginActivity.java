/*
 * Login screen that makes sure a platform (server) is chosen, then signs a user in with a phone
 * number plus either a password or a verification code, flipping between the two input panels with
 * a 3D rotation. On start it restores a platform saved under the "serverData" preferences and
 * hands it to ServerDataWriter. If none is saved, it asks for location permission and takes a
 * single location fix into "locationData". Clicks go through onViewClicked, which validates the
 * phone and the active mode's field before calling the presenter. The presenter answers through
 * the PlatformView callbacks such as showPlatforms, openRegistration and onLoggedIn, and every
 * path that leaves the screen starts the next activity and then removes this one from the
 * application's activity list.
 */
package com.cj.datacollection.moduel.home.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.cj.datacollection.R;
import com.cj.datacollection.api.AppConfig;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.entity.PlatFormVO;
import com.cj.datacollection.moduel.account.presenter.LoginPresenter;
import com.cj.datacollection.moduel.view2.PlatformView;
import com.cj.datacollection.moduel.other.ActivityBinder;
import com.cj.datacollection.moduel.service.OffLineDataServer;
import com.cj.datacollection.utils.DeviceUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.NetworkUtils2;
import com.cj.datacollection.utils.ServerDataWriter;
import com.cj.datacollection.utils.SpUtils;
import com.cj.datacollection.utils.StringUtils;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.widget.ClearEditText;
import com.cj.datacollection.widget.CountdownView;
import com.cj.datacollection.widget.PasswordEditText;
import com.cj.datacollection.widget.ServerSelectDialog;
import com.cj.datacollection.widget.SettingBar;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.jzp.rotate3d.Rotate3D;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Acts as the view the LoginPresenter reports back to, and registers itself as the ActivityBinder
 * callback in onCreate.
 */
public class LoginActivity extends BaseAct<PlatformView, LoginPresenter> implements PlatformView, ActivityBinder.Callback {
    @BindView(R.id.sb_server)
    SettingBar sbServer;
    @BindView(R.id.et_login_phone)
    ClearEditText etLoginPhone;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.cv_countdown)
    CountdownView cvCountdown;
    @BindView(R.id.btn_login_commit)
    FancyButton btnLoginCommit;
    @BindView(R.id.code_linearLayout)
    LinearLayout codeLinearLayout;
    @BindView(R.id.et_login_password)
    PasswordEditText etLoginPassword;
    @BindView(R.id.password_linearLayout)
    LinearLayout passwordLinearLayout;
    @BindView(R.id.no_pass_login)
    TextView noPassLogin;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.parent_ll)
    LinearLayout parentLl;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    /**
     * Starts in password mode. Only the no_pass_login click changes it. It picks the validator and
     * presenter call on commit, and where openRegistration sends the user.
     */
    boolean passwordLoginMode = true;


    /**
     * Built in initViews with the password panel as the positive view and the code panel as the
     * negative view, so it must exist before any no_pass_login click arrives.
     */
    Rotate3D rotate3dHelper;

    /**
     * Used only on commit in password mode. It shows an error toast and returns false for an empty
     * password or one shorter than 6 characters: "12345" fails and "123456" passes. There is no
     * upper length or character rule.
     */
    private boolean validatePassword() {
        boolean valid = false;
        String pwd = etLoginPassword.getText().toString();

        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showError("请输入密码");
        } else {
            if (pwd.length() < 6) {
                ToastUtils.showError("请输入正确的密码");
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Runs three checks in order: non-empty, at least 11 characters, then
     * StringUtils.isPhoneNumber; the first failure shows its toast. Any failure re-enables the
     * phone field, and success disables it, so a number that passed stays fixed on screen. For
     * example, a 10-digit entry stops at the length check.
     */
    private boolean validatePhone() {
        boolean valid = false;
        String phone = etLoginPhone.getText().toString();

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.login_please_input_mobile);
            etLoginPhone.setEnabled(true);
        } else {
            if (11 > phone.length()) {
                ToastUtils.show(R.string.login_please_input_correct_phone);
                etLoginPhone.setEnabled(true);
            } else {
                if (!StringUtils.isPhoneNumber(phone)) {
                    ToastUtils.show(R.string.login_please_input_correct_phone);
                    etLoginPhone.setEnabled(true);
                } else {
                    valid = true;
                    etLoginPhone.setEnabled(false);
                }
            }
        }
        return valid;
    }

    /**
     * Checks only the verification code field: it must be non-empty and at least 6 characters
     * long. "12345" fails, while "123456" and longer codes pass.
     */
    private boolean validateForm() {
        boolean valid = false;

        String code = etCode.getText().toString();

        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(R.string.verification_hit_str);
        } else {
            if (6 > code.length()) {
                ToastUtils.show(R.string.verification_eg_str);
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * The presenter is only asked for the platform list when the network is available. Otherwise a
     * toast is shown and no loading indicator is started, so nothing is left to hide.
     */
    private void requestServerList() {
        if (NetworkUtils2.isAvailable(this)) {
            showLoading();
            presenter.loadPlatforms();
        } else {
            ToastUtils.show(getResources().getString(R.string.NoNetWorkException));
        }
    }

    @Override
    public void showBottomLayout() {

        // Shown at once, without animation.
        bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Enables the get-code (countdown) button only once the phone number reaches 11
        // characters.
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            private CharSequence currentText;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the latest text so afterTextChanged can check its length.
                currentText = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 手机号满 11 位才允许获取验证码
                if (currentText.length() == 11) {
                    // Lengths above 11 match neither branch, so the button keeps the state it had
                    // at 11.
                    cvCountdown.setEnabled(true);
                } else if (currentText.length() < 11) {
                    cvCountdown.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The rotation helper is created before any platform or location work, so the mode toggle
        // works however initViews ends.
        Rotate3D.Builder builder = new Rotate3D.Builder(this);
        builder.bindParentView(parentLl);
        builder.bindPositiveView(passwordLinearLayout);
        builder.bindNegativeView(codeLinearLayout);
        rotate3dHelper = builder.create();
        // When the device uses a fixed server, the platform selector is hidden. The saved-platform
        // restore below still runs.
        if (DeviceUtils.isFixedServer()) {
            sbServer.setVisibility(View.GONE);
        }
        String appUrl = SpUtils.getString("serverData",
                "AppUrl");
        // 已保存过平台时直接恢复，否则请求定位权限
        if (!com.blankj.utilcode.util.StringUtils.isSpace(appUrl)) {
            LogUtils2.log("bendi"+SpUtils.getString("serverData",
                    "AppUrl"));
            // Rebuilds the same one-parent, one-child PlatFormVO shape that showPlatformPair
            // writes, from the keys it saved, so ServerDataWriter sees the same data after a
            // restart as after a fresh selection.
            PlatFormVO localVO = new PlatFormVO();
            localVO.setCode(SpUtils.getString("serverData",
                            "ParentCode"));
            localVO.setId(SpUtils.getString("serverData",
                            "ParentId"));
            localVO.setName(SpUtils.getString("serverData",
                            "ParentName"));
            List<PlatFormVO> data = new ArrayList<>();
            PlatFormVO local = new PlatFormVO();
            local.setName(SpUtils.getString("serverData",
                    "Name"));
            local.setId(SpUtils.getString("serverData",
                    "Id"));
            local.setAppUrl(appUrl);
            local.setWebUrl(SpUtils.getString("serverData",
                    "WebUrl"));
            local.setCode(SpUtils.getString("serverData",
                    "Code"));
            String appCode = SpUtils.getString("serverData",
                    "ScjCode");
            // A blank saved ScjCode falls back to AppSession.scjCode, the same rule
            // showPlatformPair applies before saving.
            local.setAppCode(com.blankj.utilcode.util.StringUtils.isSpace(appCode) ? AppSession.scjCode : appCode);
            data.add(local);
            localVO.setChildren(data);
            ServerDataWriter.writeServerData(localVO);
            sbServer.setRightText(SpUtils.getString("serverData",
                    "Name"));
        }else {
            LogUtils2.log("Huoqudizhi");
            // The location fix is only requested when no platform has been saved yet.
            requestLocationFix();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void hideBottomLayout(int animTime) {

        // animTime is not used; the layout is hidden at once.
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDetail(String str) {
        // Clears the loading indicator started by a login or list request before showing the
        // message.
        hideLoading();
        ToastUtils.show(str);
    }

    @Override
    public void onCodeSent() {
        // The countdown click also sets this before the request, so the code field can take focus
        // either way.
        etCode.setFocusable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Joins the application's activity list. Each exit path later calls removeActivity on the
        // same list.
        CJApplication.getInstance().addActivity(this);
        ActivityBinder.with(this).setCallback(this);
    }

    @Override
    protected void onDestroy() {
        // locationClient is only non-null if requestLocationFix got all permissions. It is
        // stopped, its listener is unregistered, and it is destroyed before the reference is
        // dropped, so no further fixes reach this activity.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.sb_server, R.id.cv_countdown, R.id.btn_login_commit, R.id.no_pass_login, R.id.forget_password, R.id.register})
    public void onViewClicked(View view) {
        // Every case except sb_server and no_pass_login first requires AppConfig.currentPlatform
        // to be set and otherwise only shows the NoSelectDevError toast.
        switch (view.getId()) {
            case R.id.cv_countdown:
                if (null == AppConfig.currentPlatform) {
                    ToastUtils.show(getResources().getString(R.string.NoSelectDevError));
                } else {
                    if (validatePhone()) {
                        etCode.setFocusable(true);
                        presenter.verifyAccount(etLoginPhone.getText().toString());
                    } else {
                        // An invalid phone returns the countdown view to its idle state, so no
                        // code is requested and the button can be pressed again.
                        cvCountdown.resetState();
                    }

                }
                break;
            case R.id.btn_login_commit:
                if (null == AppConfig.currentPlatform) {
                    ToastUtils.show(getResources().getString(R.string.NoSelectDevError));
                } else {
                    if (validatePhone()) {
                        // The phone is validated first in both modes. Password mode sends phone
                        // and password to loginWithEncryptedPassword, and code mode sends phone
                        // and code to loginWithPassword. A failed check leaves no loading
                        // indicator running.
                        if (passwordLoginMode) {
                            if (validatePassword()) {
                                showLoading();
                                presenter.loginWithEncryptedPassword(etLoginPhone.getText().toString(), etLoginPassword.getText().toString());
                            }
                        } else {
                            if (validateForm()) {
                                showLoading();
                                presenter.loginWithPassword(etLoginPhone.getText().toString(), etCode.getText().toString());
                            }
                        }
                    }
                }
                break;
            case R.id.no_pass_login:
                // passwordLoginMode is read from isOpen() after calling transform(). The label then names the
                // other mode: "密码登录" (password login) while in code mode, "免密登录" (password-free
                // login) while in password mode.
                rotate3dHelper.transform();
                if (rotate3dHelper.isOpen()) {
                    passwordLoginMode = false;
                    noPassLogin.setText("密码登录");
                } else {
                    passwordLoginMode = true;
                    noPassLogin.setText("免密登录");
                }
                break;
            case R.id.forget_password:
                if (null == AppConfig.currentPlatform) {
                    ToastUtils.show(getResources().getString(R.string.NoSelectDevError));
                } else {
                    Intent intent = new Intent(LoginActivity.this, VerificationPhoneActivity.class);
                    // "form" tells VerificationPhoneActivity why it was opened: 2 here, -1 for
                    // register and openRegistration. UserRegisterActivity gets -1 from openRegistration and -2
                    // from onLoggedIn. The phone text is passed even if empty.
                    intent.putExtra("form", 2);
                    intent.putExtra("phoneNum", etLoginPhone.getText().toString());
                    startActivity(intent);
                    // Removed from the activity list only after the next screen has been started.
                    CJApplication.getInstance().removeActivity(this);
                }
                break;
            case R.id.sb_server:
                // The platform selector is the one action that works before any platform is
                // chosen.
                requestServerList();
                break;

            case R.id.register:
                if (null == AppConfig.currentPlatform) {
                    ToastUtils.show(getResources().getString(R.string.NoSelectDevError));
                } else {
                    Intent intent = new Intent(LoginActivity.this, VerificationPhoneActivity.class);
                    intent.putExtra("form", -1);
                    intent.putExtra("phoneNum", etLoginPhone.getText().toString());
                    startActivity(intent);
                    CJApplication.getInstance().removeActivity(this);
                }
                break;
        }
    }

    @Override
    public void showWarning(String str) {
        ToastUtils.showWarning(str);
    }

    @Override
    public void openRegistration() {
        hideLoading();
        ToastUtils.showError("请先注册用户");
        Intent intent = new Intent();
        if (passwordLoginMode) {
            intent.setClass(LoginActivity.this, VerificationPhoneActivity.class);
            intent.putExtra("form", -1);
            intent.putExtra("phoneNum", etLoginPhone.getText().toString());
            startActivity(intent);
        } else {
            intent.setClass(LoginActivity.this, UserRegisterActivity.class);
            Bundle bd = new Bundle();
            bd.putString("phoneNum", etLoginPhone.getText().toString());
            bd.putInt("form", -1);
            intent.putExtras(bd);
            startActivity(intent);
        }
        CJApplication.getInstance().removeActivity(this);
    }

    @Override
    public void showError(String str) {
        ToastUtils.showError(str);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void showToast(String str) {
        hideLoading();
        ToastUtils.show(str);
    }

    @Override
    public void showPlatforms(List<PlatFormVO> data, int page, int limit) {
        hideLoading();
        ServerSelectDialog serverSelectDialog = new ServerSelectDialog(this, data, page, limit);
        serverSelectDialog.setSelectListener(new ServerSelectDialog.ServerSelectListener() {
            @Override
            public void onServerSelected(ServerSelectDialog dialog, PlatFormVO parent, PlatFormVO child) {
                showPlatformPair(parent, child);
                dialog.dismiss();
            }
        });
        serverSelectDialog.show();
    }

    /**
     * 保存所选平台并显示其名称
     *
     * @param parent 父平台
     * @param child  子平台
     */
    @Override
    public void showPlatformPair(PlatFormVO parent, PlatFormVO child) {
        hideLoading();
        // A child missing either URL is rejected with a "not deployed" error. Nothing is saved and
        // the selector label keeps its old value.
        if (com.blankj.utilcode.util.StringUtils.isSpace(child.getAppUrl()) || com.blankj.utilcode.util.StringUtils.isSpace(child.getWebUrl())) {
            ToastUtils.showError(child.getName() + "暂未部署");
        } else {
            // These "serverData" keys are the ones initViews reads back on the next start to
            // restore the platform without asking again.
            SpUtils.putString("serverData", "ParentId", parent.getId());
            SpUtils.putString("serverData", "ParentName", parent.getName());
            SpUtils.putString("serverData", "ParentCode", parent.getCode());
            SpUtils.putString("serverData", "Name", child.getName());
            SpUtils.putString("serverData", "AppUrl", child.getAppUrl());
            SpUtils.putString("serverData", "WebUrl", child.getWebUrl());
            SpUtils.putString("serverData", "Code", child.getCode());
            SpUtils.putString("serverData", "Id", child.getId());
            String appCode;
            // A blank app code falls back to AppSession.scjCode, and the same resolved value goes
            // into both the preference and the PlatFormVO below.
            if (com.blankj.utilcode.util.StringUtils.isSpace(child.getAppCode())) {
                appCode = AppSession.scjCode;
            } else {
                appCode = child.getAppCode();
            }
            SpUtils.putString("serverData", "ScjCode", appCode);

            // Same one-parent, one-child shape as the restore path in initViews.
            PlatFormVO localVO = new PlatFormVO();
            localVO.setCode(parent.getCode());
            localVO.setId(parent.getId());
            localVO.setName(parent.getName());
            List<PlatFormVO> data = new ArrayList<>();
            PlatFormVO local = new PlatFormVO();
            local.setName(child.getName());
            local.setId(child.getId());
            local.setAppUrl(child.getAppUrl());
            local.setWebUrl(child.getWebUrl());
            local.setCode(child.getCode());
            local.setAppCode(appCode);
            data.add(local);
            localVO.setChildren(data);
            ServerDataWriter.writeServerData(localVO);
            sbServer.setRightText(child.getName());
        }
    }

    /**
     * Both fine and coarse location are requested together. A denial does nothing, and the fix is
     * only started when every requested permission is granted.
     */
    void requestLocationFix() {
        String[] sq = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        XXPermissions permissions = XXPermissions.with(this);
        permissions.permission(sq);
        permissions.request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> list, boolean never) {

            }

            @Override
            public void onGranted(List<String> list, boolean all) {
                if (all) {
                    // The client is created at most once per activity.
                    if (null == locationClient) {
                        try {
                            // The privacy show and agree flags are set before the client is
                            // constructed. Construction is inside the try because it can throw,
                            // and any exception is only logged, which skips the fix.
                            AMapLocationClient.updatePrivacyShow(LoginActivity.this, true, true);
                            AMapLocationClient.updatePrivacyAgree(LoginActivity.this, true);
                            locationClient = new AMapLocationClient(getApplicationContext());
                            AMapLocationClientOption locationOption = new AMapLocationClientOption();
                            // A one-shot fix with an address and no cached location, so the stored
                            // values come from a fresh reading.
                            locationOption.setOnceLocation(true);
                            locationOption.setNeedAddress(true);
                            locationOption.setLocationCacheEnable(false);
                            locationClient.setLocationOption(locationOption);
                            locationClient.setLocationListener(locationListener);
                            locationClient.startLocation();
                        } catch (Exception e) {
                            LogUtils.a(e);
                        }
                    }
                }
            }
        });
    }

    /**
     * Created in requestLocationFix and released and nulled in onDestroy.
     */
    private AMapLocationClient locationClient = null;
    /**
     * A null result or a failed fix writes nothing. Longitude is stored as "x" and latitude as "y", as decimal
     * strings, e.g. 116.397 becomes "116.397".
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // An error code of 0 is the only case treated as a successful fix.
            if (null != amapLocation && amapLocation.getErrorCode() == 0) {
                SpUtils.putString("locationData", "LocationAddrs",
                        amapLocation.getAddress());
                SpUtils.putString("locationData", "LocationCity",
                        amapLocation.getCity());
                SpUtils.putString("locationData", "LocationProvince",
                        amapLocation.getProvince());
                SpUtils.putString("locationData", "x",
                        amapLocation.getLongitude() + "");
                SpUtils.putString("locationData", "y",
                        amapLocation.getLatitude() + "");
            }
        }
    };

    @Override
    public void onLoggedIn(boolean offline) {
        hideLoading();
        if (StringUtils.isEmpty(AppSession.currentUser.getRegIdCard()) ||
                StringUtils.isEmpty(AppSession.currentUser.getRegRelName()) ||
                StringUtils.isEmpty(AppSession.currentUser.getUserPwd()) ||
                StringUtils.isEmpty(AppSession.currentUser.getRegVolk()) ||
                StringUtils.isEmpty(AppSession.currentUser.getRegSex())) {
            Intent intent = new Intent(LoginActivity.this, UserRegisterActivity.class);
            Bundle bd = new Bundle();
            bd.putInt("form", -2);
            bd.putString("phoneNum", AppSession.currentUser.getRegTel());
            bd.putString("userId", AppSession.currentUser.getId());
            intent.putExtras(bd);
            startActivity(intent);
        } else {
            if (!offline) {
                Intent service = new Intent(this, OffLineDataServer.class);
                if (Build.VERSION.SDK_INT >= 26)
                    startForegroundService(service);
                else
                    startService(service);
            }
            startActivity(new Intent((this), HomeActivity.class));
        }
        CJApplication.getInstance().removeActivity(this);
    }

}

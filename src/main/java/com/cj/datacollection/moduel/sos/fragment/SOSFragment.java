/*
 * Lets the user raise an SOS or a 110/122/119 alarm and sends it together with a single location
 * fix. A tap first requires a stored openid, records alarmType and opens a confirm dialog.
 * Confirming shows a loading dialog and requests location permission; on grant a one-shot AMap fix
 * runs, and its listener packs the position, phone, text and alarmType into a GisInfoBean for
 * presenter.sendSos. The presenter replies through showSendSosSuccess, showSosDuplicate or
 * showError, each of which dismisses the loading dialog. Success opens HandleSOSActivity and, for
 * numbered types, dials that number. initData cancels an existing SOS when an openid is stored,
 * and onDestroy releases the location client.
 */
package com.cj.datacollection.moduel.sos.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseFrag;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.sosview.SosActionView;
import com.cj.datacollection.moduel.sospresenter.SosPresenter;
import com.cj.datacollection.moduel.sos.activity.HandleSOSActivity;
import com.cj.datacollection.moduel.sos.entity.GisInfoBean;
import com.cj.datacollection.network.common.LoadingDialog;
import com.cj.datacollection.utils.StringUtils;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.utils.SpUtils;
import com.cj.datacollection.utils.TimeUtils;
import com.cj.datacollection.widget.AlertDialogs;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class SOSFragment extends BaseFrag<SosActionView, SosPresenter> implements SosActionView {
    @BindView(R.id.sos_110Layout)
    LinearLayout sos110Layout;
    @BindView(R.id.sos_120Layout)
    LinearLayout sos120Layout;
    @BindView(R.id.sos_119Layout)
    LinearLayout sos119Layout;
    @BindView(R.id.sosText)
    EditText sosText;
    @BindView(R.id.btn_sos)
    Button btnSos;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.btn_handle)
    Button btnHandle;
    private MaterialDialog.Builder dialogBuilder;
    private MaterialDialog dialog;
    LoadingDialog loadingDialog;
    private AMapLocationClient locationClient = null;
    /**
     * Set by each tap and read later by the location listener and showSendSosSuccess, so it must
     * be assigned before the confirm dialog opens.
     */
    private String alarmType="sos";
    String dialogMessage="";
    /**
     * Both placeholders receive the same code; for the 110 button the text names 110 twice.
     */
    String confirmTemplate="请确认报警%1$s，我们会将你的当前位置与人个信息发送给当地公安机关，然后请拨打%2$s电话。";
    @Override
    public void showSendSosSuccess(String openId) {
        sosText.setHint(R.string.tips_sos_success);
        tvMessage.setVisibility(View.GONE);
        btnHandle.setVisibility(View.VISIBLE);
        // loadingDialog exists only after a confirmed tap, hence the null check.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        Intent intent = new Intent(activity, HandleSOSActivity.class);
        startActivity(intent);
        // For "110", Integer.parseInt gives 110 and the call intent targets "tel:110"; the plain
        // "sos" type dials nothing.
        if (!StringUtils.isEqual(alarmType,"sos")) {
            dialPhone(Integer.parseInt(alarmType));
        }
    }

    @Override
    public void showCancelSuccess(String openId) {
        // A successful cancel hides the message and shows the handle button.
        tvMessage.setVisibility(View.GONE);
        btnHandle.setVisibility(View.VISIBLE);
    }
    @Override
    protected void initData() {
        super.initData();
        String openid = SpUtils.getString("sosData", "openid");
        // An empty string here means no openid was stored, and then no cancel request is made.
        if (!"".equals(openid)) {
            //取消SOS
            presenter.cancelSos();
        }
    }
    @Override
    public void showCancelError(String msg) {
        // The cancel-error state is the reverse: the message shows and the handle button is
        // hidden.
        tvMessage.setVisibility(View.VISIBLE);
        btnHandle.setVisibility(View.GONE);
    }

    public void showConfirmDialog(String message) {
        dialogBuilder = new MaterialDialog.Builder(getActivity());
        dialogBuilder.title(R.string.tips_title);
        dialogBuilder.titleColor(Color.parseColor("#000000"));
        dialogBuilder.content(message);
        dialogBuilder.contentColor(Color.parseColor("#000000"));
        dialogBuilder.positiveText(R.string.confirm);
        dialogBuilder.titleGravity(GravityEnum.CENTER);
        dialogBuilder.contentGravity(GravityEnum.START);
        dialogBuilder.negativeText(R.string.cancel);
        // Not cancelable, so the dialog closes only through its confirm or cancel button.
        dialogBuilder.cancelable(false);
        dialog = dialogBuilder.build();

        dialog.show();

        dialogBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Confirming only starts the fix; the SOS itself is sent from locationListener.
                // loadingDialog stays up until a success, duplicate or error callback dismisses
                // it.
                if (which == DialogAction.POSITIVE) {
                    createImmersionBar();
                    SOSFragment.this.dialog.dismiss();
                    loadingDialog = new LoadingDialog(getActivity());
                    loadingDialog.show();
                } else if (which == DialogAction.NEGATIVE) {
                    SOSFragment.this.dialog.dismiss();
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the AMap client and clears the field, so a new fragment instance starts without
        // one.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }
    @OnClick({R.id.sos_110Layout, R.id.sos_120Layout, R.id.sos_119Layout, R.id.btn_sos,R.id.btn_handle})
    public void onViewClicked(View view) {
        String openid = SpUtils.getString("sosData", "openid");
        // Every button, handle included, is blocked until personal info has produced a stored
        // openid.
        if ("".equals(openid)) {
            AlertDialogs.create(getActivity(), "提示","请先完善个人信息").show();
            return;
        }
        switch (view.getId()) {
            case R.id.sos_110Layout:{
                alarmType="110";
                dialogMessage= String.format(confirmTemplate,"110","110");
                showConfirmDialog(dialogMessage);
            }
            break;
            case R.id.sos_120Layout: {
                // This layout sets alarmType to "122", and that value is used in the dialog text
                // and the dialled number.
                alarmType="122";
                dialogMessage= String.format(confirmTemplate,"122","122");
                showConfirmDialog(dialogMessage);
            }
            break;
            case R.id.sos_119Layout: {
                alarmType="119";
                dialogMessage= String.format(confirmTemplate,"119","119");
                showConfirmDialog(dialogMessage);
            }
            break;
            case R.id.btn_sos: {
                alarmType="sos";
                showConfirmDialog("确认发布SOS,我们会将你的当前位置与人个信息一并发送给当地公安机关");
            }
            break;
            // The handle button only opens HandleSOSActivity; no dialog, location or presenter
            // call is involved.
            case R.id.btn_handle:{
                Intent intent = new Intent(activity, HandleSOSActivity.class);
                startActivity(intent);
            }
                break;
        }
    }

    /**
     * 申请定位权限，授权后开始单次定位
     */
    void createImmersionBar() {
        String[] permissions = new String[]{
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
        };

        XXPermissions permissionRequest = XXPermissions.with(this);
        permissionRequest.permission(permissions);
        permissionRequest.request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // A denial also ends the wait, since no location callback will follow.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // After a permanent denial the app's permission settings screen opens, because
                // asking again would show no prompt.
                if(doNotAskAgain){
                    ToastUtils.showWarning("被永久拒绝授权，请手动授予【定位】权限");
                    XXPermissions.startPermissionActivity(getContext(), permissions);
                    return;
                }
                ToastUtils.showWarning("未授予【定位】权限，报警失败");
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Only one client exists at a time. While it is set, later grants restart the
                // single fix on it.
                if (locationClient == null) {
                    try {
                        // The privacy calls precede the constructor. If they or the constructor
                        // throw, the client is released, the error is shown and no SOS is sent.
                        AMapLocationClient.updatePrivacyShow(getContext(),true,true);
                        AMapLocationClient.updatePrivacyAgree(getContext(),true);
                        locationClient = new AMapLocationClient(CJApplication.getAppContext());
                        //初始化定位参数
                        AMapLocationClientOption locationOption = new AMapLocationClientOption();
                        //获取本次定位
                        locationOption.setOnceLocation(true);
                        //设置返回地址信息
                        locationOption.setNeedAddress(true);
                        //设置不使用缓存定位
                        locationOption.setLocationCacheEnable(false);
                        //给定位客户端对象设置定位参数
                        locationClient.setLocationOption(locationOption);
                        //启动定位
                        locationClient.setLocationListener(locationListener);
                        locationClient.startLocation();
                    } catch (Exception e) {
                        LogUtils.a(e);
                        if (locationClient != null) {
                            locationClient.onDestroy();
                            locationClient = null;
                        }
                        showError("定位初始化失败，报警失败");
                    }

                } else {
                    locationClient.startLocation();
                }
            }
        });
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            long curTime = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append("单次定位完成\n");
            //定位完成的时间
            sb.append("回调时间: " + TimeUtils.format(curTime, null) + "\n");

            // A null result or a non-zero AMap error code means no usable position; showError
            // dismisses the loading dialog and nothing is sent.
            if (location == null || location.getErrorCode() != 0) {
                showError("获取位置信息失败，报警失败");
            } else {
                //解析定位结果
                sb.append(TimeUtils.formatLocation(location));
                //根据定位结果发送sos
                GisInfoBean g = new GisInfoBean();
                g.setOpenid(SpUtils.getString("sosData", "openid"));
                // The phone comes from AppSession.currentUser and the text from the input box at
                // the moment the fix arrives, not when the button was tapped.
                g.setAlarmPhonenum(AppSession.currentUser.getRegTel());
                g.setSosText(sosText.getText().toString());
                g.setAlarmType(alarmType);
                GisInfoBean.GisInfo gisInfo = new GisInfoBean.GisInfo();
                // All numeric readings are sent as strings.
                gisInfo.setSpeed(String.valueOf(location.getSpeed()));
                gisInfo.setLongitude(String.valueOf(location.getLongitude()));
                gisInfo.setLatitude(String.valueOf(location.getLatitude()));
                gisInfo.setAltitude(String.valueOf(location.getAltitude()));
                gisInfo.setAccuracy(String.valueOf(location.getAccuracy()));
                // Horizontal and vertical accuracy are sent as empty strings; only the single
                // accuracy value is filled.
                gisInfo.setHorizontalAccuracy("");
                gisInfo.setVerticalAccuracy("");

                g.setGisInfo(gisInfo);
                presenter.sendSos(g);

            }
        }
    };

    @Override
    public void showSosDuplicate(String msg) {
        // A duplicate reply ends the wait and shows the server's message as a warning.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.showWarning(msg);
    }

    @Override
    protected SosPresenter createPresenter() {
        return new SosPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sos;
    }

    private void dialPhone(int phoneNumber) {
        // ACTION_CALL places the call directly rather than opening the dialer.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }
    @Override
    public void showError(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.showError(msg);
    }

}

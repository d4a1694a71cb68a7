/*
 * Runs the alarm-handling screen on BaseAct with GisInfoPresenter as its presenter. initViews
 * binds HandleTeamAdapter to the teams list. initData asks for location permission, takes a fix
 * and sends it through the presenter. The presenter's replies come back through showSosResult or
 * showError, and both close the loading indicator. A tap on a handle button reaches the handler,
 * which starts cancelAlarm on the presenter.
 */
package com.cj.datacollection.moduel.sos.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.adapter.HandleTeamAdapter;
import com.cj.datacollection.moduel.sos.entity.GisInfoBean;
import com.cj.datacollection.moduel.sos.entity.HandleTeam;
import com.cj.datacollection.moduel.sos.entity.OpenidAlarmsResponse;
import com.cj.datacollection.moduel.sos.entity.SOSResult;
import com.cj.datacollection.moduel.sospresenter.GisInfoPresenter;
import com.cj.datacollection.moduel.sosview.SosResultView;
import com.cj.datacollection.utils.SpUtils;
import com.cj.datacollection.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Handling screen of the user's alarms, opened by SOSFragment. On opening it takes one location
 * fix and reports it through GisInfoPresenter.sendGisInfo. The reply lists the alarms not yet
 * replied to, the replied ones and the finished ones, one group each. An alarm not yet replied to
 * can be cancelled with its handle button.
 */
public class HandleSOSActivity extends BaseAct<SosResultView, GisInfoPresenter> implements SosResultView {
    /**
     * Assigned in initViews; group expansion in showSosResult depends on it.
     */
    ExpandableListView handleListView;
    /**
     * Final and handed to HandleTeamAdapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private final List<HandleTeam> teams = new ArrayList<>();
    private HandleTeamAdapter adapter;
    /**
     * Null until permission is granted. It also guards against building a second client, and
     * onDestroy releases it.
     */
    private AMapLocationClient locationClient = null;

    /**
     * HandleTeamAdapter posts what == 1 with the alarm id in obj when a handle button is tapped.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == 1) {
                // The loading indicator shown here is closed by showSosResult or showError.
                showLoading();
                // obj must hold the alarm id as a String, or this cast throws ClassCastException.
                presenter.cancelAlarm((String) msg.obj);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_handle_sos;
    }

    @Override
    protected void initViews() {
        super.initViews();
        CJApplication.getInstance().addActivity(this);
        handleListView = findViewById(R.id.handle_list_view);
        // The handler is passed in so that button taps inside list rows reach this screen on the
        // main thread.
        adapter = new HandleTeamAdapter(this, teams, handler);
        handleListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        requestLocation();
    }

    /**
     * Asks for location permission, then takes one fix, as SOSFragment does before an alarm.
     */
    private void requestLocation() {
        String[] permissions = new String[]{
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
        };
        XXPermissions permissionRequest = XXPermissions.with(this);
        permissionRequest.permission(permissions);
        permissionRequest.request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // A denial that can still be asked again does nothing, so no location is taken and
                // no report is sent.
                if (doNotAskAgain) {
                    ToastUtils.showWarning("被永久拒绝授权，请手动授予【定位】权限");
                    // Opens the system permission settings for the permissions that were denied.
                    XXPermissions.startPermissionActivity(HandleSOSActivity.this, permissions);
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // A second grant callback reuses the existing client instead of starting another
                // fix.
                if (locationClient == null) {
                    try {
                        AMapLocationClient.updatePrivacyShow(HandleSOSActivity.this, true, true);
                        AMapLocationClient.updatePrivacyAgree(HandleSOSActivity.this, true);
                        // Built on the application context, so the client does not hold a
                        // reference to this activity.
                        locationClient = new AMapLocationClient(CJApplication.getAppContext());
                        AMapLocationClientOption locationOption = new AMapLocationClientOption();
                        // With once-location set, the client delivers one fix and stops. With the
                        // cache disabled, that fix is a fresh reading rather than a stored one.
                        locationOption.setOnceLocation(true);
                        locationOption.setLocationCacheEnable(false);
                        locationClient.setLocationOption(locationOption);
                        locationClient.setLocationListener(locationListener);
                        locationClient.startLocation();
                    } catch (Exception e) {
                        LogUtils.a(e);
                    }
                }
            }
        });
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A non-zero error code means the fix failed, and nothing is sent.
            if (location == null || location.getErrorCode() != 0) {
                ToastUtils.showError("获取位置信息失败");
                return;
            }
            GisInfoBean g = new GisInfoBean();
            g.setOpenid(SpUtils.getString("sosData", "openid"));
            g.setAlarmPhonenum(AppSession.currentUser.getRegTel());
            GisInfoBean.GisInfo gisInfo = new GisInfoBean.GisInfo();
            // Each value is sent as text; for example, a latitude of 30.5 becomes "30.5".
            gisInfo.setSpeed(String.valueOf(location.getSpeed()));
            gisInfo.setLongitude(String.valueOf(location.getLongitude()));
            gisInfo.setLatitude(String.valueOf(location.getLatitude()));
            gisInfo.setAltitude(String.valueOf(location.getAltitude()));
            gisInfo.setAccuracy(String.valueOf(location.getAccuracy()));
            // Only the single accuracy value is filled in; both directional accuracies are sent as
            // empty strings.
            gisInfo.setHorizontalAccuracy("");
            gisInfo.setVerticalAccuracy("");
            g.setGisInfo(gisInfo);
            // The server's answer comes back through showSosResult.
            presenter.sendGisInfo(g);
        }
    };

    /**
     * Replaces the three groups with the lists of the reply and opens them all. A list the reply
     * leaves unset shows as an empty group.
     */
    @Override
    public void showSosResult(int code, SOSResult sosResult, String message) {
        // sosResult is dereferenced below, so it must be non-null even when code is non-zero.
        hideLoading();
        teams.clear();
        // The groups are added in display order, with 0, 1 and 2 passed as the third argument.
        teams.add(new HandleTeam("未回复报警", orEmpty(sosResult.getUnreplyAlarms()), 0));
        teams.add(new HandleTeam("已回复报警", orEmpty(sosResult.getRepliedAlarms()), 1));
        teams.add(new HandleTeam("已结束报警", orEmpty(sosResult.getFinishedAlarms()), 2));
        adapter.notifyDataSetChanged();
        // Expands after notifyDataSetChanged, so every new group is open, including empty ones.
        for (int i = 0; i < teams.size(); i++) {
            handleListView.expandGroup(i);
        }
        // A non-zero code still shows the lists and adds a warning toast with the message.
        if (code != 0) {
            ToastUtils.showWarning(message);
        }
    }

    /**
     * Returns the given list itself when present, not a copy.
     */
    private static List<OpenidAlarmsResponse> orEmpty(List<OpenidAlarmsResponse> alarms) {
        return alarms == null ? new ArrayList<>() : alarms;
    }

    @Override
    public void showError(String message) {
        hideLoading();
        ToastUtils.showError(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client and clears the field, which ends any fix still pending.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    protected GisInfoPresenter createPresenter() {
        // The presenter is given this activity as its view, and its callbacks land in
        // showSosResult and showError.
        return new GisInfoPresenter(this);
    }
}

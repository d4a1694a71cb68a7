/*
 * Shows the companies passed in the starting intent on a map and keeps the list below the map in
 * step with the companies inside the visible map area. It also returns the company the user picks
 * to the caller. Locating starts after the permission check at the end of initEvents, and the
 * first successful location result moves the camera. After that, every finished camera change
 * clears the map, re-adds a marker for each company inside the projected screen rectangle and
 * refills displayedUnits for the adapter. Typing in the search box instead filters allUnits by
 * name into that same list. A company comes back either from the dialog opened by a list tap or
 * from a tap on a marker's info window, both through returnResult.
 */
package com.cj.datacollection.moduel.main.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.base.BaseDialog;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.ActivityFragmentPresenter;
import com.cj.datacollection.moduel.adapter.CompanyAdapter;
import com.cj.datacollection.moduel.dialog.CompanyInfoDialog;
import com.cj.datacollection.moduel.dialog.SingleDataListener;
import com.cj.datacollection.moduel.entity.AppUnit;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.ToastUtils;
import com.cj.datacollection.widget.SearchView.SearchView;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class MapCompanyActivity extends BaseAct<Object,ActivityFragmentPresenter> implements AMap.OnInfoWindowClickListener{

    //使用 ButterKnife视图控件注入
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_center_location)
    ImageView ivCenterLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.capture_title)
    TitleBar captureTitle;
    @BindView(R.id.searchView)
    SearchView searchView;
    private ArrayList<Marker> markers = new ArrayList<>();
    /**
     * The list the adapter shows; it serves as both the search result and the set of companies in
     * view, so each search or refresh clears and refills it, and onInfoWindowClick looks up marker
     * ids in it.
     */
    private List<AppUnit> displayedUnits = new ArrayList<>();
    AMap aMap = null;
    /**
     * Zoom used by every moveCamera call; it starts at 19 and takes the camera's zoom after each
     * finished camera change, so moving to a company or back to the current position keeps the
     * user's last zoom, e.g. 15 after pinching out to 15.
     */
    private float zoomLevel = 19f; // 初始缩放级别

    private CompanyAdapter companyAdapter;
    /**
     * Full company list from the intent; searching and refreshing read it but never change it.
     */
    List<AppUnit> allUnits = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mapcompany;
    }

    @Override
    protected void initData() {
        super.initData();
        // The caller must put the company list under "all"; if it is absent this is null and the
        // search and refresh loops, which iterate it without a check, throw.
        allUnits = (List<AppUnit>) getIntent().getSerializableExtra("all");
        //初始化地图控制器对象
        aMap = mapview.getMap();
        // 配置地图界面控件
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        aMap.setMyLocationEnabled(false);
        // Info-window taps on company markers arrive in onInfoWindowClick, which returns the
        // matching unit.
        aMap.setOnInfoWindowClickListener(this);
        displayedUnits = new ArrayList<>();
        companyAdapter = new CompanyAdapter();
        recyclerview.setAdapter(companyAdapter);

        // 中心位置动画（图标上下弹跳）
        centerAnimator = ObjectAnimator.ofFloat(ivCenterLocation, "translationY", 0f, -80f, 0f);
        centerAnimator.setDuration(800);
        // The map view has no size yet at this point, so width and height are read later in posted
        // tasks.
        initMapSize();

    }

    @Override
    protected void initEvents() {
        // Relies on initData having run first, since aMap and companyAdapter are used here without
        // null checks; locationListener must also be assigned before checkPermissions at the end,
        // because the permission callback hands that field to the new location client.
        super.initEvents();
        searchView.setOnInputTextChangeListener(new SearchView.OnInputTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s) {

            }

            @Override
            public void onTextChanged(CharSequence text) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();

                // Non-empty text keeps the units whose company name contains it as a
                // case-sensitive substring, e.g. "科技" keeps every name containing those two
                // characters; a unit with a null name would throw here.
                if (!StringUtils.isEmpty(keyword)) {
                    displayedUnits.clear();
                    for (int i=0;i<allUnits.size();i++){
                        if (allUnits.get(i).getCompanyname().contains(keyword)){
                            displayedUnits.add(allUnits.get(i));
                        }

                    }
                    // Only the list changes for a search; the markers on the map stay as the last
                    // refresh left them.
                    companyAdapter.setNewInstance(displayedUnits);
                    companyAdapter.notifyDataSetChanged();
                }else {
                    // An empty box does not rebuild the list itself: it starts locating if no
                    // position is known yet, otherwise it moves the camera back to the current
                    // position, and the list is refilled only when a finished camera change calls
                    // refreshVisibleCompanies.
                    if (currentLocation == null) {
                        startLocating();
                    } else {
                        //显示当前位置
                        moveToCurrentLocation();
                    }
                }


            }
        });
        searchView.setOnSearchBackIconClickListener(new SearchView.OnSearchBackIconClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {


                // Until a successful location result is stored, camera changes are ignored, so no
                // company markers or list entries appear before a position is known.
                if (currentLocation == null || cameraPosition == null) {
                    return;
                }
                // Restores the normal location icon that onViewClicked swaps when the user asks
                // for the current position.
                ivLocation.setImageResource(R.drawable.ic_map_location);
                // 视角变化后刷新可见范围内的企业
                zoomLevel = cameraPosition.zoom; // 更新缩放级别
                // The bounce is requested on each finished camera change, but startCenterAnimation
                // skips it while a previous bounce is still running.
                startCenterAnimation();
                refreshVisibleCompanies();

            }
        });


        // 定位回调：处理定位结果
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation == null) {
                    return;
                }
                try {
                    // The client is stopped on the first non-null callback whatever its outcome,
                    // so although the options ask for repeated updates every 2 s, each start
                    // yields one result and another needs a new startLocating call.
                    stopLocating();


                    // 解析定位结果
                    if (amapLocation.getErrorCode() == 0) {
                        // Error code 0 is the success case; the stored location is what the search
                        // box, the location button and refreshVisibleCompanies use later.
                        currentLocation = amapLocation; // 保存定位结果
                        Log.e("AmapError", "location Error, ErrCode:" +
                                amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());

                        // The camera moves first so the finished camera change can rebuild the
                        // company markers; the location marker added next is re-added at the end
                        // of every refresh, because aMap.clear removes it.
                        moveToCurrentLocation();
                        centerOnLocation(amapLocation);


                    } else {
                        // A nonzero code shows a toast and leaves currentLocation unchanged, so
                        // after a failed first attempt it stays null and camera changes stay
                        // ignored.
                        showLocationError(amapLocation.getErrorCode());
                        Log.e("AmapError", "location Error, ErrCode:" +
                                amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        companyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                try {
                    // position indexes the adapter's current data, which is displayedUnits after a
                    // search or a refresh.
                    final AppUnit unit = (AppUnit) adapter.getData().get(position);
                    ivLocation.setImageResource(R.drawable.ic_map_location);
                    // 解析企业坐标
                    double lat = Double.parseDouble(unit.getY());
                    double lng = Double.parseDouble(unit.getX());
                    // Kept so the next refresh can reopen the info window of the marker at exactly
                    // these coordinates.
                    selectedLatLng = new LatLng(lat, lng); // 缓存选中位置
                    moveCamera(lat, lng);
                    // 使用当前Activity构建对话框
                    new CompanyInfoDialog.Builder(MapCompanyActivity.this)
                            .setCancelable(true)
                            .setAppUnit(unit)
                            .setListener(new SingleDataListener() {
                                @Override
                                public void onResult(BaseDialog protectUnitDialog, Object data) {
                                    // Confirming in the dialog closes it and sends this unit back
                                    // to the caller through returnResult.
                                    protectUnitDialog.dismiss();
                                    returnResult(unit);
                                }
                            })
                            .show();

                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });
        // Called last so that locationListener and the camera listener are in place before any
        // location result can arrive.
        checkPermissions();
    }

    private void moveToCurrentLocation() {
        // Callers check currentLocation for null first, because this reads it without a check.
        moveCamera(currentLocation.getLatitude(), currentLocation.getLongitude());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // returnResult takes the activity off this application list again through removeActivity.
        CJApplication.getInstance().addActivity(this);
    }

    /**
     * Asks for location permission, then applies createLocationOption and starts locating.
     */
    public void startLocating() {

        // On the first call locationClient is still null, so only the permission request happens
        // and the client is built and started in its granted callback; later calls find the client
        // and restart it here with fresh options, while onGranted then sees a client and does
        // nothing.
        requestLocationPermission();
        // 启动定位
        if (locationClient != null) {
            locationClient.setLocationOption(createLocationOption());
            locationClient.startLocation();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // 中心位置动画
    private ObjectAnimator centerAnimator;

    private AMapLocationClient locationClient = null;
    private AMapLocationListener locationListener;
    private AMapLocation currentLocation; // 全局缓存定位结果
    LatLng selectedLatLng; // 缓存用户点击选中的经纬度
    private UiSettings uiSettings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // MapView needs the activity lifecycle forwarded, here and in onResume, onPause,
        // onSaveInstanceState and onDestroy, with the saved bundle restoring map state.
        mapview.onCreate(savedInstanceState);    // 显示地图
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止定位
        stopLocating();
        if (mapview != null) {
            mapview.onDestroy(); // 销毁地图资源
        }
        // The client exists only once permission was granted and construction succeeded, hence the
        // null check before destroying it after stopLocating.
        if (locationClient != null) {
            locationClient.onDestroy(); // 销毁定位客户端
        }
    }

    // 停止定位
    private void stopLocating() {
        if (locationClient != null) {
            locationClient.stopLocation(); // 停止当前定位请求
        }
    }

    // 创建定位参数
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 高精度模式
        option.setGpsFirst(false);               // 不优先使用GPS
        option.setHttpTimeOut(30000);            // 超时时间30秒
        option.setInterval(2000);                // 定位间隔2秒
        option.setNeedAddress(true);             // 需要地址信息
        option.setOnceLocation(false);           // 非单次定位
        option.setOnceLocationLatest(false);
        // This is set through a static method, so the HTTP protocol applies to every location
        // client in the process, not only to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);           // 关闭传感器优化
        option.setWifiScan(true);                // 开启Wi-Fi扫描
        option.setMockEnable(true);              // 允许模拟定位
        return option;
    }

    private void requestLocationPermission() {
        // These two location permissions are entries 1 and 2 of the permissions field that
        // checkPermissions tests.
        String[] permissions = new String[]{
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
        };
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // Builds the client only once; if it already exists, a grant does nothing
                        // here, because startLocating restarts the existing client itself.
                        if (locationClient == null) {
                            try {
                                // 先更新隐私状态
                                AMapLocationClient.updatePrivacyShow(MapCompanyActivity.this, true, true);
                                // The location SDK needs privacy display and consent recorded
                                // before an AMapLocationClient is built; if construction throws,
                                // the error is logged and locationClient stays null, so the next
                                // startLocating asks again.
                                AMapLocationClient.updatePrivacyAgree(MapCompanyActivity.this, true);

                                // 初始化定位客户端
                                locationClient = new AMapLocationClient(getApplicationContext());
                                locationClient.setLocationOption(createLocationOption());
                                locationClient.setLocationListener(locationListener);
                                locationClient.startLocation();
                            } catch (Exception e) {
                                LogUtils.a(e);
                            }
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // Only a permanent denial gets a response, a toast plus the system
                        // permission page for these permissions; an ordinary denial leaves the
                        // screen without locating.
                        if (never) {
                            ToastUtils.show("被永久拒绝授权，请手动授予【定位】权限");
                            XXPermissions.startPermissionActivity(MapCompanyActivity.this, permissions);
                        }
                    }
                });
    }

    /**
     * The three location entries of the permissions field must be granted for locating to start directly.
     * Otherwise request code 321 leads to onRequestPermissionsResult.
     */
    private void checkPermissions() {
        //判断 Android 版本是否不低于23
        if (Build.VERSION.SDK_INT >= 23) {
            // Below API 23 neither branch runs, so locating starts only from an empty search box
            // or the location button; index 0, the storage permission, is not checked here but is
            // still requested with the rest under code 321.
            int checkCallPhonePermission2 = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[1]);
            int checkCallPhonePermission3 = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[2]);
            int checkCallPhonePermission4 = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[3]);
            if (checkCallPhonePermission2 == PackageManager.PERMISSION_GRANTED &&
                    checkCallPhonePermission3 == PackageManager.PERMISSION_GRANTED &&
                    checkCallPhonePermission4 == PackageManager.PERMISSION_GRANTED
            ) {
                //已授权，进行相应操作
                startLocating();
            } else {
                //未授权，发起授权申请
                ActivityCompat.requestPermissions(MapCompanyActivity.this, permissions, 321);
            }
        }
    }


    /**
     * Order matters: checkPermissions reads indexes 1 to 3, and onRequestPermissionsResult judges
     * the request by index 1, fine location.
     */
    private String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"};

    /**
     * 授予定位权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 321) {
            if (Build.VERSION.SDK_INT >= 23) {
                // Only the result for fine location, the second requested permission, is checked.
                if (grantResults.length < 2 || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    Toast toast = Toast.makeText(MapCompanyActivity.this, "请开启权限", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    startLocating();
                }
            }
        }

    }

    /**
     * The screen rectangle that gets projected onto the map; the origin is the view's top-left
     * corner (0, 0), and the size is filled in by initMapSize.
     */
    int originX = 0, originY = 0, mapHeight = 0, mapWidth = 0;

    // 初始化地图可视区域尺寸
    private void initMapSize() {
        // 视图布局完成后读取地图尺寸
        mapview.post(new Runnable() {
            @Override
            public void run() {
                // Until these posted tasks run, mapWidth and mapHeight stay 0, and a refresh would
                // project a rectangle of zero size.
                mapHeight = mapview.getHeight();
            }
        });
        mapview.post(new Runnable() {
            @Override
            public void run() {
                mapWidth = mapview.getWidth();
            }
        });

        originY = 0;

    }

    private void refreshVisibleCompanies() {


        // Clearing removes every overlay, including old company markers, the previous invisible
        // polygon and the location marker, so each refresh rebuilds all of them from allUnits.
        aMap.clear();
        displayedUnits.clear();
        // Projects the four screen corners to coordinates; on a 1080 by 1920 px map, for example,
        // the points are (0,0), (1080,0), (0,1920) and (1080,1920).
        LatLng leftTop = aMap.getProjection().fromScreenLocation(new Point(originX, originY));
        LatLng rightTop = aMap.getProjection().fromScreenLocation(new Point(mapWidth, originY));
        LatLng leftBottom = aMap.getProjection().fromScreenLocation(new Point(originX, mapHeight));
        LatLng rightBottom = aMap.getProjection().fromScreenLocation(new Point(mapWidth, mapHeight));

        // Corners are added in ring order (top-left, top-right, bottom-right, bottom-left) so the
        // edges do not cross; the polygon is fully transparent and exists only so Polygon.contains
        // can serve as the in-view test.
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.add(leftTop);
        polygonOptions.add(rightTop);
        polygonOptions.add(rightBottom);
        polygonOptions.add(leftBottom);
        polygonOptions.strokeWidth(4f).strokeColor(Color.argb(0, 1, 1, 1)).fillColor(Color.argb(0, 1, 1, 1));
        Polygon polygon = aMap.addPolygon(polygonOptions);

        boolean isFirst = true;
        for (int i = 0; i < allUnits.size(); i++) {
            final AppUnit unit = allUnits.get(i);
            // Y is latitude and X longitude; a unit with an unparsable coordinate throws here,
            // which ends the refresh before the list is updated.
            LatLng companyPoint = new LatLng(Double.parseDouble(unit.getY()), Double.parseDouble(unit.getX()));
            boolean isInside = polygon.contains(companyPoint);
            if (isInside) {
                if (isFirst) {
                    isFirst = false;
                }

                // 企业在可见区域内，添加到显示列表
                addCompanyMarker(companyPoint, unit.getCompanyname(), unit.getCompanyAddress(), unit.getId());
                displayedUnits.add(unit);
            }
        }

        companyAdapter.setNewInstance(displayedUnits);
        companyAdapter.notifyDataSetChanged();

        // An exact comparison works because markers and selectedLatLng are both built by
        // Double.parseDouble from the same strings; this reopens the selected company's info
        // window after the map was cleared.
        if (selectedLatLng != null) {
            List<Marker> markerList = aMap.getMapScreenMarkers();
            for (int i = 0; i < markerList.size(); i++) {
                Marker marker = markerList.get(i);
                LatLng position = marker.getPosition();
                LogUtils2.log(position.latitude + "???" + position.longitude);
                if (position.latitude == selectedLatLng.latitude && position.longitude == selectedLatLng.longitude) {
                    marker.showInfoWindow();
                    break;
                }
            }
        }

        if (currentLocation != null) {
            // aMap.clear removed the location marker, so it is added again at the stored position.
            centerOnLocation(currentLocation);
        }

    }

    /**
     * 定位失败时显示友好提示，告知用户具体原因
     */
    private void showLocationError(int errorCode) {
        // Codes without a case below keep this generic text with the number appended.
        String errorInfo = "定位错误码：" + errorCode;
        switch (errorCode) {
            case 7:
                errorInfo = "请仔细检查key绑定的sha1值与apk签名sha1值是否对应。";
                break;
            case 12:
                errorInfo = "请在设备的设置中开启app的定位权限。";
                break;
            case 4:
                errorInfo = "请检查设备网络是否通畅，检查通过接口设置的网络访问超时时间，建议采用默认的30秒。";
                break;
            case 18:
                errorInfo = "建议手机关闭飞行模式，并打开WIFI开关";
                break;
            case 19:
                errorInfo = "建议手机插上sim卡，打开WIFI开关";
                break;
        }
        Toast.makeText(getApplicationContext(), errorInfo, Toast.LENGTH_LONG).show();
    }

    private void startCenterAnimation() {
        // Starting only when idle keeps a burst of camera changes from restarting the bounce
        // midway; one bounce lifts the icon 80 px and brings it back over 800 ms.
        if (centerAnimator != null && !centerAnimator.isRunning()) {
            centerAnimator.start();
        }
    }

    // 在当前定位处添加位置标记
    private void centerOnLocation(AMapLocation location) {
        // Only adds the marker; the camera is moved separately by moveToCurrentLocation.
        LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        location.getAccuracy();

        // 添加当前位置标记
        addLocationMarker(currentLatLng);

    }

    // 自定义当前位置标记
    private Marker addLocationMarker(LatLng latLng) {
        // The icon is decoded from resources on every call, and the anchor (0.5, 0.5) centres it
        // on the position.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                        getResources(),
                        R.drawable.map_current_location  // 当前位置图标资源
                )
        );

        return aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .anchor(0.5f, 0.5f));
    }

    // 添加企业标记，并以企业 id 作为标记的附加对象
    public void addCompanyMarker(LatLng point, String title, String address, String id) {
        // Hue 0 is red in BitmapDescriptorFactory.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory.defaultMarker(0f)); // 可自定义 Marker 图标

        Marker marker = aMap.addMarker(markerOptions);
        marker.setTitle(title);
        marker.setSnippet(address);
        // onInfoWindowClick finds the unit by this id, so it must equal getId of a unit in
        // displayedUnits.
        marker.setObject(id);

        markers.add(marker);
    }

    private void moveCamera(double latitude, double longitude) {
        if (aMap != null) {
            LatLng latLng = new LatLng(latitude, longitude);
            // The camera jumps without animation and always uses zoomLevel, so a selection or a
            // return to the current position keeps the last zoom.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // 按标记附带的企业 id 返回对应企业
        String id = marker.getObject().toString();
        // Only displayedUnits is searched, and after a refresh it holds the same units that got
        // markers; the first unit with an equal id is returned.
        for (int i = 0; i < displayedUnits.size(); i++) {
            if (id.equals(displayedUnits.get(i).getId())){
                returnResult(displayedUnits.get(i));
                return;
            }
        }
    }

    @Override
    protected ActivityFragmentPresenter createPresenter() {
        return new ActivityFragmentPresenter(this);
    }

    private void returnResult(AppUnit appUnit){

        // The unit goes back under "appUnit" with RESULT_OK; this method does not call finish
        // itself, it only removes the activity from the application's list.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("appUnit",appUnit);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        CJApplication.getInstance().removeActivity(this);

    }

    @OnClick({R.id.iv_center_location, R.id.iv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_center_location:

                break;
            case R.id.iv_location:
                // Switches to the pressed icon; the next finished camera change or list tap
                // restores ic_map_location.
                ivLocation.setImageResource(R.drawable.ic_map_location_holo_light);

                //显示当前位置
                if (currentLocation == null) {
                    startLocating();
                } else {
                    //显示当前位置
                    moveToCurrentLocation();
                }
                break;
            default:
                break;
        }
    }
}

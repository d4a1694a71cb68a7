/*
 * Lets the user pick an address on a 2D AMap map and returns it as the activity result. initEvents
 * registers camera, click, reverse-geocode, POI-search and location listeners, then checks
 * permissions and starts locating. The first location callback stops locating, stores the fix in
 * lastLocation and centres the map there with a nearby POI search. When the user drags the map,
 * each finished camera move runs a reverse geocode and a fresh POI search around the new centre,
 * and both replies rewrite the shared poiItems list shown by addressAdapter. The right-hand action
 * puts the adapter's selected item into the result intent.
 */
package com.cj.datacollection.moduel.main.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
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
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.LogUtils;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAct;
import com.cj.datacollection.moduel.CJApplication;
import com.cj.datacollection.moduel.account.presenter.ActivityFragmentPresenter;
import com.cj.datacollection.moduel.adapter.AddressAdapter;
import com.cj.datacollection.utils.SelectListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AMapActivity extends BaseAct<Object, ActivityFragmentPresenter> {


    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_center_location)
    ImageView ivCenterLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;

    AMap aMap = null;
    private UiSettings uiSettings;
    /**
     * Gates the camera-change handler: it is set false right before a programmatic camera move so
     * that move's finish callback does not search again, then set back to true by that callback or
     * by a map tap.
     */
    private boolean userMoved = false;
    /**
     * Zoom used by moveCamera; replaced with the camera zoom after each user-driven move, so
     * recentering keeps the user's zoom instead of going back to 14.
     */
    private float zoomLevel = 14f;
    private PoiSearch poiSearch;
    private GeocodeSearch.OnGeocodeSearchListener geocodeListener;
    private AMapLocationClient locationClient = null;
    /**
     * Single list shared with addressAdapter; both the reverse-geocode and the POI-search replies
     * clear and refill it, with selectedPoi at index 0 when set.
     */
    private List<PoiItem> poiItems;
    /**
     * Page count from the latest POI reply; it starts at 0, so until a reply arrives a next-page
     * request (pageNum 1) is refused.
     */
    private int pageCount;
    private int pageNum;
    private Marker locationMarker;
    private Marker centerMarker;
    private AddressAdapter addressAdapter;
    private Gson gson;
    /**
     * Last successful fix; null until the first location callback with error code 0, and checked
     * before the camera handler or the location button read its city or coordinates.
     */
    private AMapLocation lastLocation;
    private AMapLocationListener locationListener;
    private PoiSearch.Query poiQuery;
    private ObjectAnimator locationAnimator;
    private PoiSearchListener poiSearchListener;
    /**
     * Entry shown first in the list: built from lastLocation when recentering, or from the latest
     * reverse-geocode reply after a user move.
     */
    private PoiItem selectedPoi;

    /**
     * Requested together under code 321; checkPermissions reads indexes 1 to 3, and
     * onRequestPermissionsResult reads only the result at index 1.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };

    @Override
    protected int getLayoutId() {
        return R.layout.amap_activity_layout;
    }

    @Override
    protected ActivityFragmentPresenter createPresenter() {
        return new ActivityFragmentPresenter(this);
    }

    /*** 搜索周边地址的操作* */
    private void searchAroundLocation() {
        // Cleared so the camera move below is not taken as a user drag and does not start a second
        // search.
        userMoved = false;
        selectedPoi = SelectListener.fromLocation(lastLocation);
        // clearAndAdd true resets to the first page; the empty keyword with the fix's city and
        // coordinates searches around the device position.
        searchPoi(true, "", lastLocation.getCity(), new LatLonPoint(lastLocation.getLatitude(), lastLocation.getLongitude()));
        moveCamera(lastLocation.getLatitude(), lastLocation.getLongitude());
        updateCenterMarker(lastLocation.getLatitude(), lastLocation.getLongitude());
    }

    /*** 获取地址信息的集合配置* */
    private AMapLocationClientOption buildLocationOption() {
        // Continuous mode with a 2000 ms interval, a 30000 ms HTTP timeout and addresses
        // requested; the listener stops the client on its first callback.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);
        mOption.setHttpTimeOut(30000);
        mOption.setInterval(2000);
        mOption.setNeedAddress(true);
        mOption.setOnceLocation(false);
        mOption.setOnceLocationLatest(false);
        // setLocationProtocol is static, so it applies to every location client in the process,
        // not only to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(false);
        mOption.setWifiScan(true);
        mOption.setMockEnable(true);
        return mOption;
    }

    /*** 初始化地图定位服务* */
    private void initLocationClient() {
        if (locationClient == null) {
            try {
                // The privacy calls run before the client is built; if they or the constructor
                // throw, the exception is only logged and locationClient stays null.
                AMapLocationClient.updatePrivacyShow(this, true, true);
                AMapLocationClient.updatePrivacyAgree(this, true);
                locationClient = new AMapLocationClient(getApplicationContext());
                locationClient.setLocationOption(buildLocationOption());//设置定位参数
                // locationListener must already be assigned here; initEvents assigns it before
                // calling checkPermissions, the path that reaches this method.
                locationClient.setLocationListener(locationListener);
            } catch (Exception e) {
                LogUtils.a(e);
            }
        }
    }

    /*** 判定权限* */
    private void checkPermissions() {
        // Below API 23 permissions are granted at install, so locating starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Indexes 1 to 3 are the three location permissions; the storage permission at index 0
            // is requested but not checked here.
            int permissionFine = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[1]);
            int permissionCoarse = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[2]);
            int permissionLocationExtraCommands = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[3]);
            // Locating starts only when all three are granted; otherwise all four are requested
            // and the answer arrives in onRequestPermissionsResult with request code 321.
            if (permissionFine == PackageManager.PERMISSION_GRANTED
                    && permissionCoarse == PackageManager.PERMISSION_GRANTED && permissionLocationExtraCommands == PackageManager.PERMISSION_GRANTED) {
                //具有全部权限
                startLocating();
            } else {
                //缺少权限，则提出申请获得权限
                ActivityCompat.requestPermissions(this, permissions, 321);
            }
        } else {
            startLocating();
        }
    }

    /*** 开启动画效果* */
    private void startAnimation() {
        // Starting only when not running keeps repeated camera moves from restarting the 800 ms
        // bounce midway.
        if (locationAnimator != null && !locationAnimator.isRunning()) {
            locationAnimator.start();
        }
    }

    /*** 停止获取地址* */
    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // initEvents uses aMap and addressAdapter created here.
        aMap = mapview.getMap();
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        aMap.setMyLocationEnabled(false);
        poiItems = new ArrayList<>();
        // The adapter receives the same list object that the search listeners clear and refill;
        // the cast holds because poiItems is created as an ArrayList on the line above.
        addressAdapter = new AddressAdapter(this, (ArrayList<PoiItem>) poiItems);
        recyclerview.setAdapter(addressAdapter);
        gson = new Gson();
        // Bounces the centre pin up 80 px and back over 800 ms; started on each user-driven camera
        // move.
        locationAnimator = ObjectAnimator.ofFloat(ivCenterLocation, "translationY", 0f, -80f, 0f);
        locationAnimator.setDuration(800);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registered with CJApplication; onRightClick later passes the same instance to
        // removeActivity.
        CJApplication.getInstance().addActivity(this);
    }


    @Override
    protected void initEvents() {
        super.initEvents();
        //地图监听的一系列操作
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Acts only after a first fix and when the move counts as the user's; a
                // programmatic move with userMoved false is skipped once.
                if (lastLocation != null && cameraPosition != null && userMoved) {
                    ivLocation.setImageResource(R.drawable.map_location);
                    zoomLevel = cameraPosition.zoom;
                    if (locationMarker != null) {
                        locationMarker.setVisible(false);
                    }
                    // Reverse geocode and POI search start together on the new centre; both
                    // replies clear poiItems, so the list shows whichever arrives last, and the
                    // POI reply prepends whatever selectedPoi holds at that moment.
                    reverseGeocode(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    startAnimation();
                    // The POI search keeps the city of the last fix even when the map has been
                    // dragged elsewhere.
                    searchPoi(true, "", lastLocation.getCity(), new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
                }
                // Re-arms the handler: after a skipped programmatic move, the next finished move
                // is handled as user-driven.
                if (!userMoved) {
                    userMoved = true;
                }
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });
        //用户触碰地图后视为已移动
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                userMoved = true;
            }
        });
        //搜索周围数据的监听
        poiSearchListener = new PoiSearchListener();
        //搜索地址的监听
        geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // Only result code 1000 is used; other codes and null results leave the list
                // unchanged.
                if (rCode == 1000) {
                    if (regeocodeResult != null) {
                        // selectedPoi becomes the address of the new centre, placed first ahead of
                        // the nearby POIs carried in the reply.
                        selectedPoi = SelectListener.fromRegeocode(regeocodeResult);
                        if (poiItems != null) {
                            poiItems.clear();
                        }
                        poiItems.addAll(regeocodeResult.getRegeocodeAddress().getPois());
                        if (selectedPoi != null) {
                            poiItems.add(0, selectedPoi);
                        }
                        addressAdapter.setItems(poiItems);
                        recyclerview.smoothScrollToPosition(0);
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        };
        //定位监听
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    try {
                        // Stopped on every non-null callback, success or not, so a failed fix is
                        // not retried until startLocating runs again, for example through the
                        // location button.
                        stopLocation();
                        // Error code 0 stores the fix and recenters; any other code shows a hint
                        // through showLocationError.
                        if (aMapLocation.getErrorCode() == 0) {
                            lastLocation = aMapLocation;
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                            searchAroundLocation();
                        } else {
                            //显示错误信息，ErrCode是错误码，errInfo是错误信息
                            showLocationError(aMapLocation.getErrorCode());
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        //itemClick
        addressAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Moves the camera to item pos without a new search, since userMoved is cleared
                // first, and shows the location marker there; an index no longer in the list
                // throws and is only printed.
                try {
                    userMoved = false;
                    ivLocation.setImageResource(R.drawable.map_location);
                    moveCamera(poiItems.get(pos).getLatLonPoint().getLatitude(), poiItems.get(pos).getLatLonPoint().getLongitude());
                    updateLocationMarker(poiItems.get(pos).getLatLonPoint().getLatitude(), poiItems.get(pos).getLatLonPoint().getLongitude());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs last, after every listener above is assigned, because locating immediately uses
        // locationListener and its callback uses the others.
        checkPermissions();
    }

    /**
     * Reapplies the options on each call and starts continuous locating; the listener stops it
     * again on its first callback.
     */
    public void startLocating() {
        initLocationClient();
        locationClient.setLocationOption(buildLocationOption());
        locationClient.startLocation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound before mapview is used; the map view then receives each activity
        // lifecycle call it needs, here and in the other overrides.
        ButterKnife.bind(this);
        //创建地图
        mapview.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops locating before the client is destroyed below.
        stopLocation();
        //销毁地图
        if (mapview != null) {
            mapview.onDestroy();
        }
        if (poiSearch != null) {
            poiSearch = null;
        }
        if (gson != null) {
            gson = null;
        }
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //requestCode即所声明的权限获取码，在requestPermissions时传入
        if (requestCode == 321) {
            // Below API 23 nothing happens here, since checkPermissions never requests in that
            // case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only the fine-location result at index 1 decides: with fewer than two results or
                // a denial, a centred toast asks for the permission; otherwise locating starts.
                if (grantResults.length < 2 || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    //如果用户取消，则提示出错
                    Toast toast = Toast.makeText(AMapActivity.this, "请开启权限", Toast.LENGTH_LONG);
                    //设置toast显示的位置
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    //将Toast显示出来
                    toast.show();
                } else {
                    startLocating();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新绘制加载地图
        mapview.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图当前的状态
        mapview.onSaveInstanceState(outState);
    }

    @OnClick({R.id.iv_center_location, R.id.iv_location})
    public void onViewClicked(View view) {
        // iv_center_location has no action. iv_location turns red, hides the location marker and
        // either starts locating when no fix exists yet or recenters on the last fix; the icon
        // returns to the normal drawable after the next user move or list click.
        switch (view.getId()) {
            case R.id.iv_center_location:
                break;
            case R.id.iv_location:
                ivLocation.setImageResource(R.drawable.map_location_red);
                if (locationMarker != null) {
                    locationMarker.setVisible(false);
                }
                if (lastLocation == null) {
                    startLocating();
                } else {
                    searchAroundLocation();
                }
                break;
        }
    }

    private void updateLocationMarker(double latitude, double longitude) {
        // Created once and afterwards only moved; it is hidden by the location button and by user
        // moves, and shown again here.
        if (locationMarker == null) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(latitude, longitude));
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.normal_location)));
            markerOption.draggable(true);
            locationMarker = aMap.addMarker(markerOption);
        }
        locationMarker.setPosition(new LatLng(latitude, longitude));
        if (!locationMarker.isVisible()) {
            locationMarker.setVisible(true);
        }
        aMap.invalidate();
    }

    /*** 更新中心点* */
    private void updateCenterMarker(double latitude, double longitude) {
        // Created on the first recenter and afterwards only moved; it marks the device fix and is
        // never hidden.
        if (centerMarker == null) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(latitude, longitude));
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.dax_point)));
            markerOption.draggable(true);
            centerMarker = aMap.addMarker(markerOption);
        }
        centerMarker.setPosition(new LatLng(latitude, longitude));
        aMap.invalidate();
    }

    /*** 相机移动* */
    private void moveCamera(double latitude, double longitude) {
        if (aMap != null) {
            // Uses zoomLevel so recentering keeps the last user zoom; it starts at 14.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoomLevel));
        }
    }

    /*** 根据搜索条件开启服务* */
    protected void searchPoi(boolean clearAndAdd, String keyWord, String cityCode, LatLonPoint searchCenter) {
        // The query object is replaced on every call, which makes PoiSearchListener ignore replies
        // to earlier calls.
        poiQuery = new PoiSearch.Query(keyWord, "", cityCode);
        poiQuery.setPageSize(30);
        // Example: after a reply with pageCount 3, a next-page call from page 3 makes pageNum 4
        // and returns before searching; a clearAndAdd call always restarts at page 0. pageNum
        // stays incremented even when the call returns.
        if (clearAndAdd) {
            pageNum = 0;
        } else {
            pageNum++;
        }
        if (pageNum > pageCount) {
            return;
        }// 下一页不能大于最大页数
        poiQuery.setPageNum(pageNum);
        try {
            poiSearch = new PoiSearch(this, poiQuery);
            // The shared listener's flag is overwritten on each call, so it holds the newest
            // search's value, and only that search's reply passes the query check.
            poiSearchListener.setFirstPage(clearAndAdd);
            poiSearch.setOnPoiSearchListener(poiSearchListener);
            if (searchCenter != null) {
                // Limits the search to a 10000 m radius around searchCenter, sorted by distance;
                // with a null centre only the query's city bounds it.
                poiSearch.setBound(new PoiSearch.SearchBound(searchCenter, 10000, true));
            }
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /*** POI搜索监听* */
    class PoiSearchListener implements PoiSearch.OnPoiSearchListener {

        /**
         * True when the newest search started a fresh list: its reply replaces poiItems, with
         * selectedPoi first; false appends the page.
         */
        private boolean clearAndAdd;

        public void setFirstPage(boolean clearAndAdd) {
            this.clearAndAdd = clearAndAdd;
        }

        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode) {
            if (rCode == 1000) {
                if (poiResult != null && poiResult.getQuery() != null) {
                    // pageCount is updated from any reply with code 1000, even one that the query
                    // check below then drops.
                    pageCount = poiResult.getPageCount();
                    // poiQuery is replaced on every searchPoi call. A reply is applied only while
                    // poiResult.getQuery() still equals the newest query, so replies to earlier searches
                    // are dropped.
                    if (poiResult.getQuery().equals(poiQuery)) {
                        if (clearAndAdd && poiItems != null) {
                            poiItems.clear();
                            if (selectedPoi != null) {
                                poiItems.add(0, selectedPoi);
                            }
                        }
                        poiItems.addAll(poiResult.getPois());
                        if (addressAdapter != null) {
                            addressAdapter.setItems(poiItems);
                            recyclerview.smoothScrollToPosition(0);
                        }
                    }
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Does nothing when the list is empty or no adapter exists.
        if (poiItems != null && poiItems.size() > 0) {
            if (addressAdapter != null) {
                // Clamps the adapter selection into the list: with 31 items, -1 becomes 0 and 35
                // becomes 30.
                int pos = addressAdapter.getSelectedPosition();
                if (pos < 0) {
                    pos = 0;
                } else if (pos >= poiItems.size()) {
                    pos = poiItems.size() - 1;
                }
                PoiItem item = poiItems.get(pos);
                // 封装数据
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads the chosen PoiItem from the result extras under the key
                // poiItem.
                bundle.putParcelable("poiItem", item);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                CJApplication.getInstance().removeActivity(this);
            }
        }
    }


    /*** 定位异常处理* */
    private void showLocationError(int errorCode) {
        // Codes 4, 7, 12, 18 and 19 get a specific hint; any other code shows the generic message
        // with the code appended.
        String msg = "定位错误码：" + errorCode;
        switch (errorCode) {
            case 4:
                msg = "请检查设备网络是否通畅，检查通过接口设置的网络访问超时时间，建议采用默认的30秒。";
                break;
            case 7:
                msg = "请仔细检查key绑定的sha1值与apk签名sha1值是否对应。";
                break;
            case 12:
                msg = "请在设备的设置中开启app的定位权限。";
                break;
            case 18:
                msg = "建议手机关闭飞行模式，并打开WIFI开关";
                break;
            case 19:
                msg = "建议手机插上sim卡，打开WIFI开关";
                break;
        }
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 搜索地址
     */
    private void reverseGeocode(double latitude, double longitude) {
        try {
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            // Asks for the address within a 3000 m radius of the point, passing the coordinate
            // type string as the third argument.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint
                    (latitude, longitude), 3000, "autonavi");
            geocoderSearch.getFromLocationAsyn(query);
            // The reply goes to geocodeListener, which replaces poiItems and selectedPoi.
            geocoderSearch.setOnGeocodeSearchListener(geocodeListener);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Lets the user pick a place on a Baidu map and hands the chosen PoiInfo back to the calling
 * screen. Once fine-location permission is held, the device location centres the map through
 * initMap. When the map loads or the user pans it, reverseRequest asks the GeoCoder for the
 * address and nearby points, and updateUI lists them with the centre's own address first. Typing
 * sends suggestion queries scoped to the located city, and their results replace the list. mCenter
 * and mStatusChangeByItemClick are shared between these paths, so a map move caused by tapping a
 * row does not start another lookup.
 */
package com.gallarix.dynamicmodule.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gallarix.dynamicmodule.adapter.WorkAttendanceMapAdapter;
import com.gallarix.dynamicmodule.databinding.ActivityWorkAttendanceMapBinding;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.activity.BaseViewBindingActivity;
import com.gallarix.zhujubase.utils.map.BdLocationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as both the map status listener and the geocoder listener, so panning and
 * reverse-geocode results come back to the methods below.
 */
public class MapActivity extends BaseViewBindingActivity<ActivityWorkAttendanceMapBinding>
        implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener{

    /**
     * Holds the rows currently shown. The row the user tapped is marked with setPano(true), which
     * the next button reads back.
     */
    private WorkAttendanceMapAdapter mAdapter;
    private BaiduMap mBaiduMap;
    /**
     * Last centre the activity knows of. Each finished map move is compared against it to decide
     * whether a new reverse geocode is needed.
     */
    private LatLng mCenter;
    /**
     * Bound to the main looper so geocoder results can be posted onto the UI thread. Pending posts
     * are cleared in onDestroy.
     */
    private Handler mHandler;
    /**
     * Search radius passed with every reverse-geocode request.
     */
    private static final int sDefaultRGCRadius = 500;
    /**
     * Request code that identifies the location-permission prompt in onRequestPermissionsResult.
     */
    private final int MY_PERMISSIONS_REQUEST_LOCATION = 9999;
    /**
     * Created lazily by the first reverseRequest, reused after that, and destroyed in onDestroy.
     */
    private GeoCoder mGeoCoder = null;

    @Override
    public ActivityWorkAttendanceMapBinding generateViewBinding() {
        return ActivityWorkAttendanceMapBinding.inflate(getLayoutInflater());
    }

    /**
     * Built in an instance initializer, so it already exists when onCreate attaches it to
     * mSuggestionSearch.
     */
    OnGetSuggestionResultListener listener;
    {
        listener = new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                updateSearch(suggestionResult);
            }
        };
    }

    /**
     * 更新搜索结果
     * @param suggestionResult
     */
    private void updateSearch(SuggestionResult suggestionResult) {
        // Copies each suggestion's address, point and key (used as the name) into a PoiInfo, so
        // the same adapter can show both suggestion rows and geocode rows. A null or empty result
        // leaves the current list untouched. Suggestions may lack a point, which the row click
        // handler reports with a toast.
        final List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
        if(allSuggestions != null && !allSuggestions.isEmpty()){
            List<PoiInfo> poiInfoList = new ArrayList<>();
            for(SuggestionResult.SuggestionInfo suggestionInfo : allSuggestions){
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.address = suggestionInfo.getAddress();
                poiInfo.location = suggestionInfo.getPt();
                poiInfo.name = suggestionInfo.getKey();
                poiInfoList.add(poiInfo);
            }
            // Replaces the whole list, so any earlier selection mark is dropped.
            mAdapter.setList(poiInfoList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mSuggestionSearch is initialised with the object, so it is available this early.
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);


        viewBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the row marked by a tap. If no row is marked, the button does nothing
                // and the screen stays open.
                for(PoiInfo poiInfo : mAdapter.getData()){
                    if(poiInfo.isPano()){
                        Intent intent = new Intent();
                        intent.putExtra("extra_data", poiInfo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });


        viewBinding.recyclerContent.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new WorkAttendanceMapAdapter();

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Set before recentring, so onMapStatusChangeFinish skips the reverse geocode that
                // would otherwise replace the list the user just tapped in.
                mStatusChangeByItemClick = true;
                // Clears every mark first, so at most one row ends up selected.
                for(PoiInfo poiInfo : mAdapter.getData()){
                    poiInfo.setPano(false);
                }
                mAdapter.getData().get(position).setPano(true);
                PoiInfo item = mAdapter.getItem(position);
                // A row without a point cannot move the map. The flag is reset so the user's next
                // pan still triggers a lookup.
                if(item.getLocation() == null){
                    showToast("当前位置未识别到经纬度");
                    mStatusChangeByItemClick = false;
                    return;
                }
                mAdapter.notifyDataSetChanged();
                initMap(item.getLocation().latitude, item.getLocation().longitude);
            }
        });

        viewBinding.recyclerContent.setAdapter(mAdapter);

        mHandler = new Handler(getMainLooper());

        viewBinding.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = viewBinding.editContent.getText().toString();
                // An empty box sends no query and keeps the current list. Every other edit,
                // including each keystroke, sends one request.
                if(content.length() != 0){
                    searchData(content);
                }
            }
        });

        // Only warns. Setup continues whether or not a provider is on.
        if(!checkGPSIsOpen(this)){
            showToast("请打开GPS定位服务");
        }

        // initPermission either prompts for fine location or, if it is already granted, starts
        // locating. The following check shows a toast when either fine or coarse permission is
        // missing.
        initPermission();
        isLocationPermissionEnabled(this);
    }

    private boolean isLocationPermissionEnabled(Context context) {
        // Both fine and coarse location must be granted for this to return true.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            showToast("请打开定位权限");
            return false;
        }

        return true; // Location permission is granted
    }

    /**
     * Returns true when either the GPS provider or the network provider is enabled.
     */
    public static boolean checkGPSIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //gps定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //网络定位
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    private void initPermission(){
        // Only fine location is checked and requested here.
        if (ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // No rationale is shown; nothing is requested here.

            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
        } else {
            // Permission has already been granted

            if(!checkGPSIsOpen(this)){
                ToastUtil.showMessage("请打开GPS定位服务");
            }
            // The fix supplies the city that scopes suggestion searches and the point that centres
            // the map. A null location leaves city empty and the map unmoved.
            BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
                @Override
                public void myLocation(BDLocation bdLocation) {
                    if(bdLocation != null){
                        city = bdLocation.getCity();
                        initMap(bdLocation.getLatitude(), bdLocation.getLongitude());
                    }
                }
            });
        }
    }

    /**
     * Created when the activity object is constructed, so onCreate can attach the listener.
     * Destroyed in onDestroy.
     */
    private SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();
    /**
     * Stays empty until the first location fix, and that empty value is what suggestion requests
     * carry until then.
     */
    private String city = "";
    /**
     * The request is asynchronous; results reach updateSearch through the listener.
     */
    private void searchData(String content) {
        SuggestionSearchOption option = new SuggestionSearchOption();
        option.city(city);
        option.keyword(content);
        mSuggestionSearch.requestSuggestion(option);
    }

    /**
     * 初始化地图
     */
    private void initMap(double latitude, double longitude) {
        //地图初始化
        if(viewBinding.mapView == null){
            return;
        }

        // Every call fetches the map again, re-registers both listeners and zooms to a fixed level
        // of 16.
        mBaiduMap = viewBinding.mapView.getMap();
        if(mBaiduMap == null){
            return;
        }
        // mCenter is stored before the move. A status-change callback that finishes on this same
        // target then finds them equal and sends no lookup.
        mCenter = new LatLng(latitude, longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(mCenter, 16f);
        mBaiduMap.setMapStatus(u);
        mBaiduMap.setOnMapStatusChangeListener(this);
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Reads mCenter when the callback fires, so it geocodes the latest centre rather
                // than the one captured at registration.
                reverseRequest(mCenter);
            }
        });
    }
    /**
     * 请求反地理编码
     * @param center
     */
    private void reverseRequest(LatLng center) {
        // A null centre sends nothing. Results arrive in onGetReverseGeoCodeResult on this
        // activity.
        if(center == null){
            return;
        }
        //构造反地理码请求实例
        ReverseGeoCodeOption option = new ReverseGeoCodeOption()
                .location(center)
                .newVersion(1)
                .radius(sDefaultRGCRadius);

        //调用geoCoder.reverseGeoCode()方法发出反地理编码检索请求
        if (mGeoCoder == null) {
            mGeoCoder = GeoCoder.newInstance();
        }
        mGeoCoder.setOnGetGeoCodeResultListener(this);
        mGeoCoder.reverseGeoCode(option);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the Baidu MapView, which the map view expects. The
        // same pattern is repeated in onPause and onDestroy.
        if(viewBinding.mapView != null){
            viewBinding.mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(viewBinding.mapView != null){
            viewBinding.mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued updateUI posts so none run after the views are torn down.
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        if(mGeoCoder != null){
            mGeoCoder.destroy();
        }

        if(viewBinding.mapView != null){
            viewBinding.mapView.onDestroy();
        }

        if(mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
    }

    /**
     * True from a row tap until the next finished map move.
     */
    private boolean mStatusChangeByItemClick = false;
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        LatLng target = mapStatus.target;
        // Tap case: the map settles, mCenter takes the target, no request is sent, and the flag is
        // cleared. Drag case: the target differs from mCenter, so it becomes the new centre and is
        // reverse-geocoded.
        if(mStatusChangeByItemClick){
            if(!isLatLngEqual(mCenter, target)){
                mCenter = target;
            }
            mStatusChangeByItemClick = false;
        }else{
            if(!isLatLngEqual(mCenter, target)){
                mCenter = target;
                reverseRequest(target);
            }
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if(result == null){
            return;
        }
        // Posted to the main handler because updateUI changes the adapter.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateUI(result);
            }
        });
    }

    private void updateUI(ReverseGeoCodeResult result){
        // Prepends the centre itself, named by its semantic description, ahead of the nearby POIs.
        // For example, 10 POIs become 11 rows with the centre first. A null POI list becomes a new
        // list, so the centre row still appears.
        List<PoiInfo> poiList = result.getPoiList();
        PoiInfo info = new PoiInfo(); //地址位置
        info.address = result.getAddress();
        info.location = result.getLocation();
        info.name = result.getSematicDescription();
        if(poiList == null){
            poiList = new ArrayList<>(2);
        }
        poiList.add(0, info);
        mAdapter.setList(poiList);
    }

    public static boolean isLatLngEqual(LatLng latLng1, LatLng latLng2) {
        // Uses exact double comparison, so even a tiny drift counts as a move. Both arguments are
        // dereferenced.
        return latLng1.latitude == latLng2.latitude && latLng1.longitude == latLng2.longitude;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            }

        }
    }

    @Override
    public boolean hideTitleBar() {
        // The layout carries its own back button (imgBack), so the base title bar is hidden.
        return true;
    }
}

/*
 * Shows the vehicle's position and the phone's position on a map screen. At start, initMap sets a
 * fixed camera and starts a Baidu LocationClient that reports phone fixes every 2000 ms. 500 ms
 * later it asks the presenter for the vehicle location. That reply runs through updateCarLocation
 * and a reverse geocode, and showAddress draws the car marker from the result. Phone fixes arrive
 * in MyLocationListener, which stores them in mLatitude/mLongitude and draws the phone marker. The
 * buttons zoom, refresh either marker, or open the e-fence screen after a service check. The
 * title's refresh button goes through PinActivity before a positioning command is sent.
 */
package com.quarero.jmc.core.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sollemex.api.maps.CameraUpdate;
import com.sollemex.api.maps.CameraUpdateFactory;
import com.sollemex.api.maps.MapView;
import com.sollemex.api.maps.RMap;
import com.sollemex.api.maps.model.BitmapDescriptorFactory;
import com.sollemex.api.maps.model.CameraPosition;
import com.sollemex.api.maps.model.Marker;
import com.sollemex.api.maps.model.MarkerOptions;
import com.sollemex.api.maps.utils.CoordinateConverter;
import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.app.EventBusTag;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerLocationComponent;
import com.quarero.jmc.core.contract.LocationContract;
import com.quarero.jmc.core.model.api.ModelServiceContext;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.AddressResponse;
import com.quarero.jmc.core.model.entity.response.CarLocation;
import com.quarero.jmc.core.model.entity.response.CarLocationResponse;
import com.quarero.jmc.core.model.entity.response.EFenceResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.module.LocationModule;
import com.quarero.jmc.core.presenter.LocationPresenter;
import com.quarero.jmc.core.util.TimaDateUtil;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CarLocationActivity extends WEActivity<LocationPresenter> implements LocationContract.View {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.iv_location_efence)
    LinearLayout ivLocationEfence;
    @BindView(R.id.iv_location_phone)
    LinearLayout ivLocationPhone;
    @BindView(R.id.iv_location_car)
    LinearLayout ivLocationCar;
    @BindView(R.id.iv_location_zoom)
    LinearLayout ivLocationZoom;
    @BindView(R.id.iv_location_zooma)
    LinearLayout ivLocationZooma;
    @BindView(R.id.tv_car_condition_date)
    TextView tvCarConditionDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_location_address)
    LinearLayout llLocationAddress;

    /**
     * Map controller taken from mapView in initMap. Every marker and camera call goes through it,
     * so those calls can only work after initMap has run.
     */
    private RMap mRMap;

    /**
     * Created with its options and started in initMap, started again by getPhoneLocation, and
     * stopped in onDestroy.
     */
    private LocationClient mLocationClient = null;
    private BDLocationListener myListener = new MyLocationListener();
    /**
     * Latest vehicle location. It first comes from the launching intent's CarLocation extra and is
     * then replaced by each presenter reply, or set to null when a reply has none. showAddress
     * writes the resolved address back into it.
     */
    private CarLocation carLocation;
    /**
     * Current markers. Each is removed before its replacement is added, so the map keeps at most
     * one phone marker and one car marker.
     */
    private Marker mMarkerPhone, mMarkerCar;
    private String vin;
    /**
     * When true, the next phone marker also moves the camera there. It starts true so the first
     * fix centres the map, is cleared after one move, and is set again by the phone button.
     */
    private boolean showPhoneIcon = true;
    /**
     * Last good phone fix in bd09ll coordinates. A latitude of 0 means no fix yet, and
     * addPhoneMarker then starts locating instead of drawing.
     */
    private double mLatitude = 0, mLongitude = 0;


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerLocationComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .locationModule(new LocationModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_car_location, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The saved state goes to the map view before initMap reads its map, so the view's
        // lifecycle has begun when the map is set up.
        mapView.onCreate(savedInstanceState);
        // Vehicle id stored under the "vin" key. Every presenter request on this screen is made
        // for it.
        vin = TimaSpUtils.getInstance(this).getString("vin");
        myTimaTitleView.setOnRightRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a VEHICLE_POSITION / OPEN item with code vsec0002 and hands it to
                // PinActivity. The entered PIN comes back in onActivityResult under request code
                // 1008.
                CarRemoteServiceItem item = new CarRemoteServiceItem("车辆定位", "vsec0002", "VEHICLE_POSITION", "OPEN");
                Intent intent = new Intent(CarLocationActivity.this, PinActivity.class);
                intent.putExtra("item", item);
                startActivityForResult(intent, 1008);
            }
        });
        initMap();
    }

    /**
     * iv_location_zooma zooms in and iv_location_zoom zooms out. The car button requests a fresh
     * vehicle location, and the phone button redraws the phone marker.
     */
    @OnClick({R.id.iv_location_efence, R.id.iv_location_phone, R.id.iv_location_car, R.id.iv_location_zoom, R.id.iv_location_zooma})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_location_zooma:
                mRMap.animateCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.iv_location_car:
                getVehicleSnapshotData();
                break;
            case R.id.iv_location_zoom:
                mRMap.animateCamera(CameraUpdateFactory.zoomOut());
                break;
            case R.id.iv_location_phone:
                // Setting the flag makes the redraw recentre on the phone. With no fix yet, the
                // call only starts the location client, and the flag stays set so the first later
                // fix recentres the map.
                showPhoneIcon = true;
                addPhoneMarker(mLatitude, mLongitude);
                break;
            case R.id.iv_location_efence:
                // E-fence availability comes from a static model flag. When the flag is set, the
                // presenter checks the account for service code vsec0001 and answers in
                // serviceAccountingSuccess.
                if (!ModelServiceContext.EFENCE) {
                    showMessage("该车型不支持电子围栏服务");
                } else {
                    mPresenter.serviceAccountingCheck(vin, new CarRemoteServiceItem("vsec0001"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * This and the three callbacks below pass each activity lifecycle step on to mapView, so the
     * map resumes, pauses, frees memory and saves state together with the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A command is sent only for a successful result to request 1008. The returned item must
        // carry both op and opType and the pin must be non-empty; otherwise nothing happens.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1008:
                    CarRemoteServiceItem item = (CarRemoteServiceItem) data.getSerializableExtra("data");
                    String pin = data.getStringExtra("pin");
                    if (item != null && !TextUtils.isEmpty(item.getOp()) && !TextUtils.isEmpty(item.getOpType()) && !TextUtils.isEmpty(pin)) {
                        mPresenter.requestControl(pin, vin, item.getOpType(), item.getOp());
                    }
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void getVehicleSnapshotData() {
        // The presenter's answer arrives in getVehicleLocation.
        mPresenter.getVehicleLocation(vin);
    }

    @Override
    public void getVehicleLocation(CarLocationResponse response) {
        // A null response is ignored. A response without a location shows a message and leaves
        // carLocation null; otherwise the screen is refreshed from it.
        if (response != null) {
            carLocation = response.getLocation();
            if (carLocation == null) {
                showMessage("无车辆位置信息");
            } else {
                updateCarLocation();
            }
        }
    }

    @Override
    public void getLocationFanceByPage(EFenceResponse response) {
    }

    /**
     * Fills the date and address rows, then requests a reverse geocode for the coordinates. That
     * answer lands in showAddress, where the car marker is drawn. Under a MOCK login the current
     * time is shown instead of the location's own time.
     */
    private void updateCarLocation() {
        if (!(UserContext.loginType.equals(UserContext.LoginType.MOCK))) {
            // A time of 0 is shown as "--" rather than formatted.
            if (carLocation.getTime() == 0) {
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, "--"));
            } else {
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(carLocation.getTime(), "MM-dd HH:mm")));
            }
        } else {
            tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(System.currentTimeMillis(), "MM-dd HH:mm")));
        }

        if (TextUtils.isEmpty(carLocation.getAddress())) {
            tvAddress.setText(R.string.str_tima_unknown_center);
        } else {
            tvAddress.setText(carLocation.getAddress());
        }
        // A latitude of 0 counts as no position, so neither a geocode nor a car marker follows.
        if (carLocation.getLatitude() == 0) {
            showMessage("无车辆位置信息");
        } else {
            geoToAddress(carLocation.getLatitude(), carLocation.getLongitude());
        }
    }

    /**
     * Draws the phone marker at the given point after converting it from Baidu coordinates to the
     * map's system. Whether it draws depends on the stored fix in mLatitude; before any fix it
     * only starts the location client.
     */
    private void addPhoneMarker(double plat, double plng) {
        if (mLatitude == 0) {
            getPhoneLocation();
        } else {
            if (mMarkerPhone != null) {
                mMarkerPhone.remove();
            }
            CoordinateConverter converter = new CoordinateConverter();
            converter.coord(new com.sollemex.api.maps.model.LatLng(plat, plng));
            converter.from(CoordinateConverter.CoordType.BAIDU);
            com.sollemex.api.maps.model.LatLng latlng = converter.convert();
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latlng);
            markerOption.draggable(false);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_common_tableview_cell_dot_green)));
            markerOption.setFlat(true);
            // Anchoring at 0.5, 0.5 centres the dot icon on the point.
            markerOption.anchor(0.5f, 0.5f);
            mMarkerPhone = mRMap.addMarker(markerOption);
            if (showPhoneIcon) {
                // Zooms to level 12 over 500 ms only while showPhoneIcon is set. Because the flag
                // is then cleared, fixes arriving every 2000 ms do not keep pulling the view back
                // to the phone.
                mRMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 12), 500, null);
                showPhoneIcon = false;
            }
        }
    }

    /**
     * Draws the car marker and always recentres on it at zoom 12. The guard checks the carLocation
     * field, while the point comes from pLocation; showAddress passes that same object.
     * Coordinates are treated as GPS and converted before drawing.
     */
    private void addCarMarker(CarLocation pLocation) {
        if (carLocation != null && carLocation.getLatitude() != 0) {
            if (mMarkerCar != null) {
                mMarkerCar.remove();
            }
            CoordinateConverter converter = new CoordinateConverter();
            converter.coord(new com.sollemex.api.maps.model.LatLng(pLocation.getLatitude(), pLocation.getLongitude()));
            converter.from(CoordinateConverter.CoordType.GPS);
            com.sollemex.api.maps.model.LatLng latlng = converter.convert();
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latlng);
            markerOption.draggable(false);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.car_location_icon)));
            markerOption.setFlat(true);
            markerOption.anchor(0.5f, 0.5f);
            mMarkerCar = mRMap.addMarker(markerOption);
            mRMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 12), 500, null);
        }
    }

    public void getPhoneLocation() {
        // Fixes from a started client are delivered to myListener.
        if (mLocationClient != null) {
            mLocationClient.start();
        }
    }

    /**
     * 初始化地图并请求数据
     */
    private void initMap() {
        // Optional location passed by the launching screen. It is overwritten once
        // getVehicleLocation answers.
        carLocation = (CarLocation) getIntent().getSerializableExtra("CarLocation");
        mRMap = mapView.getMap();
        // Built-in zoom controls, the compass, tilt and rotation are all turned off. Zooming is
        // done only through the screen's own buttons.
        mRMap.getUiSettings().setZoomControlsEnabled(false);
        mRMap.getUiSettings().setCompassEnabled(false);
        mRMap.getUiSettings().setTiltGesturesEnabled(false);
        mRMap.getUiSettings().setRotateGesturesEnabled(false);
        // Starting view at a fixed point, zoom 8, with no tilt or bearing. It stays until a marker
        // moves the camera.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new com.sollemex.api.maps.model.LatLng(39.97729, 116.337), 8, 0, 0));
        mRMap.moveCamera(mCameraUpdate);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true); // 打开gps
        option.setScanSpan(2000); // 设置发起定位请求的间隔时间为2000ms
        // Fixes come in bd09ll, which is why addPhoneMarker converts from the BAIDU type.
        option.setCoorType("bd09ll");
        mLocationClient = new LocationClient(getApplicationContext(), option);
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();

        // The vehicle request is posted 500 ms later on this thread's Handler, after the map and
        // the location client are set up.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                getVehicleSnapshotData();

            }
        }, 500);

    }


    private void geoToAddress(final double plat, final double plng) {
        mPresenter.geoToAddress(plat, plng);
    }


    /**
     * Reply to geoToAddress. If a geocoded location came back, an empty address falls back to the
     * unknown text, and a real address is also posted on EventBus as CHANGE_ADDRESS. In both cases
     * the address is stored in carLocation and the car marker is drawn. If no location came back,
     * the address is cleared and no marker is drawn.
     */
    @Override
    public void showAddress(AddressResponse addressResponse) {
        if (addressResponse.getReverseGeocodedLocation() != null) {
            String mAddress = addressResponse.getReverseGeocodedLocation().getAddress();
            if (TextUtils.isEmpty(mAddress)) {
                mAddress = getString(R.string.str_tima_unknown_center);
            } else {
                EventBusTag tag = new EventBusTag("CHANGE_ADDRESS", mAddress);
                EventBus.getDefault().post(tag);
            }
            tvAddress.setText(mAddress);
            carLocation.setAddress(mAddress);
            showMessage("获取车辆位置信息成功");
            addCarMarker(carLocation);
        } else {
            showMessage("获取地址信息失败");
            tvAddress.setText(R.string.str_tima_unknown_center);
            carLocation.setAddress("");
        }
    }

    /**
     * Opens EFenceActivity only when a returned sid equals the item's code, which is vsec0001 from
     * the e-fence button. A null or empty list shows the service_accounting text, and a list with
     * no match does nothing.
     */
    @Override
    public void serviceAccountingSuccess(ServiceAccountingResponse response, CarRemoteServiceItem carRemoteServiceItem) {
        List<ServiceAccountingResponse.ServiceAccounting> sids = response.getSids();
        if (sids == null || sids.size() == 0) {
            UiUtils.makeText(getString(R.string.service_accounting));
        } else {
            for (ServiceAccountingResponse.ServiceAccounting sid : sids) {
                if (sid.getSid().equals(carRemoteServiceItem.getCode())) {
                    startActivity(new Intent(this, EFenceActivity.class));
                    return;
                }
            }
        }
    }

    /**
     * Stops the location client and clears the map before the map view is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 退出时销毁定位
        mLocationClient.stop();
        mRMap.clear();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }


    private void showMyMessage(String message) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }

        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }

        }).create();

        dialog.show();
    }

    /**
     * 实现定位回调
     */
    public class MyLocationListener implements BDLocationListener {

        /**
         * Runs for each fix from the location client. A latitude or longitude below 0.0001 counts
         * as a failed fix and shows a toast; this also rejects any negative coordinate. A good fix
         * is stored and then the phone marker is redrawn.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                Log.e(TAG, "BDLocationListener: lat:" + location.getLatitude() + location.getCoorType());
                if (location.getLatitude() < 0.0001 || location.getLongitude() < 0.0001) {
                    UiUtils.makeText("手机定位失败,请检查网络和定位设置");
                } else {
                    mLatitude = location.getLatitude();
                    mLongitude = location.getLongitude();
                    addPhoneMarker(mLatitude, mLongitude);
                }

            }

        }
    }
}

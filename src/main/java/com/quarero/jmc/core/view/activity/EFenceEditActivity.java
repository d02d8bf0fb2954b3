/*
 * Lets the user create or edit a circular electronic fence on a map for the vehicle whose VIN is
 * kept in shared preferences. The fence centre follows the map camera: each camera change redraws
 * one marker and one circle there, while the seek bar sets the radius and its label. In update
 * mode the intent supplies an existing fence to prefill. Otherwise the vehicle location is
 * requested through the presenter, and the map moves there when getVehicleLocation receives it.
 * Confirming converts the radius and sends a create or update call to the presenter, and
 * killMyself posts an EventBus tag before finishing.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollemex.api.maps.CameraUpdate;
import com.sollemex.api.maps.CameraUpdateFactory;
import com.sollemex.api.maps.MapView;
import com.sollemex.api.maps.RMap;
import com.sollemex.api.maps.model.BitmapDescriptorFactory;
import com.sollemex.api.maps.model.CameraPosition;
import com.sollemex.api.maps.model.Circle;
import com.sollemex.api.maps.model.CircleOptions;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.model.Marker;
import com.sollemex.api.maps.model.MarkerOptions;
import com.sollemex.api.maps.utils.CoordinateConverter;
import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.app.EventBusTag;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerEFenceComponent;
import com.quarero.jmc.core.contract.EFenceContract;
import com.quarero.jmc.core.model.entity.ElectronicFence;
import com.quarero.jmc.core.model.entity.Geo;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.CarLocation;
import com.quarero.jmc.core.model.entity.response.CarLocationResponse;
import com.quarero.jmc.core.model.entity.response.EFenceResponse;
import com.quarero.jmc.core.module.EFenceModule;
import com.quarero.jmc.core.presenter.EFencePresenter;
import com.quarero.jmc.core.util.TelephoneUtils;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;

import de.greenrobot.event.EventBus;

public class EFenceEditActivity extends WEActivity<EFencePresenter> implements EFenceContract.View, TextWatcher,
        SeekBar.OnSeekBarChangeListener {
    /**
     * Upper bound of the seek bar and so of radius; radius is what the circle is drawn with, and
     * it is divided by 1000 when sent.
     */
    private static final int RADIUS_MAX = 50000;
    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_location_car)
    LinearLayout ivLocationCar;
    @BindView(R.id.iv_location_zooma)
    LinearLayout ivLocationZooma;
    @BindView(R.id.iv_location_zoom)
    LinearLayout ivLocationZoom;
    @BindView(R.id.mRadiusBar)
    SeekBar mRadiusBar;
    @BindView(R.id.et_fance_name)
    EditText etFanceName;
    @BindView(R.id.tv_radius_value)
    TextView tvRadiusValue;
    private String vin;

    private RMap mRMap;
    private Circle mCircle;
    private Marker mMarker;

    /**
     * Fence centre; overwritten by camera changes, by the converted vehicle location and by the
     * edited fence's first geo point, and read when the fence is sent.
     */
    private LatLng mCentre;
    private String mName;
    private boolean isUpdate = false;

    /**
     * Current radius from the seek bar; every redraw of the circle reads it, so it must be updated
     * before addFenceMarker is called.
     */
    private float radius = 1000;
    /**
     * Radius in the presenter's scale, computed in commitElectronicFenceData just before each
     * send; zero until then.
     */
    private float radiu = 0;
    private Geo mGeo;
    private ElectronicFence electronicFence;
    /**
     * Cursor end and text snapshot taken before each edit, so an edit containing emoji can be
     * undone in onTextChanged.
     */
    private int cursorPos;
    private String inputAfterText;
    /**
     * True while the watcher rewrites the text itself, so the nested callbacks skip filtering;
     * cleared by the next onTextChanged.
     */
    private boolean resetText;
    private CarLocation carLocation;


    @OnClick({R.id.iv_location_car, R.id.iv_location_zooma, R.id.iv_location_zoom})
    public void onViewClicked(View view) {
        // The car button requests the vehicle location again; the other two zoom the map one step
        // in or out with animation.
        switch (view.getId()) {
            case R.id.iv_location_car:
                loadLastVehicleLocation();
                break;
            case R.id.iv_location_zooma:
                mRMap.animateCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.iv_location_zoom:
                mRMap.animateCamera(CameraUpdateFactory.zoomOut());
                break;
            default:
                break;
        }
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_efence_edit, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The MapView gets onCreate here, before initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        vin = TimaSpUtils.getInstance(this).getString("vin");
        mRadiusBar.setOnSeekBarChangeListener(this);
        etFanceName.addTextChangedListener(this);
        myTimaTitleView.setRightText(R.string.str_tima_confirm);
        myTimaTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitElectronicFenceData();
            }
        });
        // initMap must run before initData, because initData moves the camera and draws the fence
        // through mRMap.
        initMap();
        initData();
    }

    @Override
    public void getVehicleLocation(CarLocationResponse carLocationResponse) {
        // A null response is ignored; a response without a location shows a toast and leaves the
        // map as it is.
        if (carLocationResponse != null) {
            carLocation = carLocationResponse.getLocation();
            if (carLocation == null) {
                UiUtils.makeText("无车辆位置信息");
            } else {
                updateCarLocation();
            }
        }
    }

    @Override
    public void getLocationFanceByPage(EFenceResponse eFenceResponse) {

    }

    @Override
    public void updateFanceStatus(BaseResponse response, CheckBox checkBox, int position, int type) {

    }

    private void updateCarLocation() {
        if (carLocation == null) {
            UiUtils.makeText("获取车辆位置信息失败");
            return;
        }
        // Latitude 0 is treated as no fix, so the map is not moved.
        if (carLocation.getLatitude() == 0) {
            UiUtils.makeText("无车辆位置信息");
        } else {
            // Converts the GPS coordinates into the map's coordinate system, then animates there
            // over 500 ms at zoom 9 and redraws the fence.
            CoordinateConverter converter = new CoordinateConverter();
            converter.coord(new LatLng(carLocation.getLatitude(), carLocation.getLongitude()));
            converter.from(CoordinateConverter.CoordType.GPS);
            mCentre = converter.convert();
            mRMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mCentre, 9f), 500, null);
            addFenceMarker(mCentre);
        }
    }

    private void initMap() {
        // Empty placeholder until a location arrives from the presenter.
        carLocation = new CarLocation();
        mRMap = mapView.getMap();
        mRMap.getUiSettings().setZoomControlsEnabled(false);
        mRMap.getUiSettings().setCompassEnabled(false);
        mRMap.getUiSettings().setTiltGesturesEnabled(false);
        mRMap.getUiSettings().setRotateGesturesEnabled(false);
        // Fixed default centre at zoom 9, used until a fence or vehicle location replaces it.
        mCentre = new LatLng(39.977290, 116.337000);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(mCentre, 9f, 0, 0));
        mRMap.moveCamera(mCameraUpdate);
        // Each camera change moves the fence centre to the camera target and redraws, so panning
        // the map is how the user places the fence.
        mRMap.setOnCameraChangeListener(new RMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                mCentre = new LatLng(position.target.latitude, position.target.longitude);
                addFenceMarker(mCentre);
                Log.e(TAG, "Camera Center:" + position.target.latitude + "--" + position.target.longitude);
            }
        });
    }

    private void initData() {
        // setProgress notifies onProgressChanged with fromUser false, which copies the progress
        // into radius without touching the label or the circle.
        mRadiusBar.setMax(RADIUS_MAX);
        radius = 1000;
        mRadiusBar.setProgress((int) radius);
        Intent intent = getIntent();
        // Edit mode only when the intent's TAG extra equals UPDATE, ignoring case; the fence extra
        // and at least one geo point must then be present, since get(0) is read.
        if (intent != null && "UPDATE".equalsIgnoreCase(intent.getStringExtra("TAG"))) {
            electronicFence = (ElectronicFence) intent.getSerializableExtra("ElectronicFence");
            mName = electronicFence.getTitle();
            isUpdate = true;
            mGeo = electronicFence.getGeos().get(0);
            if (mName != null) {
                // Stored radius times 1000 gives the seek bar scale: 1.5 becomes 1500 and the
                // label "1.5"; 0.25 becomes 250 and the label "0.250".
                radius = electronicFence.getRadius() * 1000;
                etFanceName.setText(mName);
                mRadiusBar.setProgress((int) radius);
                // Values of 100 or below are raised to 100 and labelled 0.1.
                if (radius <= 100) {
                    radius = 100;
                    tvRadiusValue.setText("" + 0.1);
                } else if (100 < radius && radius < 1000) {
                    int s = (int) (radius % 1000);
                    tvRadiusValue.setText("0" + "." + s);
                } else {
                    tvRadiusValue.setText(radius / 1000 + "");
                }
                // Applied again after the raise so the bar matches the adjusted radius.
                mRadiusBar.setProgress((int) radius);
            }
            // Reads mGeo, which is assigned from the first geo point above.
            mCentre = new LatLng(mGeo.getLatitude(), mGeo.getLongitude());
            mRMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mCentre, 9f));
            addFenceMarker(mCentre);
            Log.e(TAG, "init drawCircle: radius=" + radius + "-latitude-" + mGeo.toString());
        } else {
            tvRadiusValue.setText("1.0");
            isUpdate = false;
            // In create mode the vehicle location is requested 500 ms later through a handler on
            // this thread; the reply comes back through getVehicleLocation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadLastVehicleLocation();
                }
            }, 500);
        }
    }

    private void addFenceMarker(LatLng latLng) {
        // Latitude 0 is treated as no position: nothing is removed or drawn.
        if (latLng.latitude == 0) {
            return;
        }
        // The previous marker and circle are removed first, so at most one of each is on the map.
        if (mMarker != null) {
            mMarker.remove();
        }
        if (mCircle != null) {
            mCircle.remove();
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(
                        getResources(),
                        R.mipmap.car_location_icon)));
        markerOption.setFlat(true);
        // A centred anchor puts the middle of the icon on the fence centre.
        markerOption.anchor(0.5f, 0.5f);
        mMarker = mRMap.addMarker(markerOption);
        // The circle uses the current radius field, so callers must set radius first.
        mCircle = mRMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(radius)
                .fillColor(getResources().getColor(R.color.fence_fill))
                .strokeColor(getResources().getColor(R.color.color_temperature_bg))
                .strokeWidth(3));
    }

    /**
     * Builds the geo point from mCentre and sends it with radiu, which commitElectronicFenceData
     * must have computed first.
     */
    private void updateEFanceItem() {
        Geo geo = new Geo();
        geo.setLatitude(mCentre.latitude);
        geo.setLongitude(mCentre.longitude);
        Log.e(TAG, mCentre.latitude + "newEFanceItem:" + mName + radiu + "--" + radius);
        // An update keeps the existing id, in/out setting and status; a new fence is sent with
        // "NULL" and "CLOSE" for those two fields.
        if (isUpdate) {
            mPresenter.updateEFanceItem(electronicFence.getId(), "CIRCLE", mName,
                    electronicFence.getInOut(), radiu, electronicFence.getStatus(), vin, geo);
        } else {
            mPresenter.newEFanceItem("CIRCLE", mName, "NULL", radiu,
                    "CLOSE", vin, geo);
        }
    }

    /**
     * Hides the keyboard, checks the name, then converts radius into radiu: 80 gives 0.1, 250
     * gives "0.250" parsed as 0.25, 1500 gives 1.5 and 50000 gives 50.0.
     */
    private void commitElectronicFenceData() {
        TelephoneUtils.showKeyboard(EFenceEditActivity.this, false);
        mName = etFanceName.getText().toString();
        // An empty name only shows a toast; nothing is sent.
        if (TextUtils.isEmpty(mName)) {
            Toast.makeText(this, getString(R.string.efence_name_not_null), Toast.LENGTH_SHORT).show();
        } else {
            if (radius <= 100) {
                radiu = (float) 0.1;
            } else if (100 < radius && radius < 1000) {
                int s = (int) (radius % 1000);
                radiu = Float.parseFloat("0" + "." + s);
            } else {
                radiu = Float.parseFloat(radius / 1000 + "");
            }
            updateEFanceItem();
        }
    }

    /**
     * 获取汽车位置信息
     */
    private void loadLastVehicleLocation() {
        mPresenter.getVehicleLocation(vin);
    }

    /**
     * seekBar 移动
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Setting the same progress again does not notify the listener, so this call does not
        // recurse.
        mRadiusBar.setProgress(progress);
        // radius follows every progress change, programmatic ones included; the label and circle
        // change only for user drags.
        this.radius = progress;
        if (fromUser) {
            // Label rules match commitElectronicFenceData: 60 shows 0.1, 420 shows 0.420 and 2300
            // shows 2.3.
            if (progress <= 100) {
                tvRadiusValue.setText(0.1 + "");
            } else if (100 < progress && progress < 1000) {
                int s = (int) (progress % 1000);
                tvRadiusValue.setText("0" + "." + s);
            } else {
                tvRadiusValue.setText(progress / 1000.0F + "");
            }
            if (seekBar == mRadiusBar) {
                addFenceMarker(mCentre);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public boolean containsEmoji(String source) {
        // Returns true as soon as any char falls outside the ranges isEmojiCharacter accepts;
        // empty input returns false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    private boolean isEmojiCharacter(char codePoint) {
        // A Java char never exceeds 0xFFFF, so the last range never matches, and every character
        // above 0xFFFF, stored as a surrogate pair in 0xD800 to 0xDFFF, makes this return false.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then
        // injects, which fills mPresenter before it is used.
        DaggerEFenceComponent
                .builder()
                .appComponent(appComponent)
                .eFenceModule(new EFenceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The snapshot is skipped while resetText is set, so the restore does not overwrite the
        // saved text.
        if (!resetText) {
            cursorPos = etFanceName.getSelectionEnd();
            // 这里用s.toString()而不直接用s是因为如果用s，
            // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
            // inputAfterText也就改变了，那么表情过滤就失败了
            inputAfterText = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!resetText) {
            // Only pure insertions of two or more chars are checked; the inserted span is read
            // starting at the cursor saved in beforeTextChanged.
            if (before == 0 && count >= 2) {//表情符号的字符长度最小为2
                CharSequence input = s.subSequence(cursorPos, cursorPos + count);
                if (containsEmoji(input.toString())) {
                    // Set before setText so the watcher calls fired by the restore skip filtering;
                    // the nested onTextChanged clears it again.
                    resetText = true;
                    Toast.makeText(this, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                    //是表情符号就将文本还原为输入表情符号之前的内容
                    etFanceName.setText(inputAfterText);
                    CharSequence text = etFanceName.getText();
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        // Puts the cursor at the end of the restored text.
                        Selection.setSelection(spanText, text.length());
                    }
                }
            }
        } else {
            resetText = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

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
        // Posts an EFENCE tag on the default EventBus before finishing, so subscribers learn that
        // this screen has closed.
        EventBusTag eventBusTag = new EventBusTag("EFENCE", "");
        EventBus.getDefault().post(eventBusTag);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView receives each lifecycle event after the activity's super call.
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
    public void onDestroy() {
        super.onDestroy();
        // Clears the markers and circles from the map before the MapView is destroyed.
        mRMap.clear();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

}

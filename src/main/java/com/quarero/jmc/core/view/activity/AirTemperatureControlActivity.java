/*
 * Displays the current air-conditioning temperature of the saved vehicle and opens the setting
 * screen. On start it reads the VIN from preferences and the service item from the intent, then
 * asks the presenter for a snapshot filtered by V063, which showVehicleStatus writes into the text
 * view. The set button forwards the item and the current text to TemperatureControlActivity. The
 * activity is subscribed to the default EventBus from onCreate to onDestroy, so a CHANGE_AIR event
 * posted during that time replaces the displayed value.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.app.EventBusTag;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerCarTemperatureControlComponent;
import com.quarero.jmc.core.constant.VehicleStatusCode;
import com.quarero.jmc.core.contract.CarTemperatureControlContract;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;
import com.quarero.jmc.core.module.CarTemperatureControlModule;
import com.quarero.jmc.core.presenter.CarTemperatureControlPresenter;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 远程空调: shows the air conditioning temperature from the vehicle snapshot and opens
 * TemperatureControlActivity to set a new one; a successful setting comes back as CHANGE_AIR.
 */
public class AirTemperatureControlActivity extends WEActivity<CarTemperatureControlPresenter> implements CarTemperatureControlContract.View, View.OnClickListener {

    private TextView tvAirTemperatureValue;

    private String vin = null;

    private CarRemoteServiceItem item = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing in onCreate rather than onResume keeps the subscription alive while another
        // screen is on top, so events posted from there still arrive; the unregister in onDestroy
        // is what lets EventBus release this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_air_temperature_control, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing "vin" key yields an empty string, not null, and that value is passed to the
        // presenter as is.
        vin = TimaSpUtils.getInstance(this).getString("vin");
        // item is null when the intent carries no such extra; this screen only hands it on to
        // TemperatureControlActivity.
        item = (CarRemoteServiceItem) getIntent().getSerializableExtra("item");
        tvAirTemperatureValue = (TextView) findViewById(R.id.tv_air_temperature_value);
        findViewById(R.id.btn_air_temperature_set).setOnClickListener(this);
        // Only V063 is requested, and showVehicleStatus picks that code out again from whatever
        // entries come back.
        mPresenter.getVehicleAllSnapshot(vin, VehicleStatusCode.V063);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerCarTemperatureControlComponent
                .builder()
                .appComponent(appComponent)
                .carTemperatureControlModule(new CarTemperatureControlModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_air_temperature_set) {
            Intent intent = new Intent(this, TemperatureControlActivity.class);
            intent.putExtra("item", item);
            // The value sent is whatever the text view shows now, which is still its initial text
            // if the snapshot has not arrived yet.
            intent.putExtra("TempertureValue", tvAirTemperatureValue.getText().toString());
            launchActivity(intent);
        }
    }

    /**
     * 温度设置成功后刷新显示
     */
    public void onEventMainThread(EventBusTag event) {
        // EventBus delivers each posted EventBusTag to this method on the main thread, so other
        // tags must be filtered out here; the message is shown as it arrives, without formatting.
        if (event.getTag().equals("CHANGE_AIR")) {
            tvAirTemperatureValue.setText(event.getMessage());
        }
    }

    @Override
    public void showVehicleStatus(VehicleStatusResponse response) {
        List<VehicleStatusResponse.VehicleStatus> result = response.getResult();
        if (result != null) {
            for (VehicleStatusResponse.VehicleStatus vehicleStatus : result) {
                // The match ignores case; if several entries carry V063 the last one wins, and
                // with none (or a null result) the text stays as it was.
                if (VehicleStatusCode.V063.equalsIgnoreCase(vehicleStatus.getStatusCode())) {
                    tvAirTemperatureValue.setText(vehicleStatus.getStatusVal());
                }
            }
        }
    }

    /**
     * This screen sends no command itself; TemperatureControlActivity does.
     */
    @Override
    public void showSucceed() {
    }

    @Override
    public void serviceAccountingSuccess(ServiceAccountingResponse data, CarRemoteServiceItem item) {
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
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

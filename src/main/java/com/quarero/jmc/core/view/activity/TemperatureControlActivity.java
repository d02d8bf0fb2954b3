/*
 * Lets the user pick a cabin temperature on a wheel and send it as a remote air-conditioning
 * command. initData reads the vin, the service item and the current temperature, positions the
 * wheel, and keeps op in step with the selection. A click stamps op into the item and asks the
 * presenter to check service accounting. If the item's code is among the returned services, the
 * presenter starts PIN entry, and the PIN result arriving in onActivityResult triggers the control
 * request. On success the state icon changes and a CHANGE_AIR event carries the chosen value.
 */
package com.quarero.jmc.core.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.app.EventBusTag;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerCarTemperatureControlComponent;
import com.quarero.jmc.core.contract.CarTemperatureControlContract;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;
import com.quarero.jmc.core.module.CarTemperatureControlModule;
import com.quarero.jmc.core.presenter.CarTemperatureControlPresenter;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.WheelView;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class TemperatureControlActivity extends WEActivity<CarTemperatureControlPresenter> implements CarTemperatureControlContract.View {

    @BindView(R.id.tv_temperature_value)
    WheelView tvTemperatureValue;
    @BindView(R.id.iv_btn_temperture_switch)
    ImageView ivBtnTempertureSwitch;
    @BindView(R.id.iv_temperature_state)
    ImageView ivTemperatureState;
    /**
     * Wheel entries, one per degree from 16 to 30; an entry's position in this array is its degree
     * minus 16.
     */
    private static final String[] PLANETS = new String[]
            {"16", "17", "18", "19", "20", "21", "22", "23",
                    "24", "25", "26", "27", "28", "29", "30"};
    /**
     * 当前车辆Vin码
     */
    private String vin = null;
    /**
     * 远程控制服务
     */
    private CarRemoteServiceItem item = null;
    /**
     * 空调  设置  温度
     */
    private String op = "T0";

    /**
     * Copies the current op into the service item, with a fixed type and code, so the item sent to
     * serviceAccountingCheck carries the chosen temperature.
     */
    @OnClick({R.id.iv_btn_temperture_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_temperture_switch:
                item.setOpType("AC_TEMPERATURE");  //空调 tag
                item.setOp(op);       //温度
                item.setCode("vctl0012");   //编号
                mPresenter.serviceAccountingCheck(vin, item);
                break;
            default:
                break;
        }
    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_car_temperature_control_value, null, false);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        vin = TimaSpUtils.getInstance(this).getString("vin");
        item = (CarRemoteServiceItem) getIntent().getSerializableExtra("item");      //服务
        String s = getIntent().getStringExtra("TempertureValue");     //车内温度
        // A reading of "--" falls back to 16, the lowest wheel entry.
        if (s.equals("--")) {
            s = "16";
        }
        // Converts degrees to a wheel index, so "22" gives 6, and values below 16 are raised to
        // index 0. A non-numeric string makes Integer.valueOf throw NumberFormatException.
        int i = Integer.valueOf(s) - 16;
        if (i < 0) {
            i = 0;
        }
        tvTemperatureValue.setOffset(1);
        tvTemperatureValue.setItems(Arrays.asList(PLANETS));
        tvTemperatureValue.setSeletion(i);
        // Sets op for the starting position without waiting for a wheel event; op is twice the
        // index, so index 6 gives T12.
        op = "T" + (i * 2);
        tvTemperatureValue.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Indices 1 to 15 map to T0 through T28, with the number after T equal to twice
                // the index minus 2, so 7 gives T12. Any other index leaves op unchanged.
                switch (selectedIndex) {
                    case 1:
                        op = "T0";
                        break;
                    case 2:
                        op = "T2";
                        break;
                    case 3:
                        op = "T4";
                        break;
                    case 4:
                        op = "T6";
                        break;
                    case 5:
                        op = "T8";
                        break;
                    case 6:
                        op = "T10";
                        break;
                    case 7:
                        op = "T12";
                        break;
                    case 8:
                        op = "T14";
                        break;
                    case 9:
                        op = "T16";
                        break;
                    case 10:
                        op = "T18";
                        break;
                    case 11:
                        op = "T20";
                        break;
                    case 12:
                        op = "T22";
                        break;
                    case 13:
                        op = "T24";
                        break;
                    case 14:
                        op = "T26";
                        break;
                    case 15:
                        op = "T28";
                        break;
                }
                Log.e(TAG, "selectedIndex: " + selectedIndex + ", item: " + item);
            }
        });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the screen's component from the app-wide component and a module holding this
        // view, then injects fields such as mPresenter.
        DaggerCarTemperatureControlComponent
                .builder()
                .appComponent(appComponent)
                .carTemperatureControlModule(new CarTemperatureControlModule(this))
                .build()
                .inject(this);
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
        // Uses request code 1000, the code onActivityResult checks before reading the PIN result.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 展示车辆状态
     *
     * @param response
     */
    @Override
    public void showVehicleStatus(VehicleStatusResponse response) {
    }

    /**
     * 成功 提示动画
     */
    @Override
    public void showSucceed() {
        ivTemperatureState.setImageResource(R.mipmap.temperature_cool);
        // Posts the wheel's currently selected text, such as "22", under the CHANGE_AIR tag for
        // any subscriber on the default EventBus.
        EventBusTag eventBusTag = new EventBusTag("CHANGE_AIR", tvTemperatureValue.getSeletedItem());
        EventBus.getDefault().post(eventBusTag);
    }

    /**
     * 服务权限校验成功之后
     *
     * @param serviceAccountingResponse
     * @param carRemoteServiceItem
     */
    @Override
    public void serviceAccountingSuccess(ServiceAccountingResponse serviceAccountingResponse,
                                         CarRemoteServiceItem carRemoteServiceItem) {
        List<ServiceAccountingResponse.ServiceAccounting> list =
                serviceAccountingResponse.getSids(); // 服务列表
        // A null or empty service list shows the service_accounting message. Otherwise the first
        // entry whose sid equals the item's code starts PIN entry and ends the loop, and no match
        // does nothing.
        if (list != null && list.size() != 0) {
            for (ServiceAccountingResponse.ServiceAccounting serviceAccounting : list) {
                if (serviceAccounting.getSid().equals(carRemoteServiceItem.getCode())) {
                    // 匹配到指定服务  输入pin码
                    mPresenter.inputPinCode(this, carRemoteServiceItem);
                    break;
                }
            }
        } else {
            UiUtils.makeText(getString(R.string.service_accounting));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 1000 is handled. The returned item must carry both
        // op and opType and the PIN must be non-empty, otherwise nothing is sent.
        if (resultCode == Activity.RESULT_OK) {
            // 获取pin码成功
            if (requestCode == 1000) {
                // The control request uses op and opType from the returned item, not this
                // activity's op field, together with the stored vin.
                CarRemoteServiceItem uValues = (CarRemoteServiceItem) data.getSerializableExtra("data");
                String pin = data.getStringExtra("pin");
                if (uValues != null && !TextUtils.isEmpty(uValues.getOp()) && !TextUtils.isEmpty(uValues.getOpType())
                        && !TextUtils.isEmpty(pin)) {
                    // 多数控制 接口请求这个
                    mPresenter.requestControl(pin, vin, uValues.getOpType(), uValues.getOp());
                }
            }
        }
    }
}

/*
 * Runs remote window up and down commands for the vehicle in the stored vin. A press on the up or
 * down image fills the shared item with opType WINDOW, an op and a service code, then asks the
 * presenter to check the account. If the code is among the returned sids, the item goes to
 * mPresenter.inputPinCode. launchActivity starts intents under request code 1000, and a valid PIN
 * result for that code sends the command. dropWindow and upWindow toggle the left window state
 * image.
 */
package com.quarero.jmc.core.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerCarWindowControlComponent;
import com.quarero.jmc.core.contract.CarWindowControlContract;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.module.CarWindowControlModule;
import com.quarero.jmc.core.presenter.CarWindowControlPresenter;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;

import java.util.List;

public class CarWindowControlActivity extends WEActivity<CarWindowControlPresenter> implements CarWindowControlContract.View, View.OnClickListener {

    private static final String TAG = CarWindowControlActivity.class.getSimpleName();

    @BindView(R.id.iv_window_left_state)
    ImageView ivWindowLeftState;
    @BindView(R.id.iv_window_right_state)
    ImageView ivWindowRightState;
    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.ll_window_control_content)
    LinearLayout llWindowControlContent;

    private ImageView ivWindowUp; //车窗升起
    private ImageView ivWindowDrop; //车窗下降

    //车辆识别码
    private String vin = null;

    /**
     * Item from the launching intent's "item" extra. Both buttons change this one object, so each
     * press overwrites the op and code set by the one before.
     */
    private CarRemoteServiceItem item = null;

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_car_window_control, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        vin = TimaSpUtils.getInstance(this).getString("vin");
        item = (CarRemoteServiceItem) getIntent().getSerializableExtra("item");
        initView(1);

    }

    /**
     * Inflates the control panel into llWindowControlContent. Only mode 1 wires the up and down
     * images to this activity's onClick, and initData always passes 1.
     */
    private void initView(int mode){
        View view;
        if(mode == 1){
            view = LayoutInflater.from(this).inflate(R.layout.layout_car_window_control_2, null, false);
            ivWindowDrop =  (ImageView)view.findViewById(R.id.iv_window_drop);
            ivWindowUp = (ImageView) view.findViewById(R.id.iv_window_up);
            ivWindowDrop.setOnClickListener(this);
            ivWindowUp.setOnClickListener(this);
        }else {
            view = LayoutInflater.from(this).inflate(R.layout.layout_car_window_control_2, null, false);
        }
        llWindowControlContent.addView(view);

    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerCarWindowControlComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .carWindowControlModule(new CarWindowControlModule(this))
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
        // Request code 1000 is the one onActivityResult handles.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Down sends op OPEN with code vctl0009, and up sends CLOSE with code vctl0008. The
        // account check answers in serviceAccountingSuccess.
        switch (view.getId()) {
            case R.id.iv_window_drop:
                item.setOpType("WINDOW");
                item.setOp("OPEN");
                item.setCode("vctl0009");
                mPresenter.serviceAccountingCheck(vin,item);
                break;
            case R.id.iv_window_up:
                item.setOpType("WINDOW");
                item.setOp("CLOSE");
                item.setCode("vctl0008");
                mPresenter.serviceAccountingCheck(vin,item);
                break;
        }
    }

    @Override
    public void dropWindow() {
        // Down hides the left state image and up shows it again. The right state image is not
        // changed by either.
        ivWindowLeftState.setVisibility(View.INVISIBLE);
    }

    @Override
    public void upWindow() {
        ivWindowLeftState.setVisibility(View.VISIBLE);
    }

    @Override
    public void serviceAccountingSuccess(ServiceAccountingResponse response, final CarRemoteServiceItem carRemoteServiceItem) {
        // Goes on only when a returned sid matches the item's code. A null or empty list shows the
        // service_accounting text, and a list with no match does nothing.
        List<ServiceAccountingResponse.ServiceAccounting> sids = response.getSids();
        if(sids == null || sids.size() == 0){
            UiUtils.makeText(getString(R.string.service_accounting));
        }else {
            for(ServiceAccountingResponse.ServiceAccounting sid:sids){
                if(sid.getSid().equals(carRemoteServiceItem.getCode())){
                    mPresenter.inputPinCode(this,carRemoteServiceItem);
                    return;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A command is sent only for a successful result to request 1000. The returned item must
        // carry op and opType and the pin must be non-empty.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    CarRemoteServiceItem item = (CarRemoteServiceItem) data.getSerializableExtra("data");
                    String pin = data.getStringExtra("pin");
                    if(item!=null&&!TextUtils.isEmpty(item.getOp())&&!TextUtils.isEmpty(item.getOpType())&&!TextUtils.isEmpty(pin)){
                        mPresenter.requestControl(pin,vin,item.getOpType(),item.getOp());
                    }
                    break;
            }
        }
    }
}

/*
 * PIN change screen that reads the old PIN, the new PIN and a verification code. The get-code
 * click asks the presenter for a code with only two fixed strings and no phone field, while the
 * submit click checks all three inputs in order and then sends them to resetPIN with the value
 * stored under "vin" in TimaSpUtils. It reuses ResetPwdPresenter and ResetPwdContract.View, built
 * by DaggerResetPinComponent with a ResetPwdModule, so the presenter drives the same loading,
 * message, countdown and close callbacks as the password reset screen.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerResetPinComponent;
import com.quarero.jmc.core.contract.ResetPwdContract;
import com.quarero.jmc.core.module.ResetPwdModule;
import com.quarero.jmc.core.presenter.ResetPwdPresenter;
import com.quarero.jmc.core.util.RegExUtils;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;

public class ResetPinActivity extends WEActivity<ResetPwdPresenter> implements ResetPwdContract.View {

    @BindView(R.id.et_old_pin)
    EditText etOldPin;
    @BindView(R.id.et_new_pin)
    EditText etNewPin;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.ttv_title)
    TimaTitleView ttvTitle;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;

    /**
     * Only these two ids reach the handler; the submit button here has its own btn_reset_pin id.
     */
    @OnClick({R.id.tv_get_verify_code, R.id.btn_reset_pin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verify_code:
                setTvGetVerifyCode();
                break;
            case R.id.btn_reset_pin:
                resetPin();
                break;
        }
    }

    private void setTvGetVerifyCode() {
        // No local check before the request; the same two constants are also passed to resetPIN
        // below.
        mPresenter.getVerifyCodeByPin("carOwner_app_updatePinCode", "defaultRule");
    }

    /**
     * Checks go old PIN, new PIN, code, each first for empty and then for format, and the first
     * failure stops the submit with its toast.
     */
    private void resetPin() {
        String newPin = etNewPin.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();
        String oldPin = etOldPin.getText().toString();
        if (TextUtils.isEmpty(oldPin)) {
            UiUtils.makeText("请输入旧PIN码");
        } else if (!RegExUtils.matchPinCode(oldPin)) {
            UiUtils.makeText("旧PIN码为6位纯数字");
        } else if (TextUtils.isEmpty(newPin)) {
            UiUtils.makeText("请输入新PIN码");
        } else if (!RegExUtils.matchPinCode(newPin)) {
            UiUtils.makeText("新PIN码为6位纯数字");
        } else if (TextUtils.isEmpty(verifyCode)) {
            UiUtils.makeText("请输入验证码");
        } else if (!RegExUtils.matchVerifyCode(verifyCode)) {
            UiUtils.makeText("验证码为6位纯数字");
        } else {
            // The vin is read from storage at submit time, not cached, so it reflects the stored
            // value at the moment of the click.
            String vin = TimaSpUtils.getInstance(this).getString("vin");
            // Argument order is vin, new PIN, old PIN, code, then the two constants used for the
            // code request.
            mPresenter.resetPIN(vin, newPin, oldPin, verifyCode, "carOwner_app_updatePinCode", "defaultRule");
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The component has its own name, but its module is ResetPwdModule, which receives this
        // activity as the view.
        DaggerResetPinComponent
                .builder()
                .appComponent(appComponent)
                .resetPwdModule(new ResetPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_reset_pin, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onGetVerifyCodeTick(int leftSecond) {
        // Zero or less makes the label clickable again with its default text; a positive value
        // disables it and shows the seconds left.
        if (leftSecond <= 0) {
            tvGetVerifyCode.setClickable(true);
            tvGetVerifyCode.setText(getString(R.string.get_verify_code));
        } else {
            tvGetVerifyCode.setClickable(false);
            tvGetVerifyCode.setText(leftSecond + "秒后再次获取");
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
    public void showMessage(String s) {
        UiUtils.makeText(s);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        // Closes the screen without setting a result.
        finish();
    }
}

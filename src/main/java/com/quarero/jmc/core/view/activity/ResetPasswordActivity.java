/*
 * Password reset screen that takes a phone number, a verification code and a new password.
 * initData fills the phone field from the "mobile" intent extra, and each click reads the fields
 * again, checks them locally and only then calls ResetPwdPresenter's getVerifyCode or
 * resetPassword. The presenter reports back through ResetPwdContract.View: loading dialog,
 * messages through UiUtils, countdown ticks on the get-code label, and killMyself, which closes
 * the screen without setting a result.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerResetPwdComponent;
import com.quarero.jmc.core.contract.ResetPwdContract;
import com.quarero.jmc.core.module.ResetPwdModule;
import com.quarero.jmc.core.presenter.ResetPwdPresenter;
import com.quarero.jmc.core.util.RegExUtils;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.ClearEditText;
import com.quarero.jmc.core.widget.VisibalePwdEditText;

public class ResetPasswordActivity extends WEActivity<ResetPwdPresenter> implements ResetPwdContract.View {

    @BindView(R.id.et_username)
    ClearEditText etUsername;
    @BindView(R.id.et_new_password)
    VisibalePwdEditText etNewPassword;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    /**
     * In this layout the submit button has the btn_register id, so the reset click is routed by
     * that id.
     */
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Set from the intent in initData, then replaced with the field's text on each click.
     */
    private String mobile;

    @OnClick({R.id.tv_get_verify_code, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verify_code:
                setTvGetVerifyCode();
                break;
            case R.id.btn_register:
                resetPassword();
                break;
        }
    }

    /**
     * Despite its name this requests a verification code; it shows a toast and sends nothing when
     * the number is empty or fails matchPhoneNumber.
     */
    private void setTvGetVerifyCode() {
        mobile = etUsername.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            UiUtils.makeText("请输入手机号");
        } else if (!RegExUtils.matchPhoneNumber(mobile)) {
            UiUtils.makeText("手机号码格式不对");
        } else {
            // Uses the same two constants as resetPassword, so the code and the reset belong to
            // the same pair.
            mPresenter.getVerifyCode(mobile, "carOwner_app_findPassword", "COMMON_RULE");
        }
    }

    /**
     * Checks go phone, code, new password, and only the first failure is shown; the code is read
     * from the field each time it is checked and again when it is sent.
     */
    private void resetPassword() {
        mobile = etUsername.getText().toString();
        String pwd = etNewPassword.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            UiUtils.makeText("请输入手机号");
        } else if (!RegExUtils.matchPhoneNumber(mobile)) {
            UiUtils.makeText("手机号码格式不对");
        } else if (TextUtils.isEmpty(etVerifyCode.getText().toString())) {
            UiUtils.makeText("请输入验证码");
        } else if (!RegExUtils.matchVerifyCode(etVerifyCode.getText().toString())) {
            UiUtils.makeText("验证码为6位纯数字");
        } else if (TextUtils.isEmpty(pwd)) {
            UiUtils.makeText("请输入密码");
        } else if (!RegExUtils.matchPwd(pwd)) {
            UiUtils.makeText("密码为6-20位字母和数字构成");
        } else {
            // Argument order here is mobile, code, password, unlike doRegister in the registration
            // screen, which takes the password before the code.
            mPresenter.resetPassword(mobile, etVerifyCode.getText().toString(), pwd, "carOwner_app_findPassword", "COMMON_RULE");
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerResetPwdComponent.builder().appComponent(appComponent).resetPwdModule(new ResetPwdModule(this)).build().inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_reset_password, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pre-fills the number so a caller that already knows it spares the user from typing it
        // again.
        mobile = getIntent().getStringExtra("mobile");
        etUsername.setText(mobile);
    }

    @Override
    public void onGetVerifyCodeTick(int leftSecond) {
        // Same countdown rule as registration: zero or less restores the clickable default label,
        // any positive value disables it and shows the seconds left.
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
        // Messages from the presenter go through UiUtils.makeText, the same helper used for the
        // validation toasts.
        UiUtils.makeText(s);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        // Closes without setResult, so the caller gets no phone number back from this screen.
        finish();
    }
}

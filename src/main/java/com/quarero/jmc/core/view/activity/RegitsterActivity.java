/*
 * Registration screen where the user enters a phone number, a verification code and a password.
 * The two clickable views are checked locally and, only when their input passes, forwarded to the
 * injected RegisterPresenter in mPresenter, which Dagger fills in setupActivityComponent. The
 * presenter answers through the RegisterContract.View callbacks: loading dialog, messages, a
 * per-second countdown on the get-code label, and killMyself, which hands the typed phone number
 * back to the caller as the activity result.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerRegisterComponent;
import com.quarero.jmc.core.contract.RegisterContract;
import com.quarero.jmc.core.module.RegisterModule;
import com.quarero.jmc.core.presenter.RegisterPresenter;
import com.quarero.jmc.core.util.RegExUtils;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.ClearEditText;
import com.quarero.jmc.core.widget.VisibalePwdEditText;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Timer;

public class RegitsterActivity extends WEActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.et_username)
    ClearEditText etUsername;
    @BindView(R.id.et_password)
    VisibalePwdEditText etPassword;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.activity_regitster)
    AutoLinearLayout activityRegitster;

    /**
     * mobile, pwd and verifyCode are read again from the input fields on every click, so they
     * always hold the text of the latest attempt.
     */
    private String phoneNum, mobile, pwd, verifyCode;

    private Timer timer = null;
    private int recLen = 60;

    /**
     * Both ids share this handler; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.tv_get_verify_code, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verify_code:
                getVerifyCode();
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    /**
     * Requires a non-empty number that RegExUtils.matchPhoneNumber accepts; otherwise a toast is
     * shown and no request is made.
     */
    private void getVerifyCode() {
        mobile = etUsername.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            UiUtils.makeText("请输入手机号");
        } else if (!RegExUtils.matchPhoneNumber(mobile)) {
            UiUtils.makeText("手机号码格式不对");
        } else {
            // The same two string constants are passed to doRegister below, so the code request
            // and the registration use the same pair.
            mPresenter.getVerifyCodeIgnoreMobile(mobile, "carOwner_app_register", "COMMON_RULE");
        }
    }

    /**
     * Checks run in a fixed order (phone, code, password) and only the first failure is shown; for
     * example, a valid phone with an empty code and an empty password shows only the enter-code
     * prompt.
     */
    private void register() {
        mobile = etUsername.getText().toString();
        pwd = etPassword.getText().toString();
        verifyCode = etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            UiUtils.makeText("请输入手机号");
        } else if (!RegExUtils.matchPhoneNumber(mobile)) {
            UiUtils.makeText("手机号码格式不对");
        } else if (TextUtils.isEmpty(verifyCode)) {
            UiUtils.makeText("请输入验证码");
        } else if (!RegExUtils.matchVerifyCode(verifyCode)) {
            UiUtils.makeText("验证码为6位纯数字");
        } else if (TextUtils.isEmpty(pwd)) {
            UiUtils.makeText("请输入密码");
        } else if (!RegExUtils.matchPwd(pwd)) {
            UiUtils.makeText("密码为6-20位字母和数字构成");
        } else {
            // Argument order is mobile, password, code, then the two constants shared with
            // getVerifyCode and "POTENTIAL".
            mPresenter.doRegister(mobile, pwd, verifyCode, "carOwner_app_register", "COMMON_RULE", "POTENTIAL");
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // RegisterModule gets this activity as the view the presenter reports to; inject then sets
        // mPresenter, which the click handlers depend on.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build().inject(this);
    }

    @Override
    protected View initView() {
        // Null root with attachToRoot false returns the layout's root view unattached to any
        // parent.
        return LayoutInflater.from(this).inflate(R.layout.activity_regitster, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        phoneNum = etUsername.getText().toString();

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
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        // Reads the field again instead of the mobile variable, so the result holds whatever text
        // is in the field at this moment.
        Intent intent = new Intent();
        intent.putExtra("mobile", etUsername.getText().toString());
        // The caller receives RESULT_OK with the number under the "mobile" extra before the screen
        // closes.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onGetVerifyCodeTick(int leftSecond) {
        // Zero or less ends the countdown: the label becomes clickable again with its default
        // text; otherwise it is disabled and shows the seconds left, for example 45 gives
        // "45秒后再次获取".
        if (leftSecond <= 0) {
            tvGetVerifyCode.setClickable(true);
            tvGetVerifyCode.setText(getString(R.string.get_verify_code));
        } else {
            tvGetVerifyCode.setClickable(false);
            tvGetVerifyCode.setText(leftSecond + "秒后再次获取");
        }
    }
}

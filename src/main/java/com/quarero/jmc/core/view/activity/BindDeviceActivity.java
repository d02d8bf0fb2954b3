/*
 * Screen where a user confirms a device binding with an SMS code. It reads the phone number and
 * password from the launching intent, shows the number masked, and sends the number, password and
 * typed code to its presenter. The get-code link and the submit button call into the presenter,
 * and the agreement link opens the license screen. The presenter reaches back through the view
 * methods to show progress and messages, start screens, close this one and drive the resend
 * countdown. mPresenter is filled by the injection in setupActivityComponent, so click handling
 * relies on that having run first.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerBindDeviceComponent;
import com.quarero.jmc.core.contract.BindDeviceContract;
import com.quarero.jmc.core.module.BindDeviceModule;
import com.quarero.jmc.core.presenter.BindDevicePresenter;
import com.quarero.jmc.core.util.RegExUtils;
import com.quarero.jmc.core.view.common.WEActivity;

public class BindDeviceActivity extends WEActivity<BindDevicePresenter> implements BindDeviceContract.View {

  @BindView(R.id.et_verify_code)
  EditText etVerifyCode;
  @BindView(R.id.tv_get_verify_code)
  TextView tvGetVerifyCode;
  @BindView(R.id.btn_register)
  Button btnRegister;
  @BindView(R.id.tvNotice)
  TextView tvNotice;
  @BindView(R.id.tv_agreement)
  TextView tvAgreement;
  @BindView(R.id.cb_accept)
  CheckBox cbAccept;

  private String mobile;
  private String password;

  @OnClick({R.id.tv_get_verify_code, R.id.tv_agreement, R.id.btn_register})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_get_verify_code: {
        // The number sent comes from the intent, not from any field on this screen; the two string
        // constants are passed through unchanged.
        mPresenter.getVerifyCode(mobile, "carOwner_app_bindDevice", "COMMON_RULE");
        break;
      }
      case R.id.tv_agreement: {
        Intent intent = new Intent(this, LicenseActivity.class);
        startActivity(intent);
        break;
      }
      case R.id.btn_register: {
        bindDevice();
        break;
      }
      default:
        break;
    }
  }

  @Override
  protected void setupActivityComponent(AppComponent appComponent) {
    DaggerBindDeviceComponent.builder()
        .appComponent(appComponent)
        .bindDeviceModule(new BindDeviceModule(this))
        .build()
        .inject(this);
  }

  @Override
  protected View initView() {
    // Inflated without a parent, so the caller is left to attach the returned view.
    return LayoutInflater.from(this).inflate(R.layout.activity_bind_device, null, false);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    Intent intent = getIntent();
    // The masking below takes substrings of this value, so it must hold at least seven characters;
    // for example 12345678901 is shown as 123****8901.
    mobile = intent.getStringExtra("mobile");
    password = intent.getStringExtra("password");

    // Mask the middle four digits of the phone number
    tvNotice.setText(mobile.substring(0, 3) + "****" + mobile.substring(7) + ",为保证您的账户安全,请输入收到的短信验证码");
    // setFlags replaces the whole flag set with underline alone, so any flag set earlier on this
    // paint is cleared.
    tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
  }

  private void bindDevice() {
    // Checks run in order and the first failure shows a toast and stops. The request is sent only
    // when number, password, code and the agreement box all pass.
    String verifycode = etVerifyCode.getText().toString().trim();
    if (TextUtils.isEmpty(mobile)) {
      UiUtils.makeText("请输入手机号");
    } else if (!RegExUtils.matchPhoneNumber(mobile)) {
      UiUtils.makeText("手机号码格式不对");
    } else if (TextUtils.isEmpty(password)) {
      UiUtils.makeText("请输入密码");
    } else if (!RegExUtils.matchPwd(password)) {
      UiUtils.makeText("密码为6-20位字母和数字构成");
    } else if (TextUtils.isEmpty(verifycode)) {
      UiUtils.makeText("请输入验证码");
    } else if (!RegExUtils.matchVerifyCode(verifycode)) {
      UiUtils.makeText("验证码码为6位数字构成");
    } else if (!cbAccept.isChecked()) {
      UiUtils.makeText("请接受许可协议");
    } else {
      mPresenter.bindDevice(mobile, password, verifycode, "carOwner_app_bindDevice", "COMMON_RULE");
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
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void launchActivity(Intent intent) {
    startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public void onGetVerifyCodeTick(int currentCountDown) {
    // Zero or below ends the countdown and restores the link; for example 60 shows "60秒后再次获取" and
    // blocks clicks, while 0 re-enables it and restores the get-code text.
    if (currentCountDown <= 0) {
      tvGetVerifyCode.setClickable(true);
      tvGetVerifyCode.setText(getString(R.string.get_verify_code));
    } else {
      tvGetVerifyCode.setClickable(false);
      tvGetVerifyCode.setText(currentCountDown + "秒后再次获取");
    }
  }


}

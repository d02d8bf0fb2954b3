/*
 * Implements the change-password screen, driving a presenter that is injected through a Dagger
 * component built around this activity as the view. Tapping the verify-code label asks the
 * presenter to send a code. The presenter then calls onGetVerifyCodeTick with the seconds left,
 * which keeps the label disabled until the countdown ends. Tapping the submit button checks the
 * three fields locally and passes them to the presenter only if every check succeeds. The
 * presenter reports back through showLoading, hideLoading, showMessage and killMyself.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerUpdatePwdComponent;
import com.quarero.jmc.core.contract.ResetPwdContract;
import com.quarero.jmc.core.module.ResetPwdModule;
import com.quarero.jmc.core.presenter.ResetPwdPresenter;
import com.quarero.jmc.core.util.RegExUtils;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;
import com.quarero.jmc.core.widget.VisibalePwdEditText;

public class UpdatePwdActivity extends WEActivity<ResetPwdPresenter> implements ResetPwdContract.View {
    @BindView(R.id.et_old_pwd)
    VisibalePwdEditText etOldPwd;
    @BindView(R.id.et_new_password)
    VisibalePwdEditText etNewPassword;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ttv_title)
    TimaTitleView ttvTitle;

    @Override
    protected void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module gets this activity as its view, and inject assigns mPresenter, which both
        // click handlers use.
        DaggerUpdatePwdComponent.builder().appComponent(appComponent)
                .resetPwdModule(new ResetPwdModule(this))
                .build().inject(this);
    }

    @Override
    protected View initView() {
        // The null root with attachToRoot false returns the inflated layout unattached, so the
        // base class can attach it.
        return LayoutInflater.from(this).inflate(R.layout.activity_update_password, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * One handler serves both views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_register, R.id.tv_get_verify_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verify_code:
                setTvGetVerifyCode();
                break;
            case R.id.btn_register:
                resetPassword();
                break;
            default:
                break;
        }
    }

    private void setTvGetVerifyCode() {
        // These are the same two string keys that resetPassword passes to updatePassword.
        mPresenter.getVerifyCodeByPin("carOwner_app_updatePassword", "defaultRule");
    }

    /**
     * The checks run in this order: old password, then verify code, then new password. Each
     * failing check shows one toast and returns, so the user sees only the first problem and the
     * presenter is not called.
     */
    private void resetPassword() {
        String oldPwd = etOldPwd.getText().toString();
        String pwd = etNewPassword.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            UiUtils.makeText("请输入原始密码");
            return;
        } else {
            // The old password is checked with the same matchPwd rule as the new one.
            if (!RegExUtils.matchPwd(oldPwd)) {
                UiUtils.makeText("原始密码为6-20位字母和数字");
                return;
            }
        }
        if (TextUtils.isEmpty(verifyCode)) {
            UiUtils.makeText("请输入验证码");
            return;
        } else {
            if (!RegExUtils.matchVerifyCode(verifyCode)) {
                UiUtils.makeText("验证码为6位纯数字");
                return;
            }
        }
        if (TextUtils.isEmpty(pwd)) {
            UiUtils.makeText("请输入新密码");
            return;
        } else {
            if (!RegExUtils.matchPwd(pwd)) {
                UiUtils.makeText("新密码为6-20位字母和数字构成");
                return;
            }
        }
        // The presenter is called only after all three fields are non-empty and have passed their
        // pattern checks. The verify code comes first, ahead of the old and new passwords.
        mPresenter.updatePassword(verifyCode, oldPwd, pwd, "carOwner_app_updatePassword", "defaultRule");
    }

    @Override
    public void onGetVerifyCodeTick(int mVerifyCodeLeftCount) {
        // A count of zero or less ends the countdown: the label becomes clickable again and shows
        // the default text. For example, 59 leaves it disabled and shows 59 followed by the
        // suffix, and 0 restores it.
        if (mVerifyCodeLeftCount <= 0) {
            tvGetVerifyCode.setClickable(true);
            tvGetVerifyCode.setText(getString(R.string.get_verify_code));
        } else {
            tvGetVerifyCode.setClickable(false);
            tvGetVerifyCode.setText(mVerifyCodeLeftCount + "秒后再次获取");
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
    public void showMessage(@NonNull String message) {
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        // The presenter calls this to close the screen.
        finish();
    }
}

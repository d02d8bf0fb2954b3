/*
 * Collects a phone number and submits it with the stored VIN through the presenter's
 * updateLinkMan. The input is trimmed and checked for emptiness and then for phone-number format,
 * with a toast for each failure. The underlined notice text opens LinkNoticeActivity. The
 * presenter can show messages, start activities and close this screen through the View methods.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerLinkComponent;
import com.quarero.jmc.core.contract.LinkContract;
import com.quarero.jmc.core.module.LinkModule;
import com.quarero.jmc.core.presenter.LinkPresenter;
import com.quarero.jmc.core.util.RegExUtils;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEActivity;

public class LinkedActivity extends WEActivity<LinkPresenter> implements LinkContract.View {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerLinkComponent.builder().appComponent(appComponent).linkModule(new LinkModule(this)).build().inject(this);
    }
    
    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_link_man, null, false);
    }
    
    @Override
    protected void initData(Bundle savedInstanceState) {
        // setFlags replaces every paint flag, so anti-aliasing must be set afterwards or it would
        // be cleared.
        tvNotice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        tvNotice.getPaint().setAntiAlias(true);// 抗锯齿
    }
    
    @OnClick({R.id.btn_submit, R.id.tv_notice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_notice:
                // This case has no break, but it is the last one, so nothing falls through.
                startActivity(new Intent(this, LinkNoticeActivity.class));
        }
    }
    
    /**
     * Reads and trims the input, rejects an empty value before the format check, and only then
     * reads the VIN from shared preferences, so the VIN current at the moment of submitting is
     * sent.
     */
    private void submit() {
        String trim = etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegExUtils.matchPhoneNumber(trim)) {
            Toast.makeText(this, "手机号码格式不对", Toast.LENGTH_SHORT).show();
            return;
        }
        String vin = TimaSpUtils.getInstance(this).getString("vin");
        // The trimmed number is sent, not the raw text, so surrounding spaces never reach the
        // presenter.
        mPresenter.updateLinkMan(vin, trim);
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
}

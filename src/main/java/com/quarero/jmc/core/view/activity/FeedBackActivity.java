/*
 * Lets the user submit feedback text and a phone number. The Dagger component built in
 * setupActivityComponent supplies mPresenter. The submit button calls it with the stored vin, the
 * text and the phone. The presenter reports back through the FeedBackContract.View methods here,
 * and onSuccess shows a message and closes the screen.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerFeedBackComponent;
import com.quarero.jmc.core.contract.FeedBackContract;
import com.quarero.jmc.core.module.FeedBackModule;
import com.quarero.jmc.core.presenter.FeedBackPresenter;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEActivity;

/**
 * 意见反馈：反馈内容与联系电话，提交后关闭
 */
public class FeedBackActivity extends WEActivity<FeedBackPresenter> implements FeedBackContract.View {

    /**
     * Looked up by id in initData rather than bound, so both stay null until initData runs.
     */
    private EditText etContent;
    private EditText etPhone;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFeedBackComponent.builder()
                .appComponent(appComponent)
                .feedBackModule(new FeedBackModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_feed_back, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        etContent = (EditText) findViewById(R.id.et_feedback_content);
        etPhone = (EditText) findViewById(R.id.et_feedback_phone);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the check, so input made only of spaces counts as
                // empty: it shows str_feedback_empty and returns without calling the presenter.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showMessage(getString(R.string.str_feedback_empty));
                    return;
                }
                // The vin is read from TimaSpUtils under the key vin at each click, not once at
                // start. The phone is trimmed and sent even when empty, since only the content is
                // checked.
                String vin = TimaSpUtils.getInstance(FeedBackActivity.this).getString("vin");
                mPresenter.feedBack(vin, content, etPhone.getText().toString().trim());
            }
        });
    }

    @Override
    public void onSuccess() {
        showMessage(getString(R.string.str_feedback_success));
        killMyself();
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

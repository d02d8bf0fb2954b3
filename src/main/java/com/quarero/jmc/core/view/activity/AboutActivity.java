/*
 * Shows the installed version and lets the user check for a newer one; a tap calls the presenter's
 * checkVersion with the shown version, and the presenter replies through updateVersion. mPresenter
 * comes from the Dagger component built in setupActivityComponent. The remaining View methods map
 * presenter requests onto the base activity's loading dialog, a toast helper, startActivity and
 * finish.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerAboutComponent;
import com.quarero.jmc.core.contract.AboutContract;
import com.quarero.jmc.core.model.entity.response.UpdateResponse;
import com.quarero.jmc.core.module.AboutModule;
import com.quarero.jmc.core.presenter.AboutPresenter;
import com.quarero.jmc.core.util.TimaPackageUtil;
import com.quarero.jmc.core.view.common.WEActivity;

/**
 * 关于：当前版本，以及检查新版本，有新版本时进入升级页面
 */
public class AboutActivity extends WEActivity<AboutPresenter> implements AboutContract.View {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAboutComponent.builder()
                .appComponent(appComponent)
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        // With a null parent and attachToRoot false, the root view of the layout is returned
        // without being attached to anything.
        return LayoutInflater.from(this).inflate(R.layout.activity_about, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // version is final so the click listener can capture it; when the version can't be read it
        // is "", so the text shows "V " and "" is sent to checkVersion.
        final String version = TimaPackageUtil.getVersion(this);
        ((TextView) findViewById(R.id.tv_about_version)).setText("V " + version);
        findViewById(R.id.tv_about_check_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.checkVersion(version);
            }
        });
    }

    @Override
    public void updateVersion(UpdateResponse updateResponse) {
        if (updateResponse.isNeedUpdate()) {
            Intent intent = new Intent(this, UpdateActivity.class);
            // The whole response travels as an extra under the key "updateResponse", so
            // UpdateActivity must read the same key.
            intent.putExtra("updateResponse", updateResponse);
            launchActivity(intent);
        } else {
            showMessage(getString(R.string.str_latest_version));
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

package com.quarero.jmc.core.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.view.common.WEActivity;

/**
 * 紧急联系人说明: the notice that LinkedActivity links to, telling what the linked phone number is
 * for.
 */
public class LinkNoticeActivity extends WEActivity {

    /**
     * This screen only shows text, so it has no injected presenter.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView() {
        // With a null root and attachToRoot false, the layout's root layout attributes are not
        // applied.
        return LayoutInflater.from(this).inflate(R.layout.activity_link_notice, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}

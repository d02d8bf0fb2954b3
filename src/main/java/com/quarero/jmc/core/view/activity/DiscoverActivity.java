package com.quarero.jmc.core.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.view.common.WEActivity;

/**
 * 发现: the page the main screen's discover icon opens. It has nothing to load, so it shows its
 * title and that there is nothing to discover yet.
 */
public class DiscoverActivity extends WEActivity {

    /**
     * This screen only shows text, so it has no injected presenter.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView() {
        // With a null root, the layout's own root layout attributes are not applied during
        // inflation.
        return LayoutInflater.from(this).inflate(R.layout.activity_discover, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}

package com.quarero.arms.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quarero.arms.mvp.BasePresenter;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Base of every screen: injects the presenter, shows the view that initView builds, binds its
 * views and then lets the screen load its data.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected final String TAG = this.getClass().getSimpleName();

    @Inject
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so mPresenter is set before initView and initData run.
        ComponentInject();
        setContentView(initView());
        // ButterKnife looks views up in the content view, so binding must follow setContentView.
        ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter stays null if ComponentInject injected nothing.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * Builds the screen's component and injects its members.
     */
    protected abstract void ComponentInject();

    protected abstract View initView();

    protected abstract void initData(Bundle savedInstanceState);
}

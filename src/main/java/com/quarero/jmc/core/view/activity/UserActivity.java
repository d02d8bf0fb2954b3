/*
 * Shows the user list and forwards its two gestures to the presenter: a pull-down or the first
 * load calls requestUsers(true), and a tap on the footer text calls requestUsers(false). Dagger
 * injects the presenter in setupActivityComponent, and initData attaches the adapter the presenter
 * supplied through setAdapter. The presenter then drives the screen through the contract's
 * callbacks: showLoading and hideLoading toggle the pull-down spinner, and startLoadMore and
 * endLoadMore switch the footer text.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quarero.arms.base.DefaultAdapter;
import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerUserComponent;
import com.quarero.jmc.core.contract.UserContract;
import com.quarero.jmc.core.module.UserModule;
import com.quarero.jmc.core.presenter.UserPresenter;
import com.quarero.jmc.core.view.common.WEActivity;

/**
 * 用户列表：下拉刷新，点击底部加载更多
 */
public class UserActivity extends WEActivity<UserPresenter> implements UserContract.View {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView tvLoadMore;
    private DefaultAdapter mAdapter;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // UserModule gets this activity as the contract's view. initData calls mPresenter, so
        // injection must be done before it runs.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        // No parent is given, so nothing is attached here; the caller receives the root view.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_user, null, false);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_user);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_user);
        tvLoadMore = (TextView) view.findViewById(R.id.tv_load_more);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // If setAdapter was never called, this sets a null adapter and the list stays empty.
        recyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.requestUsers(true);
            }
        });
        tvLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestUsers(false);
            }
        });
        mPresenter.requestUsers(true);
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        // The presenter hands its adapter over while it is injected, before the views exist, so
        // initData puts it on the list.
        mAdapter = adapter;
    }

    @Override
    public void startLoadMore() {
        tvLoadMore.setText(R.string.str_loading_more);
    }

    @Override
    public void endLoadMore() {
        // Also stops the pull-down spinner, so this one callback can end either kind of request.
        swipeRefreshLayout.setRefreshing(false);
        tvLoadMore.setText(R.string.str_load_more);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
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

package com.quarero.arms.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarero.arms.mvp.BasePresenter;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Base of every fragment: injects the presenter when created, shows the view that initView builds
 * with its views bound, and loads its data once the activity is created.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    @Inject
    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected in onCreate, before onCreateView and onActivityCreated use mPresenter.
        ComponentInject();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = initView();
        // getView() is still null here, so the views are bound against the view just built.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data loads only once the host activity exists, after this fragment's view is created and
        // bound.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter stays null if ComponentInject injected nothing.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * Builds the fragment's component and injects its members.
     */
    protected abstract void ComponentInject();

    protected abstract View initView();

    protected abstract void initData();
}

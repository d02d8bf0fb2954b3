/*
 * Fills a DriverAnalysisRecentlyFragment's presenter for Dagger. It keeps the presenter Provider
 * given to the constructor or to create. injectMembers rejects a null fragment, then hands the
 * fragment and the provider to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.quarero.jmc.core.view.fragment;

import com.quarero.arms.base.BaseFragment_MembersInjector;
import com.quarero.jmc.core.presenter.DriverAnalysisRecentlyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverAnalysisRecentlyFragment_MembersInjector implements MembersInjector<DriverAnalysisRecentlyFragment> {
    private final Provider<DriverAnalysisRecentlyPresenter> mPresenterProvider;

    public DriverAnalysisRecentlyFragment_MembersInjector(Provider<DriverAnalysisRecentlyPresenter> mPresenterProvider) {
        // This null check runs only when Java assertions are enabled; otherwise a null provider is
        // stored as is.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DriverAnalysisRecentlyFragment> create(Provider<DriverAnalysisRecentlyPresenter> mPresenterProvider) {
        return new DriverAnalysisRecentlyFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DriverAnalysisRecentlyFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        }
    }
}

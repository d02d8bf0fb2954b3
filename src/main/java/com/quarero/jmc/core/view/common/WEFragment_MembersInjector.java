/*
 * Dagger MembersInjector for WEFragment: it keeps the presenter Provider and, in injectMembers,
 * passes the fragment and that provider to BaseFragment_MembersInjector.injectMPresenter, throwing
 * NullPointerException for a null fragment.
 */
package com.quarero.jmc.core.view.common;

import com.quarero.arms.base.BaseFragment_MembersInjector;
import com.quarero.arms.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WEFragment_MembersInjector<P extends BasePresenter>
        implements MembersInjector<WEFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public WEFragment_MembersInjector(Provider<P> mPresenterProvider) {
        // This non-null check runs only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends BasePresenter> MembersInjector<WEFragment<P>> create(
            Provider<P> mPresenterProvider) {
        return new WEFragment_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(WEFragment<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}

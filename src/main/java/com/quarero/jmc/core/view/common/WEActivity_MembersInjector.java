/*
 * Dagger MembersInjector for WEActivity: it keeps the presenter Provider and, in injectMembers,
 * passes the activity and that provider to BaseActivity_MembersInjector.injectMPresenter, throwing
 * NullPointerException for a null activity.
 */
package com.quarero.jmc.core.view.common;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.arms.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WEActivity_MembersInjector<P extends BasePresenter>
        implements MembersInjector<WEActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public WEActivity_MembersInjector(Provider<P> mPresenterProvider) {
        // This non-null check runs only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends BasePresenter> MembersInjector<WEActivity<P>> create(
            Provider<P> mPresenterProvider) {
        return new WEActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(WEActivity<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}

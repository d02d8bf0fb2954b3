/*
 * Dagger members injector for AutoQueryTypeFuelN352pkActivity. It holds a Provider of
 * AutoQueryPresenter and, on each injectMembers call, hands that provider to
 * BaseActivity_MembersInjector.injectMPresenter, which performs the presenter injection.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.AutoQueryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoQueryTypeFuelN352pkActivity_MembersInjector implements MembersInjector<AutoQueryTypeFuelN352pkActivity> {
    private final Provider<AutoQueryPresenter> mPresenterProvider;

    public AutoQueryTypeFuelN352pkActivity_MembersInjector(Provider<AutoQueryPresenter> mPresenterProvider) {
        // This null check runs only when JVM assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AutoQueryTypeFuelN352pkActivity> create(Provider<AutoQueryPresenter> mPresenterProvider) {
        return new AutoQueryTypeFuelN352pkActivity_MembersInjector(mPresenterProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(AutoQueryTypeFuelN352pkActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed rather than a resolved presenter, so resolving it is left
        // to injectMPresenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
    }
}

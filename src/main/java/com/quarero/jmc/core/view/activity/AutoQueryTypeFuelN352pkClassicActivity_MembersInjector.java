/*
 * Dagger members injector for AutoQueryTypeFuelN352pkClassicActivity. It stores a Provider of
 * AutoQueryPresenter, and injectMembers rejects a null activity and then passes the activity and
 * the provider to BaseActivity_MembersInjector.injectMPresenter for the presenter injection.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.AutoQueryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoQueryTypeFuelN352pkClassicActivity_MembersInjector implements MembersInjector<AutoQueryTypeFuelN352pkClassicActivity> {
    private final Provider<AutoQueryPresenter> mPresenterProvider;

    public AutoQueryTypeFuelN352pkClassicActivity_MembersInjector(Provider<AutoQueryPresenter> mPresenterProvider) {
        // Enforced only when JVM assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AutoQueryTypeFuelN352pkClassicActivity> create(Provider<AutoQueryPresenter> mPresenterProvider) {
        return new AutoQueryTypeFuelN352pkClassicActivity_MembersInjector(mPresenterProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(AutoQueryTypeFuelN352pkClassicActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Passes the provider, not a presenter instance, so injectMPresenter decides when to
        // resolve it.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
    }
}

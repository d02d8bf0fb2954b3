/*
 * Supplies the S350 activity's presenter through Dagger's MembersInjector contract: the
 * constructor keeps a provider of AutoQueryPresenter, and injectMembers passes the activity and
 * that provider to BaseActivity_MembersInjector.injectMPresenter. create is a static factory for
 * the same constructor.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.AutoQueryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoQueryTypeFuelS350Activity_MembersInjector implements MembersInjector<AutoQueryTypeFuelS350Activity> {
    private final Provider<AutoQueryPresenter> mPresenterProvider;

    public AutoQueryTypeFuelS350Activity_MembersInjector(Provider<AutoQueryPresenter> mPresenterProvider) {
        // The assert only checks when assertions are enabled; otherwise a null provider is stored.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AutoQueryTypeFuelS350Activity> create(Provider<AutoQueryPresenter> mPresenterProvider) {
        return new AutoQueryTypeFuelS350Activity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AutoQueryTypeFuelS350Activity instance) {
        // A null instance throws NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}

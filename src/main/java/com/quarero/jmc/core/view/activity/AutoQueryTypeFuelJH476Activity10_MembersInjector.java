/*
 * Supplies the AutoQueryPresenter to an AutoQueryTypeFuelJH476Activity10 through Dagger's
 * MembersInjector. The provider given at construction is kept, and on each injectMembers call it
 * is handed, together with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.AutoQueryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoQueryTypeFuelJH476Activity10_MembersInjector implements MembersInjector<AutoQueryTypeFuelJH476Activity10> {
    private final Provider<AutoQueryPresenter> mPresenterProvider;

    public AutoQueryTypeFuelJH476Activity10_MembersInjector(Provider<AutoQueryPresenter> mPresenterProvider) {
        // The assert is checked only when the JVM runs with assertions enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AutoQueryTypeFuelJH476Activity10> create(Provider<AutoQueryPresenter> mPresenterProvider) {
        return new AutoQueryTypeFuelJH476Activity10_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AutoQueryTypeFuelJH476Activity10 instance) {
        // A null activity is rejected with NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}

/*
 * Injects a presenter into an EFenceEditActivity: it keeps a provider and, on each injectMembers
 * call, passes it to the base activity injector, which sets the activity's presenter field.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.EFencePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EFenceEditActivity_MembersInjector implements MembersInjector<EFenceEditActivity> {
    private final Provider<EFencePresenter> mPresenterProvider;

    public EFenceEditActivity_MembersInjector(Provider<EFencePresenter> mPresenterProvider) {
        // Checked only when assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EFenceEditActivity> create(Provider<EFencePresenter> mPresenterProvider) {
        return new EFenceEditActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EFenceEditActivity instance) {
        // A null activity throws NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}

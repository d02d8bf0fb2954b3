/*
 * Gives VehiclesSelectActivity its presenter: create wraps a provider, and injectMembers hands
 * that provider to BaseActivity_MembersInjector.injectMPresenter, which fills the activity's
 * presenter field.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.GetVehiclesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehiclesSelectActivity_MembersInjector implements MembersInjector<VehiclesSelectActivity> {
    private final Provider<GetVehiclesPresenter> mPresenterProvider;

    public VehiclesSelectActivity_MembersInjector(Provider<GetVehiclesPresenter> mPresenterProvider) {
        // The provider must be non-null; with assertions off this check does not run.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VehiclesSelectActivity> create(Provider<GetVehiclesPresenter> mPresenterProvider) {
        return new VehiclesSelectActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VehiclesSelectActivity instance) {
        // A null activity fails at once with a NullPointerException and a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}

/*
 * Supplies a CarLocationActivity with its LocationPresenter. It keeps the provider handed to the
 * constructor or to create. injectMembers passes that provider to the base activity's injector,
 * which sets the activity's mPresenter.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.LocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CarLocationActivity_MembersInjector implements MembersInjector<CarLocationActivity> {
  private final Provider<LocationPresenter> mPresenterProvider;

  public CarLocationActivity_MembersInjector(Provider<LocationPresenter> mPresenterProvider) {  
    // This check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarLocationActivity> create(Provider<LocationPresenter> mPresenterProvider) {  
      return new CarLocationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarLocationActivity instance) {  
    // A null instance fails at once with NullPointerException, before anything is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

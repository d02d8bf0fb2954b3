/*
 * Supplies a CarWindowControlActivity with its CarWindowControlPresenter. It holds the provider
 * given to the constructor or to create. On injectMembers it passes that provider to the base
 * activity's injector, which sets the activity's mPresenter.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.CarWindowControlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CarWindowControlActivity_MembersInjector implements MembersInjector<CarWindowControlActivity> {
  private final Provider<CarWindowControlPresenter> mPresenterProvider;

  public CarWindowControlActivity_MembersInjector(Provider<CarWindowControlPresenter> mPresenterProvider) {  
    // The assert only takes effect when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarWindowControlActivity> create(Provider<CarWindowControlPresenter> mPresenterProvider) {  
      return new CarWindowControlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarWindowControlActivity instance) {  
    // A null instance fails at once with NullPointerException, before the presenter is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

/*
 * Supplies TemperatureControlActivity with its presenter. The provider given at construction is
 * passed, on each injectMembers call, to BaseActivity_MembersInjector.injectMPresenter for the
 * given instance.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.CarTemperatureControlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemperatureControlActivity_MembersInjector implements MembersInjector<TemperatureControlActivity> {
  private final Provider<CarTemperatureControlPresenter> mPresenterProvider;

  public TemperatureControlActivity_MembersInjector(Provider<CarTemperatureControlPresenter> mPresenterProvider) {  
    // This null check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemperatureControlActivity> create(Provider<CarTemperatureControlPresenter> mPresenterProvider) {  
      return new TemperatureControlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TemperatureControlActivity instance) {  
    // A null instance is rejected with NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }


}

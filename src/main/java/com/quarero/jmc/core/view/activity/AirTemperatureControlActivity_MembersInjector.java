/*
 * Supplies the presenter to an AirTemperatureControlActivity as a Dagger MembersInjector. create
 * wraps a Provider of CarTemperatureControlPresenter. injectMembers rejects a null activity, then
 * passes that provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.CarTemperatureControlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirTemperatureControlActivity_MembersInjector
    implements MembersInjector<AirTemperatureControlActivity> {
  /**
   * Kept for the injector's whole life, so each injectMembers call reuses this same provider.
   */
  private final Provider<CarTemperatureControlPresenter> mPresenterProvider;

  public AirTemperatureControlActivity_MembersInjector(
      Provider<CarTemperatureControlPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AirTemperatureControlActivity> create(
      Provider<CarTemperatureControlPresenter> mPresenterProvider) {
    return new AirTemperatureControlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AirTemperatureControlActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter instance, so no presenter is obtained in this
    // class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

/*
 * Member injector for the bind-device screen: it holds a presenter provider and, on injectMembers,
 * hands that provider to the base activity's injector, which fills the activity's presenter field.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.BindDevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindDeviceActivity_MembersInjector implements MembersInjector<BindDeviceActivity> {
  private final Provider<BindDevicePresenter> mPresenterProvider;

  public BindDeviceActivity_MembersInjector(
      Provider<BindDevicePresenter> mPresenterProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is stored as given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindDeviceActivity> create(
      Provider<BindDevicePresenter> mPresenterProvider) {
    return new BindDeviceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindDeviceActivity instance) {
    // A null activity fails at once with a clear message, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

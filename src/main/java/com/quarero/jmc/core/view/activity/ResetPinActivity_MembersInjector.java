/*
 * Dagger members injector for ResetPinActivity. It holds a provider of ResetPwdPresenter, the same
 * presenter type the password reset screen uses, and injectMembers hands the instance and the
 * provider to BaseActivity_MembersInjector.injectMPresenter to set the presenter field in the base
 * activity. create is a static factory that calls the constructor.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.ResetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPinActivity_MembersInjector
    implements MembersInjector<ResetPinActivity> {
  private final Provider<ResetPwdPresenter> mPresenterProvider;

  public ResetPinActivity_MembersInjector(Provider<ResetPwdPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is kept as given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetPinActivity> create(
      Provider<ResetPwdPresenter> mPresenterProvider) {
    return new ResetPinActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPinActivity instance) {
    // Rejects a null activity with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

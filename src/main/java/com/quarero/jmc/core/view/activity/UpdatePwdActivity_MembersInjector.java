/*
 * Injects the change-password activity's presenter field from a Provider. It does so by delegating
 * to the base activity's injector, so every instance gets the presenter the provider returns.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.ResetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePwdActivity_MembersInjector implements MembersInjector<UpdatePwdActivity> {
  private final Provider<ResetPwdPresenter> mPresenterProvider;

  public UpdatePwdActivity_MembersInjector(Provider<ResetPwdPresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdatePwdActivity> create(
      Provider<ResetPwdPresenter> mPresenterProvider) {
    return new UpdatePwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdatePwdActivity instance) {
    // Rejects a null target before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the inherited mPresenter field from the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

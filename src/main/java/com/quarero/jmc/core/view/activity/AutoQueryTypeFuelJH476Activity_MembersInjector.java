/*
 * Fills injected members of an AutoQueryTypeFuelJH476Activity from a Provider of
 * AutoQueryPresenter. create or the constructor stores the provider. injectMembers rejects a null
 * instance, then hands the instance and provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.AutoQueryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoQueryTypeFuelJH476Activity_MembersInjector implements MembersInjector<AutoQueryTypeFuelJH476Activity> {
  private final Provider<AutoQueryPresenter> mPresenterProvider;

  public AutoQueryTypeFuelJH476Activity_MembersInjector(Provider<AutoQueryPresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is kept as
    // given.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AutoQueryTypeFuelJH476Activity> create(Provider<AutoQueryPresenter> mPresenterProvider) {
    return new AutoQueryTypeFuelJH476Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AutoQueryTypeFuelJH476Activity instance) {
    // A null instance throws NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

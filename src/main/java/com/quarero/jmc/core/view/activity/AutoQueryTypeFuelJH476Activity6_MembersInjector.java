/*
 * Fills injected members of an AutoQueryTypeFuelJH476Activity6 from a Provider of
 * AutoQueryPresenter. The provider is stored by create or the constructor. injectMembers rejects a
 * null instance, then delegates to BaseActivity_MembersInjector.injectMPresenter with that
 * provider.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.AutoQueryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoQueryTypeFuelJH476Activity6_MembersInjector implements MembersInjector<AutoQueryTypeFuelJH476Activity6> {
  private final Provider<AutoQueryPresenter> mPresenterProvider;

  public AutoQueryTypeFuelJH476Activity6_MembersInjector(Provider<AutoQueryPresenter> mPresenterProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is stored
    // unchanged.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AutoQueryTypeFuelJH476Activity6> create(Provider<AutoQueryPresenter> mPresenterProvider) {
    return new AutoQueryTypeFuelJH476Activity6_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AutoQueryTypeFuelJH476Activity6 instance) {
    // A null instance throws NullPointerException before the provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

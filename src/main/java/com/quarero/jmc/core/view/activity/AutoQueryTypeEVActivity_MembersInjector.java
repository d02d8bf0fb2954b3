/*
 * Supplies an AutoQueryTypeEVActivity with an AutoQueryPresenter from the given Provider by
 * delegating to BaseActivity_MembersInjector.injectMPresenter. create wraps the constructor. The
 * constructor's non-null check runs only when Java assertions are enabled, while injectMembers
 * always throws NullPointerException for a null activity.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.AutoQueryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoQueryTypeEVActivity_MembersInjector implements MembersInjector<AutoQueryTypeEVActivity> {
  private final Provider<AutoQueryPresenter> mPresenterProvider;

  public AutoQueryTypeEVActivity_MembersInjector(Provider<AutoQueryPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AutoQueryTypeEVActivity> create(Provider<AutoQueryPresenter> mPresenterProvider) {
    return new AutoQueryTypeEVActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AutoQueryTypeEVActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

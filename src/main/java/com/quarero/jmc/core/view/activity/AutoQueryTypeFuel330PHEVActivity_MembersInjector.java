/*
 * Supplies an AutoQueryTypeFuel330PHEVActivity with an AutoQueryPresenter from the given Provider,
 * handing the field assignment to BaseActivity_MembersInjector.injectMPresenter. create wraps the
 * constructor. The constructor checks the provider for null only when Java assertions are enabled,
 * and injectMembers always throws NullPointerException for a null activity.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.AutoQueryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoQueryTypeFuel330PHEVActivity_MembersInjector implements MembersInjector<AutoQueryTypeFuel330PHEVActivity> {
  private final Provider<AutoQueryPresenter> mPresenterProvider;

  public AutoQueryTypeFuel330PHEVActivity_MembersInjector(Provider<AutoQueryPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AutoQueryTypeFuel330PHEVActivity> create(Provider<AutoQueryPresenter> mPresenterProvider) {
    return new AutoQueryTypeFuel330PHEVActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AutoQueryTypeFuel330PHEVActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

/*
 * Dagger members injector for DriverAnalysisActivity. It keeps a provider for the presenter, and
 * injectMembers hands the instance and that provider to the base activity's injector, which sets
 * the presenter field. create only wraps the constructor.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.DriverAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverAnalysisActivity_MembersInjector implements MembersInjector<DriverAnalysisActivity> {
  private final Provider<DriverAnalysisPresenter> mPresenterProvider;

  public DriverAnalysisActivity_MembersInjector(Provider<DriverAnalysisPresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriverAnalysisActivity> create(Provider<DriverAnalysisPresenter> mPresenterProvider) {
    return new DriverAnalysisActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DriverAnalysisActivity instance) {
    // Unlike the assert, a null instance is always rejected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

/*
 * Dagger MembersInjector for DriverAnalysisMonthFragment: it stores the presenter Provider and, in
 * injectMembers, passes the fragment and that provider to
 * BaseFragment_MembersInjector.injectMPresenter. A null fragment raises NullPointerException
 * before anything is injected.
 */
package com.quarero.jmc.core.view.fragment;

import com.quarero.arms.base.BaseFragment_MembersInjector;
import com.quarero.jmc.core.presenter.DriverAnalysisMonthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverAnalysisMonthFragment_MembersInjector
        implements MembersInjector<DriverAnalysisMonthFragment> {
  private final Provider<DriverAnalysisMonthPresenter> mPresenterProvider;

  public DriverAnalysisMonthFragment_MembersInjector(
      Provider<DriverAnalysisMonthPresenter> mPresenterProvider) {
    // This non-null check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriverAnalysisMonthFragment> create(
      Provider<DriverAnalysisMonthPresenter> mPresenterProvider) {
    return new DriverAnalysisMonthFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DriverAnalysisMonthFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

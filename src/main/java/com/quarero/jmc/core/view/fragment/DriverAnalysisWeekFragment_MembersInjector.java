/*
 * Fills a DriverAnalysisWeekFragment's presenter field from a held Provider. The create factory
 * and the constructor store the provider. injectMembers rejects a null fragment and then hands the
 * fragment and the provider to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.quarero.jmc.core.view.fragment;

import com.quarero.arms.base.BaseFragment_MembersInjector;
import com.quarero.jmc.core.presenter.DriverAnalysisWeekPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverAnalysisWeekFragment_MembersInjector
  implements MembersInjector<DriverAnalysisWeekFragment>
{
  private final Provider<DriverAnalysisWeekPresenter> mPresenterProvider;

  public DriverAnalysisWeekFragment_MembersInjector(Provider<DriverAnalysisWeekPresenter> mPresenterProvider)
  {
    // The assert runs only when the JVM has assertions enabled; otherwise the constructor stores
    // the provider without a check.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriverAnalysisWeekFragment> create(Provider<DriverAnalysisWeekPresenter> mPresenterProvider)
  {
    return new DriverAnalysisWeekFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DriverAnalysisWeekFragment instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
  }
}

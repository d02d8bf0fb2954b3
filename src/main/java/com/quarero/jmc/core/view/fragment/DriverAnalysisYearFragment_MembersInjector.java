/*
 * Injects the presenter into a DriverAnalysisYearFragment: the constructor or create keeps a
 * presenter provider, and injectMembers passes that provider and the fragment to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.quarero.jmc.core.view.fragment;

import com.quarero.arms.base.BaseFragment_MembersInjector;
import com.quarero.jmc.core.presenter.DriverAnalysisYearPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverAnalysisYearFragment_MembersInjector
  implements MembersInjector<DriverAnalysisYearFragment>
{
  private final Provider<DriverAnalysisYearPresenter> mPresenterProvider;
  
  public DriverAnalysisYearFragment_MembersInjector(Provider<DriverAnalysisYearPresenter> presenterProvider)
  {
    // The null check applies only when Java assertions are enabled.
    assert (presenterProvider != null);
    mPresenterProvider = presenterProvider;
  }
  
  public static MembersInjector<DriverAnalysisYearFragment> create(Provider<DriverAnalysisYearPresenter> presenterProvider)
  {
    return new DriverAnalysisYearFragment_MembersInjector(presenterProvider);
  }
  
  public void injectMembers(DriverAnalysisYearFragment instance)
  {
    // A null fragment fails with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

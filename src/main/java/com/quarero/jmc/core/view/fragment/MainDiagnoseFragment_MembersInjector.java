/*
 * Injects the presenter into a MainDiagnoseFragment: the constructor or create keeps a presenter
 * provider, and injectMembers passes that provider and the fragment to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.quarero.jmc.core.view.fragment;

import com.quarero.arms.base.BaseFragment_MembersInjector;
import com.quarero.jmc.core.presenter.MainDiagnosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainDiagnoseFragment_MembersInjector
  implements MembersInjector<MainDiagnoseFragment>
{
  private final Provider<MainDiagnosePresenter> mPresenterProvider;
  
  public MainDiagnoseFragment_MembersInjector(Provider<MainDiagnosePresenter> presenterProvider)
  {
    // The null check applies only when Java assertions are enabled.
    assert (presenterProvider != null);
    mPresenterProvider = presenterProvider;
  }
  
  public static MembersInjector<MainDiagnoseFragment> create(Provider<MainDiagnosePresenter> presenterProvider)
  {
    return new MainDiagnoseFragment_MembersInjector(presenterProvider);
  }
  
  public void injectMembers(MainDiagnoseFragment instance)
  {
    // A null fragment fails with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

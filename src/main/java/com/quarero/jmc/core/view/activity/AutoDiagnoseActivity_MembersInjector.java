/*
 * Supplies the presenter to an AutoDiagnoseActivity as a Dagger MembersInjector. create wraps a
 * Provider of AutoDiagnosePresenter. injectMembers throws NullPointerException for a null
 * activity, then hands the provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.AutoDiagnosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoDiagnoseActivity_MembersInjector implements MembersInjector<AutoDiagnoseActivity> {
  /**
   * Stored once and reused for every activity this injector handles.
   */
  private final Provider<AutoDiagnosePresenter> mPresenterProvider;

  public AutoDiagnoseActivity_MembersInjector(Provider<AutoDiagnosePresenter> mPresenterProvider) {	  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AutoDiagnoseActivity> create(
      Provider<AutoDiagnosePresenter> mPresenterProvider) {
    return new AutoDiagnoseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AutoDiagnoseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed as is, so obtaining the presenter is left to the base injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

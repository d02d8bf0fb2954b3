/*
 * Gives an EFenceActivity its presenter by passing the provider to
 * BaseActivity_MembersInjector.injectMPresenter. The static create method constructs it from that
 * provider.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.EFencePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EFenceActivity_MembersInjector implements MembersInjector<EFenceActivity> {
  private final Provider<EFencePresenter> mPresenterProvider;

  public EFenceActivity_MembersInjector(Provider<EFencePresenter> mPresenterProvider) {  
    // This is checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EFenceActivity> create(Provider<EFencePresenter> mPresenterProvider) {  
    return new EFenceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EFenceActivity instance) {
    // A null activity is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

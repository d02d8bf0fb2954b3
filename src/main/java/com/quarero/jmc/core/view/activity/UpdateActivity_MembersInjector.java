/*
 * Supplies UpdateActivity with its presenter by passing the stored provider to
 * BaseActivity_MembersInjector.injectMPresenter on each injectMembers call. create is a static
 * factory that builds the same injector.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.AppUpdatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateActivity_MembersInjector implements MembersInjector<UpdateActivity> {
  private final Provider<AppUpdatePresenter> mPresenterProvider;

  public UpdateActivity_MembersInjector(Provider<AppUpdatePresenter> mPresenterProvider) {  
    // This null check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdateActivity> create(Provider<AppUpdatePresenter> mPresenterProvider) {  
      return new UpdateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateActivity instance) {  
    // A null activity is rejected with NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }


}

/*
 * Gives a MyActivity its presenter from a Dagger Provider. The provider is stored at construction.
 * injectMembers rejects a null activity and hands the provider to the base activity's injector,
 * which sets the presenter field.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyActivity_MembersInjector implements MembersInjector<MyActivity> {
  private final Provider<MyPresenter> mPresenterProvider;

  public MyActivity_MembersInjector(Provider<MyPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyActivity> create(Provider<MyPresenter> mPresenterProvider) {
    return new MyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

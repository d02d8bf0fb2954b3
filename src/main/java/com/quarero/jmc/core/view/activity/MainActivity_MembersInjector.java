/*
 * Dagger members injector for MainActivity. create wraps a MainPresenter provider, and
 * injectMembers refuses a null activity with NullPointerException before passing the provider to
 * the base activity's injector.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts MainPresenter into MainActivity, which mPresenter in initData depends on.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    // The assert is skipped when assertions are disabled, so this constructor does not by itself
    // stop a null provider.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the mPresenter field that the base activity declares. This class adds nothing else to
 * inject.
 */
public final class RegitsterActivity_MembersInjector
    implements MembersInjector<RegitsterActivity> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public RegitsterActivity_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    // This only runs when Java assertions are enabled. Otherwise a null provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegitsterActivity> create(
      Provider<RegisterPresenter> mPresenterProvider) {
    return new RegitsterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegitsterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment is delegated to the base injector, so all three screens set mPresenter the same
    // way.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

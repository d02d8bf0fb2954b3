/*
 * Supplies MainQueryFragment's presenter for Dagger: create wraps a presenter provider, and
 * injectMembers, after rejecting a null fragment, passes that provider to the base fragment
 * injector, which sets mPresenter. setupFragmentComponent in MainQueryFragment relies on this to
 * fill mPresenter.
 */
package com.quarero.jmc.core.view.fragment;

import com.quarero.arms.base.BaseFragment_MembersInjector;
import com.quarero.jmc.core.presenter.MainQueryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainQueryFragment_MembersInjector implements MembersInjector<MainQueryFragment> {
  private final Provider<MainQueryPresenter> mPresenterProvider;

  public MainQueryFragment_MembersInjector(Provider<MainQueryPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainQueryFragment> create(
      Provider<MainQueryPresenter> mPresenterProvider) {
    return new MainQueryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainQueryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the presenter is injected here; the base fragment injector does the assignment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

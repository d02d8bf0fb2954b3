/*
 * Injects the HotSpotActivity presenter. The injector keeps a HotSpotPresenter provider, and
 * injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.HotSpotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotSpotActivity_MembersInjector implements MembersInjector<HotSpotActivity> {
  private final Provider<HotSpotPresenter> mPresenterProvider;

  public HotSpotActivity_MembersInjector(Provider<HotSpotPresenter> mPresenterProvider) {
    // A Java assert runs only when assertions are enabled; otherwise a null provider passes this
    // check.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HotSpotActivity> create(
      Provider<HotSpotPresenter> mPresenterProvider) {
    return new HotSpotActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotSpotActivity instance) {
    // A null activity is rejected with an exception before any presenter lookup happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

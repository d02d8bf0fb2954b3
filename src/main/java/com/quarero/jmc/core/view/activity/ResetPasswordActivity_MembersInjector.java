/*
 * Dagger members injector for ResetPasswordActivity. It keeps a provider of ResetPwdPresenter and,
 * in injectMembers, passes the instance and provider to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the presenter field declared in the
 * base activity class. create is a static factory that wraps the same constructor.
 */
package com.quarero.jmc.core.view.activity;

import com.quarero.arms.base.BaseActivity_MembersInjector;
import com.quarero.jmc.core.presenter.ResetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector
    implements MembersInjector<ResetPasswordActivity> {
  private final Provider<ResetPwdPresenter> mPresenterProvider;

  public ResetPasswordActivity_MembersInjector(Provider<ResetPwdPresenter> mPresenterProvider) {
    // A Java assert only runs when assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<ResetPwdPresenter> mPresenterProvider) {
    return new ResetPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // A null activity fails at once with a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}

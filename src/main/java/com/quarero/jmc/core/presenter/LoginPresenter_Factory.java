/*
 * Creates LoginPresenter objects. get() takes one value each from the model, view and error
 * handler providers, builds the presenter with them, then applies the members injector to it
 * before returning. create is a static shortcut that forwards to the constructor.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.LoginContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<LoginContract.Model> modelProvider;
  private final Provider<LoginContract.View> viewProvider;
  private final Provider<RxErrorHandler> handlerProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // The asserts only run with Java assertions enabled. Without them, a null provider is stored
    // and fails later, when get() calls it.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Members are injected only after the constructor returns, and every get() call yields a new
    // LoginPresenter.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            modelProvider.get(),
            viewProvider.get(),
            handlerProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, modelProvider, viewProvider, handlerProvider);
  }
}

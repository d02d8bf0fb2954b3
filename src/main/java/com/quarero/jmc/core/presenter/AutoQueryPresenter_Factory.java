/*
 * Builds AutoQueryPresenter instances for dependency injection. The constructor or the static
 * create stores a members injector and four providers. Each get call pulls a model, a view, an
 * RxErrorHandler and an RxPermissions from those providers and passes them to the presenter
 * constructor. It then runs the members injector on the new object before returning it.
 */
package com.quarero.jmc.core.presenter;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.AutoQueryContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AutoQueryPresenter_Factory implements Factory<AutoQueryPresenter> {
  private final MembersInjector<AutoQueryPresenter> autoQueryPresenterMembersInjector;

  private final Provider<AutoQueryContract.Model> modelProvider;

  private final Provider<AutoQueryContract.View> viewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public AutoQueryPresenter_Factory(
      MembersInjector<AutoQueryPresenter> autoQueryPresenterMembersInjector,
      Provider<AutoQueryContract.Model> modelProvider,
      Provider<AutoQueryContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    // These null checks are asserts, so they only run when the JVM has assertions enabled.
    // Otherwise a null provider is stored unchanged and only shows up when get dereferences it.
    assert autoQueryPresenterMembersInjector != null;
    this.autoQueryPresenterMembersInjector = autoQueryPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert rxPermissionsProvider != null;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public AutoQueryPresenter get() {
    // Every call constructs a new presenter, so whether dependencies are shared depends on how the
    // providers scope them. Member injection runs after construction, so the presenter constructor
    // cannot rely on injected fields or methods.
    return MembersInjectors.injectMembers(
        autoQueryPresenterMembersInjector,
        new AutoQueryPresenter(
            modelProvider.get(), viewProvider.get(), handlerProvider.get(), rxPermissionsProvider.get()));
  }

  public static Factory<AutoQueryPresenter> create(
      MembersInjector<AutoQueryPresenter> autoQueryPresenterMembersInjector,
      Provider<AutoQueryContract.Model> modelProvider,
      Provider<AutoQueryContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    // Static entry point that takes the same arguments as the constructor and returns the same
    // kind of factory.
    return new AutoQueryPresenter_Factory(
        autoQueryPresenterMembersInjector,
        modelProvider,
        viewProvider,
        handlerProvider,
        rxPermissionsProvider);
  }
}

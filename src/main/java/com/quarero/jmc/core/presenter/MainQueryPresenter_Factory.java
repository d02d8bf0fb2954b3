/*
 * Builds MainQueryPresenter instances for Dagger from a members injector and four providers. The
 * constructor stores one provider for each presenter constructor argument. Each get() call pulls a
 * fresh value from every provider, calls the presenter constructor, then runs the members injector
 * on the result before returning it. create is a static shortcut to the constructor and takes the
 * same arguments in the same order.
 */
package com.quarero.jmc.core.presenter;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.MainQueryContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * MainQueryPresenter factory
 */
public final class MainQueryPresenter_Factory implements Factory<MainQueryPresenter> {
  private final MembersInjector<MainQueryPresenter> mainQueryPresenterMembersInjector;
  private final Provider<MainQueryContract.Model> modelProvider;
  private final Provider<MainQueryContract.View> viewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<RxPermissions> rxPermissionsProvider;

  public MainQueryPresenter_Factory(
      MembersInjector<MainQueryPresenter> mainQueryPresenterMembersInjector,
      Provider<MainQueryContract.Model> modelProvider,
      Provider<MainQueryContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null argument is stored
    // silently and only fails once get() calls it.
    assert mainQueryPresenterMembersInjector != null;
    this.mainQueryPresenterMembersInjector = mainQueryPresenterMembersInjector;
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
  public MainQueryPresenter get() {
    // Nothing is cached here, so every call builds a new presenter. The provider values must be
    // passed in the presenter constructor's order: model, view, handler, permissions.
    return MembersInjectors.injectMembers(
        mainQueryPresenterMembersInjector,
        new MainQueryPresenter(
            modelProvider.get(), viewProvider.get(), handlerProvider.get(), rxPermissionsProvider.get()));
  }

  public static Factory<MainQueryPresenter> create(
      MembersInjector<MainQueryPresenter> mainQueryPresenterMembersInjector,
      Provider<MainQueryContract.Model> modelProvider,
      Provider<MainQueryContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    // Only forwards its arguments, so it adds no checks beyond the constructor's asserts.
    return new MainQueryPresenter_Factory(mainQueryPresenterMembersInjector, modelProvider, viewProvider, handlerProvider, rxPermissionsProvider);
  }
}

/*
 * Builds EFencePresenter objects for Dagger from one members injector and four providers. Each
 * get() call reads the model, root view, error handler and RxPermissions from the providers,
 * constructs the presenter with them, and applies the members injector to the result. The static
 * create method only forwards its arguments to the constructor.
 */
package com.quarero.jmc.core.presenter;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.EFenceContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EFencePresenter_Factory implements Factory<EFencePresenter> {
  private final MembersInjector<EFencePresenter> eFencePresenterMembersInjector;
  private final Provider<EFenceContract.Model> modelProvider;
  private final Provider<EFenceContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<RxPermissions> rxPermissionsProvider;

  public EFencePresenter_Factory(MembersInjector<EFencePresenter> eFencePresenterMembersInjector,
      Provider<EFenceContract.Model> modelProvider,
      Provider<EFenceContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    // Each assert guards one argument, but only when assertions are enabled; otherwise a null is
    // stored and surfaces as an exception on the next get().
    assert eFencePresenterMembersInjector != null;
    this.eFencePresenterMembersInjector = eFencePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert rxPermissionsProvider != null;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public EFencePresenter get() {
    // No instance is cached. Every call asks each provider again, in constructor-argument order,
    // and returns the object that injectMembers hands back.
    return MembersInjectors.injectMembers(eFencePresenterMembersInjector, new EFencePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), rxPermissionsProvider.get()));
  }

  public static Factory<EFencePresenter> create(MembersInjector<EFencePresenter> eFencePresenterMembersInjector,
      Provider<EFenceContract.Model> modelProvider,
      Provider<EFenceContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new EFencePresenter_Factory(eFencePresenterMembersInjector, modelProvider, rootViewProvider, handlerProvider, rxPermissionsProvider);
  }
}

/*
 * Builds LocationPresenter instances. Each call to get() asks the model, view, error handler and
 * permissions providers for one value each, passes them to the LocationPresenter constructor, then
 * runs the members injector on the new object before returning it. The static create method only
 * forwards its five arguments to the constructor, and the factory holds no other state.
 */
package com.quarero.jmc.core.presenter;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.LocationContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationPresenter_Factory implements Factory<LocationPresenter> {
  private final MembersInjector<LocationPresenter> locationPresenterMembersInjector;
  private final Provider<LocationContract.Model> modelProvider;
  private final Provider<LocationContract.View> viewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<RxPermissions> rxPermissionsProvider;

  public LocationPresenter_Factory(
      MembersInjector<LocationPresenter> locationPresenterMembersInjector,
      Provider<LocationContract.Model> modelProvider,
      Provider<LocationContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null argument is stored
    // as is and first fails with a NullPointerException when get() dereferences it.
    assert locationPresenterMembersInjector != null;
    this.locationPresenterMembersInjector = locationPresenterMembersInjector;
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
  public LocationPresenter get() {
    // Constructor injection happens first and member injection second, so any injected fields or
    // methods of LocationPresenter are not yet set while its constructor runs. Each get() call
    // builds a new presenter.
    return MembersInjectors.injectMembers(
        locationPresenterMembersInjector,
        new LocationPresenter(
            modelProvider.get(),
            viewProvider.get(),
            handlerProvider.get(),
            rxPermissionsProvider.get()));
  }

  public static Factory<LocationPresenter> create(
      MembersInjector<LocationPresenter> locationPresenterMembersInjector,
      Provider<LocationContract.Model> modelProvider,
      Provider<LocationContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new LocationPresenter_Factory(
        locationPresenterMembersInjector,
        modelProvider,
        viewProvider,
        handlerProvider,
        rxPermissionsProvider);
  }
}

/*
 * Builds HotSpotPresenter instances for Dagger. It stores one Provider per constructor argument
 * plus a MembersInjector. Each get() takes a value from every provider, constructs the presenter
 * and then runs member injection on it before returning it; create() only wraps the constructor.
 */
package com.quarero.jmc.core.presenter;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.HotSpotContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HotSpotPresenter_Factory implements Factory<HotSpotPresenter> {
  private final MembersInjector<HotSpotPresenter> hotSpotPresenterMembersInjector;

  private final Provider<HotSpotContract.Model> modelProvider;

  private final Provider<HotSpotContract.View> viewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public HotSpotPresenter_Factory(
      MembersInjector<HotSpotPresenter> hotSpotPresenterMembersInjector,
      Provider<HotSpotContract.Model> modelProvider,
      Provider<HotSpotContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    // These checks are Java assert statements, so they run only when assertions are enabled;
    // otherwise a null argument is stored and fails with a NullPointerException at get().
    assert hotSpotPresenterMembersInjector != null;
    this.hotSpotPresenterMembersInjector = hotSpotPresenterMembersInjector;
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
  public HotSpotPresenter get() {
    // Makes a new presenter on every call, asking the providers in argument order (model, view,
    // error handler, permissions); MembersInjectors.injectMembers injects into that instance and
    // returns it.
    return MembersInjectors.injectMembers(
        hotSpotPresenterMembersInjector,
        new HotSpotPresenter(
            modelProvider.get(), viewProvider.get(), handlerProvider.get(), rxPermissionsProvider.get()));
  }

  /**
   * Same as calling the constructor, except that the result is typed as Factory.
   */
  public static Factory<HotSpotPresenter> create(
      MembersInjector<HotSpotPresenter> hotSpotPresenterMembersInjector,
      Provider<HotSpotContract.Model> modelProvider,
      Provider<HotSpotContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new HotSpotPresenter_Factory(
        hotSpotPresenterMembersInjector, modelProvider, viewProvider, handlerProvider, rxPermissionsProvider);
  }
}

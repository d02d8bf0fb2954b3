/*
 * Builds GetVehiclesPresenter objects for Dagger. The constructor keeps one members injector and
 * three providers. Each get() call reads a model, a view and an RxErrorHandler, passes them to the
 * presenter constructor, and applies the members injector before returning. The static create
 * method only forwards its arguments to the constructor.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.GetVehiclesContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetVehiclesPresenter_Factory implements Factory<GetVehiclesPresenter> {
  private final MembersInjector<GetVehiclesPresenter> getVehiclesPresenterMembersInjector;
  private final Provider<GetVehiclesContract.Model> modelProvider;
  private final Provider<GetVehiclesContract.View> viewProvider;
  private final Provider<RxErrorHandler> handlerProvider;

  public GetVehiclesPresenter_Factory(MembersInjector<GetVehiclesPresenter> getVehiclesPresenterMembersInjector,
      Provider<GetVehiclesContract.Model> modelProvider,
      Provider<GetVehiclesContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These checks run only with assertions enabled; otherwise a null argument is kept and fails
    // inside get().
    assert getVehiclesPresenterMembersInjector != null;
    this.getVehiclesPresenterMembersInjector = getVehiclesPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public GetVehiclesPresenter get() {
    // Each call builds and injects a new presenter, and nothing is cached. The providers are read
    // in the order model, view, handler.
    return MembersInjectors.injectMembers(getVehiclesPresenterMembersInjector, new GetVehiclesPresenter(modelProvider.get(), viewProvider.get(), handlerProvider.get()));
  }

  public static Factory<GetVehiclesPresenter> create(MembersInjector<GetVehiclesPresenter> getVehiclesPresenterMembersInjector,
      Provider<GetVehiclesContract.Model> modelProvider,
      Provider<GetVehiclesContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new GetVehiclesPresenter_Factory(getVehiclesPresenterMembersInjector, modelProvider, viewProvider, handlerProvider);
  }
}

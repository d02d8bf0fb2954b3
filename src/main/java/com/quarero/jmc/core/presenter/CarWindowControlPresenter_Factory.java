/*
 * Builds CarWindowControlPresenter instances for Dagger. Each get() takes a model, a view and an
 * RxErrorHandler from the stored providers, constructs a new presenter and then applies the
 * members injector to it. Nothing is cached, so every call returns a new presenter.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.CarWindowControlContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarWindowControlPresenter_Factory implements Factory<CarWindowControlPresenter> {
  private final MembersInjector<CarWindowControlPresenter> carWindowControlPresenterMembersInjector;

  private final Provider<CarWindowControlContract.Model> modelProvider;

  private final Provider<CarWindowControlContract.View> viewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public CarWindowControlPresenter_Factory(
      MembersInjector<CarWindowControlPresenter> carWindowControlPresenterMembersInjector,
      Provider<CarWindowControlContract.Model> modelProvider,
      Provider<CarWindowControlContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These asserts reject null dependencies only when Java assertions are enabled; otherwise a
    // null provider is stored and fails when get() uses it.
    assert carWindowControlPresenterMembersInjector != null;
    this.carWindowControlPresenterMembersInjector = carWindowControlPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public CarWindowControlPresenter get() {
    // Constructor injection runs first, then member injection on the built object, whose result is
    // returned.
    return MembersInjectors.injectMembers(
        carWindowControlPresenterMembersInjector,
        new CarWindowControlPresenter(modelProvider.get(), viewProvider.get(), handlerProvider.get()));
  }

  /**
   * Static entry point that wraps the four arguments in a new factory.
   */
  public static Factory<CarWindowControlPresenter> create(
      MembersInjector<CarWindowControlPresenter> carWindowControlPresenterMembersInjector,
      Provider<CarWindowControlContract.Model> modelProvider,
      Provider<CarWindowControlContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new CarWindowControlPresenter_Factory(
        carWindowControlPresenterMembersInjector,
        modelProvider,
        viewProvider,
        handlerProvider);
  }
}

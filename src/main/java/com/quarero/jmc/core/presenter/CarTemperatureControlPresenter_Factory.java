/*
 * Builds CarTemperatureControlPresenter instances for Dagger. Each get() takes a model, a view and
 * an RxErrorHandler from the stored providers, constructs a new presenter and then runs the
 * members injector on it. The factory caches nothing, so every get() returns a new presenter.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.CarTemperatureControlContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarTemperatureControlPresenter_Factory implements Factory<CarTemperatureControlPresenter> {
  private final MembersInjector<CarTemperatureControlPresenter>
      carTemperatureControlPresenterMembersInjector;

  private final Provider<CarTemperatureControlContract.Model> modelProvider;

  private final Provider<CarTemperatureControlContract.View> viewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public CarTemperatureControlPresenter_Factory(
      MembersInjector<CarTemperatureControlPresenter> carTemperatureControlPresenterMembersInjector,
      Provider<CarTemperatureControlContract.Model> modelProvider,
      Provider<CarTemperatureControlContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These asserts reject null dependencies only when Java assertions are enabled; otherwise a
    // null provider is stored and fails when get() calls it.
    assert carTemperatureControlPresenterMembersInjector != null;
    this.carTemperatureControlPresenterMembersInjector = carTemperatureControlPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public CarTemperatureControlPresenter get() {
    // Constructor injection comes first, then member injection on the finished object, which is
    // what gets returned.
    return MembersInjectors.injectMembers(
        carTemperatureControlPresenterMembersInjector,
        new CarTemperatureControlPresenter(
            modelProvider.get(), viewProvider.get(), handlerProvider.get()));
  }

  /**
   * Static entry point that wraps the four arguments in a new factory, with the same null asserts.
   */
  public static Factory<CarTemperatureControlPresenter> create(
      MembersInjector<CarTemperatureControlPresenter> carTemperatureControlPresenterMembersInjector,
      Provider<CarTemperatureControlContract.Model> modelProvider,
      Provider<CarTemperatureControlContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new CarTemperatureControlPresenter_Factory(
        carTemperatureControlPresenterMembersInjector,
        modelProvider,
        viewProvider,
        handlerProvider);
  }
}

/*
 * Creates DriverAnalysisMonthPresenter objects from a members injector and providers for the
 * model, view and error handler. Each get() call pulls fresh values from all three providers,
 * builds a new presenter, then applies member injection to it, so every call returns a distinct
 * instance. create() wraps the same four dependencies in a new factory.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.DriverAnalysisMonthContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverAnalysisMonthPresenter_Factory implements Factory<DriverAnalysisMonthPresenter> {
  /**
   * Injects fields and methods into a presenter after its constructor has run.
   */
  private final MembersInjector<DriverAnalysisMonthPresenter> driverAnalysisMonthPresenterMembersInjector;

  private final Provider<DriverAnalysisMonthContract.Model> modelProvider;

  private final Provider<DriverAnalysisMonthContract.View> viewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public DriverAnalysisMonthPresenter_Factory(
      MembersInjector<DriverAnalysisMonthPresenter> driverAnalysisMonthPresenterMembersInjector,
      Provider<DriverAnalysisMonthContract.Model> modelProvider,
      Provider<DriverAnalysisMonthContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These asserts fire only when Java assertions are enabled; otherwise a null is stored and
    // surfaces at get().
    assert driverAnalysisMonthPresenterMembersInjector != null;
    this.driverAnalysisMonthPresenterMembersInjector = driverAnalysisMonthPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public DriverAnalysisMonthPresenter get() {
    // Providers are read in constructor-argument order, and member injection runs on the finished
    // object, never before construction.
    return MembersInjectors.injectMembers(
        driverAnalysisMonthPresenterMembersInjector,
        new DriverAnalysisMonthPresenter(
            modelProvider.get(), viewProvider.get(), handlerProvider.get()));
  }

  public static Factory<DriverAnalysisMonthPresenter> create(
      MembersInjector<DriverAnalysisMonthPresenter> driverAnalysisMonthPresenterMembersInjector,
      Provider<DriverAnalysisMonthContract.Model> modelProvider,
      Provider<DriverAnalysisMonthContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new DriverAnalysisMonthPresenter_Factory(
        driverAnalysisMonthPresenterMembersInjector, modelProvider, viewProvider, handlerProvider);
  }
}

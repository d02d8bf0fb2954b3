/*
 * Yields DriverAnalysisWeekPresenter objects built from a members injector and providers for the
 * model, view and error handler. get() reads each provider, constructs a presenter from those
 * values and applies member injection before returning, so each call gives a new presenter. The
 * static create() wraps the four dependencies in a new factory.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.DriverAnalysisWeekContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverAnalysisWeekPresenter_Factory
    implements Factory<DriverAnalysisWeekPresenter> {
  /**
   * Used after construction to inject the presenter's fields and methods.
   */
  private final MembersInjector<DriverAnalysisWeekPresenter>
      driverAnalysisWeekPresenterMembersInjector;

  private final Provider<DriverAnalysisWeekContract.Model> modelProvider;

  private final Provider<DriverAnalysisWeekContract.View> viewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public DriverAnalysisWeekPresenter_Factory(
      MembersInjector<DriverAnalysisWeekPresenter> driverAnalysisWeekPresenterMembersInjector,
      Provider<DriverAnalysisWeekContract.Model> modelProvider,
      Provider<DriverAnalysisWeekContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // Only active with Java assertions enabled; otherwise a null dependency is kept and fails when
    // get() runs.
    assert driverAnalysisWeekPresenterMembersInjector != null;
    this.driverAnalysisWeekPresenterMembersInjector = driverAnalysisWeekPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Member injection runs after the constructor, on the fully built object.
   */
  @Override
  public DriverAnalysisWeekPresenter get() {
    return MembersInjectors.injectMembers(
        driverAnalysisWeekPresenterMembersInjector,
        new DriverAnalysisWeekPresenter(
            modelProvider.get(), viewProvider.get(), handlerProvider.get()));
  }

  /**
   * Same result as calling the constructor, returned as Factory.
   */
  public static Factory<DriverAnalysisWeekPresenter> create(
      MembersInjector<DriverAnalysisWeekPresenter> driverAnalysisWeekPresenterMembersInjector,
      Provider<DriverAnalysisWeekContract.Model> modelProvider,
      Provider<DriverAnalysisWeekContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new DriverAnalysisWeekPresenter_Factory(
        driverAnalysisWeekPresenterMembersInjector, modelProvider, viewProvider, handlerProvider);
  }
}

/*
 * Builds DriverAnalysisYearPresenter objects for Dagger. The constructor keeps one members
 * injector and three providers. Each get() call reads a model, a view and an RxErrorHandler from
 * those providers, passes them to the presenter constructor, then runs the members injector on the
 * new object before returning it. The static create method only forwards its arguments to the
 * constructor.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.DriverAnalysisYearContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverAnalysisYearPresenter_Factory implements Factory<DriverAnalysisYearPresenter> {
  private final MembersInjector<DriverAnalysisYearPresenter> driverAnalysisYearPresenterMembersInjector;
  private final Provider<DriverAnalysisYearContract.Model> modelProvider;
  private final Provider<DriverAnalysisYearContract.View> viewProvider;
  private final Provider<RxErrorHandler> handlerProvider;

  public DriverAnalysisYearPresenter_Factory(MembersInjector<DriverAnalysisYearPresenter> driverAnalysisYearPresenterMembersInjector,
      Provider<DriverAnalysisYearContract.Model> modelProvider,
      Provider<DriverAnalysisYearContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These null checks run only when the JVM has assertions enabled; with them off, a null
    // argument is stored and fails later inside get().
    assert driverAnalysisYearPresenterMembersInjector != null;
    this.driverAnalysisYearPresenterMembersInjector = driverAnalysisYearPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public DriverAnalysisYearPresenter get() {
    // Nothing here caches the result, so each call builds and injects a new presenter. The
    // providers are queried in constructor-argument order: model, view, then handler.
    return MembersInjectors.injectMembers(driverAnalysisYearPresenterMembersInjector, new DriverAnalysisYearPresenter(modelProvider.get(), viewProvider.get(), handlerProvider.get()));
  }

  public static Factory<DriverAnalysisYearPresenter> create(MembersInjector<DriverAnalysisYearPresenter> driverAnalysisYearPresenterMembersInjector,
      Provider<DriverAnalysisYearContract.Model> modelProvider,
      Provider<DriverAnalysisYearContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new DriverAnalysisYearPresenter_Factory(driverAnalysisYearPresenterMembersInjector, modelProvider, viewProvider, handlerProvider);
  }
}

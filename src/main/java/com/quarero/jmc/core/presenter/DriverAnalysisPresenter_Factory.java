/*
 * Supplies DriverAnalysisPresenter instances from a members injector and providers for the model,
 * view and error handler. get() fetches a value from each provider, constructs a new presenter and
 * runs member injection on it before returning, so repeated calls give separate presenters. The
 * static create() builds the factory from the same four arguments as the constructor.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.DriverAnalysisContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverAnalysisPresenter_Factory implements Factory<DriverAnalysisPresenter> {
  /**
   * Run on each new presenter to fill in injected fields and methods.
   */
  private final MembersInjector<DriverAnalysisPresenter> driverAnalysisPresenterMembersInjector;

  private final Provider<DriverAnalysisContract.Model> modelProvider;

  private final Provider<DriverAnalysisContract.View> viewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public DriverAnalysisPresenter_Factory(
      MembersInjector<DriverAnalysisPresenter> driverAnalysisPresenterMembersInjector,
      Provider<DriverAnalysisContract.Model> modelProvider,
      Provider<DriverAnalysisContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // Null checks apply only with assertions enabled, so without them a missing dependency shows
    // up at get().
    assert driverAnalysisPresenterMembersInjector != null;
    this.driverAnalysisPresenterMembersInjector = driverAnalysisPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public DriverAnalysisPresenter get() {
    return MembersInjectors.injectMembers(
        driverAnalysisPresenterMembersInjector,
        new DriverAnalysisPresenter(
            modelProvider.get(), viewProvider.get(), handlerProvider.get()));
  }

  /**
   * Equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<DriverAnalysisPresenter> create(
      MembersInjector<DriverAnalysisPresenter> driverAnalysisPresenterMembersInjector,
      Provider<DriverAnalysisContract.Model> modelProvider,
      Provider<DriverAnalysisContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new DriverAnalysisPresenter_Factory(
        driverAnalysisPresenterMembersInjector, modelProvider, viewProvider, handlerProvider);
  }
}

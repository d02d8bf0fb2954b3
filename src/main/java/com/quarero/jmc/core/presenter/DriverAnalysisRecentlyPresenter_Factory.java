/*
 * Produces DriverAnalysisRecentlyPresenter objects from a members injector and providers of the
 * model, view and error handler. For each get() it reads every provider once, constructs a
 * presenter with those values and then runs the members injector on it, returning a new object
 * every time. create() is a static shortcut that passes the four dependencies to the constructor.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.DriverAnalysisRecentlyContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverAnalysisRecentlyPresenter_Factory
    implements Factory<DriverAnalysisRecentlyPresenter> {
  /**
   * Adds field and method injection to a presenter that the constructor has already built.
   */
  private final MembersInjector<DriverAnalysisRecentlyPresenter>
      driverAnalysisRecentlyPresenterMembersInjector;

  private final Provider<DriverAnalysisRecentlyContract.Model> modelProvider;

  private final Provider<DriverAnalysisRecentlyContract.View> viewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public DriverAnalysisRecentlyPresenter_Factory(
      MembersInjector<DriverAnalysisRecentlyPresenter> driverAnalysisRecentlyPresenterMembersInjector,
      Provider<DriverAnalysisRecentlyContract.Model> modelProvider,
      Provider<DriverAnalysisRecentlyContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // The asserts check only with assertions enabled; without them nulls are kept until get() uses
    // them.
    assert driverAnalysisRecentlyPresenterMembersInjector != null;
    this.driverAnalysisRecentlyPresenterMembersInjector =
        driverAnalysisRecentlyPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public DriverAnalysisRecentlyPresenter get() {
    // Construction comes first so that member injection acts on a complete presenter.
    return MembersInjectors.injectMembers(
        driverAnalysisRecentlyPresenterMembersInjector,
        new DriverAnalysisRecentlyPresenter(
            modelProvider.get(), viewProvider.get(), handlerProvider.get()));
  }

  public static Factory<DriverAnalysisRecentlyPresenter> create(
      MembersInjector<DriverAnalysisRecentlyPresenter> driverAnalysisRecentlyPresenterMembersInjector,
      Provider<DriverAnalysisRecentlyContract.Model> modelProvider,
      Provider<DriverAnalysisRecentlyContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new DriverAnalysisRecentlyPresenter_Factory(
        driverAnalysisRecentlyPresenterMembersInjector, modelProvider, viewProvider, handlerProvider);
  }
}

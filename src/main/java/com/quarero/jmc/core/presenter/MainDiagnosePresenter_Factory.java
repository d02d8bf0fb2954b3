/*
 * Supplies MainDiagnosePresenter instances. Each get() asks the model, view, error handler and
 * permissions providers for one value each, builds the presenter with all four, then runs the
 * members injector on it before returning. The static create only forwards its five arguments to
 * the constructor, and the factory keeps no state beyond these five references.
 */
package com.quarero.jmc.core.presenter;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.MainDiagnoseContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainDiagnosePresenter_Factory implements Factory<MainDiagnosePresenter> {
  private final MembersInjector<MainDiagnosePresenter> mainDiagnosePresenterMembersInjector;
  private final Provider<MainDiagnoseContract.Model> modelProvider;
  private final Provider<MainDiagnoseContract.View> viewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<RxPermissions> rxPermissionsProvider;

  public MainDiagnosePresenter_Factory(
      MembersInjector<MainDiagnosePresenter> mainDiagnosePresenterMembersInjector,
      Provider<MainDiagnoseContract.Model> modelProvider,
      Provider<MainDiagnoseContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    // The asserts are checked only when Java assertions are enabled. Otherwise a null is stored
    // and surfaces later as a NullPointerException inside get().
    assert mainDiagnosePresenterMembersInjector != null;
    this.mainDiagnosePresenterMembersInjector = mainDiagnosePresenterMembersInjector;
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
  public MainDiagnosePresenter get() {
    // All four providers are queried before the constructor runs, and member injection follows it,
    // so each call returns a newly built, fully injected presenter.
    return MembersInjectors.injectMembers(
        mainDiagnosePresenterMembersInjector,
        new MainDiagnosePresenter(
            modelProvider.get(),
            viewProvider.get(),
            handlerProvider.get(),
            rxPermissionsProvider.get()));
  }

  public static Factory<MainDiagnosePresenter> create(
      MembersInjector<MainDiagnosePresenter> mainDiagnosePresenterMembersInjector,
      Provider<MainDiagnoseContract.Model> modelProvider,
      Provider<MainDiagnoseContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new MainDiagnosePresenter_Factory(
        mainDiagnosePresenterMembersInjector,
        modelProvider,
        viewProvider,
        handlerProvider,
        rxPermissionsProvider);
  }
}

/*
 * Supplies BindDevicePresenter objects to the injector. It keeps a members injector plus providers
 * for the model, view and RxErrorHandler. Each get builds a new presenter from the current
 * provider values and then applies member injection.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.BindDeviceContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindDevicePresenter_Factory implements Factory<BindDevicePresenter> {
  private final MembersInjector<BindDevicePresenter> bindDevicePresenterMembersInjector;

  private final Provider<BindDeviceContract.Model> modelProvider;

  private final Provider<BindDeviceContract.View> viewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public BindDevicePresenter_Factory(
      MembersInjector<BindDevicePresenter> bindDevicePresenterMembersInjector,
      Provider<BindDeviceContract.Model> modelProvider,
      Provider<BindDeviceContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These null checks are asserts and only run with assertions enabled. Without them a null
    // provider is kept and first dereferenced in get.
    assert bindDevicePresenterMembersInjector != null;
    this.bindDevicePresenterMembersInjector = bindDevicePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public BindDevicePresenter get() {
    // Construction comes before member injection, so each call returns a new presenter with its
    // injected members applied afterwards.
    return MembersInjectors.injectMembers(
        bindDevicePresenterMembersInjector,
        new BindDevicePresenter(modelProvider.get(), viewProvider.get(), handlerProvider.get()));
  }

  public static Factory<BindDevicePresenter> create(
      MembersInjector<BindDevicePresenter> bindDevicePresenterMembersInjector,
      Provider<BindDeviceContract.Model> modelProvider,
      Provider<BindDeviceContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // Static entry point equivalent to calling the constructor with the same four arguments.
    return new BindDevicePresenter_Factory(
        bindDevicePresenterMembersInjector,
        modelProvider,
        viewProvider,
        handlerProvider);
  }
}

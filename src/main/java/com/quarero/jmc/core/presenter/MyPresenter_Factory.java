/*
 * Builds MyPresenter instances for Dagger from a members injector and three providers: model, view
 * and error handler. Each get() call creates a new presenter from fresh provider values and then
 * runs the members injector on it. create is a static route to the same constructor.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.jmc.core.contract.MyContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * MyPresenter factory
 */
public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final MembersInjector<MyPresenter> myPresenterMembersInjector;
  private final Provider<MyContract.Model> modelProvider;
  private final Provider<MyContract.View> viewProvider;
  private final Provider<RxErrorHandler> handlerProvider;

  public MyPresenter_Factory(
      MembersInjector<MyPresenter> myPresenterMembersInjector,
      Provider<MyContract.Model> modelProvider,
      Provider<MyContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // These null checks only take effect when Java assertions are enabled.
    assert myPresenterMembersInjector != null;
    this.myPresenterMembersInjector = myPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public MyPresenter get() {
    // Arguments follow the three-parameter constructor: model, view, handler.
    return MembersInjectors.injectMembers(
        myPresenterMembersInjector,
        new MyPresenter(modelProvider.get(), viewProvider.get(), handlerProvider.get()));
  }

  public static Factory<MyPresenter> create(
      MembersInjector<MyPresenter> myPresenterMembersInjector,
      Provider<MyContract.Model> modelProvider,
      Provider<MyContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new MyPresenter_Factory(myPresenterMembersInjector, modelProvider, viewProvider, handlerProvider);
  }
}

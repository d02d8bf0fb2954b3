/*
 * Supplies MessageCenterPresenter instances through Dagger's Factory interface. It keeps a members
 * injector plus providers for the model, view, error handler and permissions. get() asks each
 * provider for a value, builds a new presenter from those values, runs member injection on it and
 * returns it. The static create method builds the factory with the same five arguments as the
 * constructor.
 */
package com.quarero.jmc.core.presenter;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.MessageCenterContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * MessageCenterPresenter factory
 */
public final class MessageCenterPresenter_Factory implements Factory<MessageCenterPresenter> {
  private final MembersInjector<MessageCenterPresenter> messageCenterPresenterMembersInjector;
  private final Provider<MessageCenterContract.Model> modelProvider;
  private final Provider<MessageCenterContract.View> viewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<RxPermissions> rxPermissionsProvider;

  public MessageCenterPresenter_Factory(
      MembersInjector<MessageCenterPresenter> messageCenterPresenterMembersInjector,
      Provider<MessageCenterContract.Model> modelProvider,
      Provider<MessageCenterContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    // Java assertions are usually off at runtime, so these null checks may do nothing. A null
    // provider would then only surface as an exception inside get().
    assert messageCenterPresenterMembersInjector != null;
    this.messageCenterPresenterMembersInjector = messageCenterPresenterMembersInjector;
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
  public MessageCenterPresenter get() {
    // Each get() yields a distinct presenter; the provider values are passed in constructor order:
    // model, view, handler, permissions.
    return MembersInjectors.injectMembers(
        messageCenterPresenterMembersInjector,
        new MessageCenterPresenter(
            modelProvider.get(), viewProvider.get(), handlerProvider.get(), rxPermissionsProvider.get()));
  }

  public static Factory<MessageCenterPresenter> create(
      MembersInjector<MessageCenterPresenter> messageCenterPresenterMembersInjector,
      Provider<MessageCenterContract.Model> modelProvider,
      Provider<MessageCenterContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    // Plain forwarding to the constructor, so the same assert rules apply.
    return new MessageCenterPresenter_Factory(messageCenterPresenterMembersInjector, modelProvider, viewProvider, handlerProvider, rxPermissionsProvider);
  }
}

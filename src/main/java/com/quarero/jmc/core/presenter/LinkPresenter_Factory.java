/*
 * Builds LinkPresenter instances for Dagger from four Providers and a MembersInjector. get()
 * creates a new presenter from fresh provider values on each call and returns it after member
 * injection; create() is a static wrapper for the constructor.
 */
package com.quarero.jmc.core.presenter;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.LinkContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LinkPresenter_Factory implements Factory<LinkPresenter> {
  private final MembersInjector<LinkPresenter> linkPresenterMembersInjector;

  private final Provider<LinkContract.Model> modelProvider;

  private final Provider<LinkContract.View> viewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public LinkPresenter_Factory(
      MembersInjector<LinkPresenter> linkPresenterMembersInjector,
      Provider<LinkContract.Model> modelProvider,
      Provider<LinkContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    // assert only checks when assertions are enabled; with them disabled, a null Provider is kept
    // and only fails when get() calls it.
    assert linkPresenterMembersInjector != null;
    this.linkPresenterMembersInjector = linkPresenterMembersInjector;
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
  public LinkPresenter get() {
    // The providers are called in constructor order (model, view, error handler, permissions) on
    // each call, and injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        linkPresenterMembersInjector,
        new LinkPresenter(
            modelProvider.get(), viewProvider.get(), handlerProvider.get(), rxPermissionsProvider.get()));
  }

  /**
   * Equivalent to the constructor; the result is returned as the Factory interface.
   */
  public static Factory<LinkPresenter> create(
      MembersInjector<LinkPresenter> linkPresenterMembersInjector,
      Provider<LinkContract.Model> modelProvider,
      Provider<LinkContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new LinkPresenter_Factory(
        linkPresenterMembersInjector, modelProvider, viewProvider, handlerProvider, rxPermissionsProvider);
  }
}

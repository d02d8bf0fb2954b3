/*
 * Builds FeedBackPresenter objects for Dagger from one members injector and four providers. Each
 * get() call reads the model, view, error handler and RxPermissions from the providers, constructs
 * the presenter with them, and applies the members injector to the result. The static create
 * method only forwards its arguments to the constructor.
 */
package com.quarero.jmc.core.presenter;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.FeedBackContract;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector;
  private final Provider<FeedBackContract.Model> modelProvider;
  private final Provider<FeedBackContract.View> viewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<RxPermissions> rxPermissionsProvider;

  public FeedBackPresenter_Factory(MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector,
      Provider<FeedBackContract.Model> modelProvider,
      Provider<FeedBackContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    // Each assert guards one argument, but only when assertions are enabled; otherwise a null is
    // stored and surfaces as an exception on the next get().
    assert feedBackPresenterMembersInjector != null;
    this.feedBackPresenterMembersInjector = feedBackPresenterMembersInjector;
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
  public FeedBackPresenter get() {
    // No instance is cached. Every call asks each provider again, in constructor-argument order,
    // and returns the object that injectMembers hands back.
    return MembersInjectors.injectMembers(feedBackPresenterMembersInjector, new FeedBackPresenter(modelProvider.get(), viewProvider.get(), handlerProvider.get(), rxPermissionsProvider.get()));
  }

  public static Factory<FeedBackPresenter> create(MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector,
      Provider<FeedBackContract.Model> modelProvider,
      Provider<FeedBackContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new FeedBackPresenter_Factory(feedBackPresenterMembersInjector, modelProvider, viewProvider, handlerProvider, rxPermissionsProvider);
  }
}

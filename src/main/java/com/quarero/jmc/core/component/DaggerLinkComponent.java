/*
 * Sets up LinkedActivity's presenter together with its model, view and shared services. The
 * Builder requires a LinkModule and an AppComponent, and initialize() creates providers in the
 * order their consumers read them, ending with the activity injector. The model, view and
 * presenter are each built lazily on first request and then held by this component instance. The
 * service manager, cache manager, error handler and permissions lookups go to the AppComponent on
 * each request.
 */
package com.quarero.jmc.core.component;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.LinkContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.LinkModule;
import com.quarero.jmc.core.module.LinkModule_ProvideLinkModuleFactory;
import com.quarero.jmc.core.module.LinkModule_ProvideLinkViewFactory;
import com.quarero.jmc.core.presenter.LinkPresenter;
import com.quarero.jmc.core.presenter.LinkPresenter_Factory;
import com.quarero.jmc.core.view.activity.LinkedActivity;
import com.quarero.jmc.core.view.activity.LinkedActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLinkComponent implements LinkComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<LinkContract.Model> provideLinkModuleProvider;

  private Provider<LinkContract.View> provideLinkViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<LinkPresenter> linkPresenterProvider;

  private MembersInjector<LinkedActivity> linkedActivityMembersInjector;

  /**
   * Private: build() is the only caller and has already verified both inputs; the assert fires
   * only with assertions enabled.
   */
  private DaggerLinkComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Holds its own copy of the AppComponent reference taken when this factory is created,
          // so the provider does not depend on the builder afterwards.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheManagerProvider =
        new Factory<CacheManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CacheManager get() {
            return Preconditions.checkNotNull(
                appComponent.cacheManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs serviceManagerProvider and cacheManagerProvider to be assigned first, since their
    // current field values are passed in; DoubleCheck then keeps the first model built.
    this.provideLinkModuleProvider =
        DoubleCheck.provider(
            LinkModule_ProvideLinkModuleFactory.create(
                builder.linkModule, serviceManagerProvider, cacheManagerProvider));

    // Depends only on the module; cached like the model.
    this.provideLinkViewProvider =
        DoubleCheck.provider(LinkModule_ProvideLinkViewFactory.create(builder.linkModule));

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxPermissionsProvider =
        new Factory<RxPermissions>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxPermissions get() {
            return Preconditions.checkNotNull(
                appComponent.rxPermissions(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reads four providers assigned above. The no-op members injector does nothing after the
    // presenter is constructed, and DoubleCheck returns that same presenter on later requests.
    this.linkPresenterProvider =
        DoubleCheck.provider(
            LinkPresenter_Factory.create(
                MembersInjectors.<LinkPresenter>noOp(),
                provideLinkModuleProvider,
                provideLinkViewProvider,
                rxErrorHandlerProvider,
                rxPermissionsProvider));

    // Must follow the presenter assignment, otherwise the injector would receive a null provider.
    this.linkedActivityMembersInjector = LinkedActivity_MembersInjector.create(linkPresenterProvider);
  }

  /**
   * Delegates to the injector, so every activity injected by this component receives the single
   * cached presenter.
   */
  @Override
  public void inject(LinkedActivity activity) {
    linkedActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LinkModule linkModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing LinkModule is reported before a missing AppComponent; a successful call returns a
     * new component each time.
     */
    public LinkComponent build() {
      if (linkModule == null) {
        throw new IllegalStateException(LinkModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLinkComponent(this);
    }

    /**
     * Throws NullPointerException for null, leaving build()'s checks for values never supplied;
     * the last call wins.
     */
    public Builder linkModule(LinkModule linkModule) {
      this.linkModule = Preconditions.checkNotNull(linkModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

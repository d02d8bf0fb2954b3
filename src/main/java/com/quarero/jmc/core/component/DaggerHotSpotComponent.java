/*
 * Assembles the hot-spot screen's dependencies and injects them into HotSpotActivity. The Builder
 * demands a HotSpotModule and an AppComponent. initialize() turns the AppComponent's service
 * manager, cache manager, error handler and permissions into providers and combines them with the
 * module's model and view. The model, view, error handler and permissions all feed a cached
 * presenter provider that the activity injector reads. Call order is builder(), both setters,
 * build(), then inject().
 */
package com.quarero.jmc.core.component;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.HotSpotContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.HotSpotModule;
import com.quarero.jmc.core.module.HotSpotModule_ProvideHotSpotModelFactory;
import com.quarero.jmc.core.module.HotSpotModule_ProvideHotSpotViewFactory;
import com.quarero.jmc.core.presenter.HotSpotPresenter;
import com.quarero.jmc.core.presenter.HotSpotPresenter_Factory;
import com.quarero.jmc.core.view.activity.HotSpotActivity;
import com.quarero.jmc.core.view.activity.HotSpotActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHotSpotComponent implements HotSpotComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<HotSpotContract.Model> provideHotSpotModelProvider;

  private Provider<HotSpotContract.View> provideHotSpotViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<HotSpotPresenter> hotSpotPresenterProvider;

  private MembersInjector<HotSpotActivity> hotSpotActivityMembersInjector;

  /**
   * Constructed only by build(), after both fields are known to be set; the assert is evaluated
   * only when assertions are enabled.
   */
  private DaggerHotSpotComponent(Builder builder) {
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
          // Captured from the builder at factory creation time, so changing the builder afterwards
          // has no effect here.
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

    // The model factory receives the two manager providers, not their values, and DoubleCheck
    // builds the model only on the first get(), reusing it after that. Those providers must be
    // assigned before this statement because their fields are read now.
    this.provideHotSpotModelProvider =
        DoubleCheck.provider(
            HotSpotModule_ProvideHotSpotModelFactory.create(
                builder.hotSpotModule, serviceManagerProvider, cacheManagerProvider));

    // One view per component: created on first request and then reused.
    this.provideHotSpotViewProvider =
        DoubleCheck.provider(HotSpotModule_ProvideHotSpotViewFactory.create(builder.hotSpotModule));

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

    // Each get() fetches RxPermissions from the AppComponent; a null result throws
    // NullPointerException.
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

    // The presenter is built from the cached model and view plus the error handler and permissions
    // lookups; DoubleCheck keeps the first instance, and the no-op injector adds no field
    // injection.
    this.hotSpotPresenterProvider =
        DoubleCheck.provider(
            HotSpotPresenter_Factory.create(
                MembersInjectors.<HotSpotPresenter>noOp(),
                provideHotSpotModelProvider,
                provideHotSpotViewProvider,
                rxErrorHandlerProvider,
                rxPermissionsProvider));

    this.hotSpotActivityMembersInjector =
        HotSpotActivity_MembersInjector.create(hotSpotPresenterProvider);
  }

  @Override
  public void inject(HotSpotActivity activity) {
    // Injects the activity from the cached presenter, so repeated inject() calls on this component
    // supply the same presenter.
    hotSpotActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HotSpotModule hotSpotModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first unset value, module before AppComponent;
     * otherwise returns a new component.
     */
    public HotSpotComponent build() {
      if (hotSpotModule == null) {
        throw new IllegalStateException(HotSpotModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHotSpotComponent(this);
    }

    /**
     * NullPointerException on null, so a set field is never null; returns this so setters can be
     * chained before build().
     */
    public Builder hotSpotModule(HotSpotModule hotSpotModule) {
      this.hotSpotModule = Preconditions.checkNotNull(hotSpotModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

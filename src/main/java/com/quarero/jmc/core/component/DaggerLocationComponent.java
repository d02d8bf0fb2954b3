/*
 * Provides CarLocationActivity with a presenter built from a LocationModule and an AppComponent.
 * After build() checks both are set, initialize() wraps the AppComponent's service manager, cache
 * manager, error handler and permissions. It derives a cached model from the two managers and a
 * cached view from the module, and combines model, view, error handler and permissions into one
 * cached presenter. inject() then fills the activity from that presenter provider.
 */
package com.quarero.jmc.core.component;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.LocationContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.LocationModule;
import com.quarero.jmc.core.module.LocationModule_ProvideLocationModelFactory;
import com.quarero.jmc.core.module.LocationModule_ProvideLocationViewFactory;
import com.quarero.jmc.core.presenter.LocationPresenter;
import com.quarero.jmc.core.presenter.LocationPresenter_Factory;
import com.quarero.jmc.core.view.activity.CarLocationActivity;
import com.quarero.jmc.core.view.activity.CarLocationActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLocationComponent implements LocationComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<LocationContract.Model> provideLocationModelProvider;

  private Provider<LocationContract.View> provideLocationViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<LocationPresenter> locationPresenterProvider;

  private MembersInjector<CarLocationActivity> carLocationActivityMembersInjector;

  /**
   * Only reachable from build(), which has checked both builder fields; the assert matters only
   * when assertions are enabled.
   */
  private DaggerLocationComponent(Builder builder) {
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
          // Stores the builder's AppComponent at factory creation; get() queries it on every call.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // A null service manager throws NullPointerException with this message.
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

    // Model built once per component: DoubleCheck runs the module factory on the first get() and
    // reuses its result. The two manager fields are read immediately, so their assignments have to
    // come first.
    this.provideLocationModelProvider =
        DoubleCheck.provider(
            LocationModule_ProvideLocationModelFactory.create(
                builder.locationModule, serviceManagerProvider, cacheManagerProvider));

    // The view factory needs only the module; DoubleCheck makes it a single instance too.
    this.provideLocationViewProvider =
        DoubleCheck.provider(LocationModule_ProvideLocationViewFactory.create(builder.locationModule));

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

    // Lookup of RxPermissions through the AppComponent, fetched fresh on each get().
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

    // All four inputs are assigned before this point. With the no-op injector the presenter
    // receives no member injection after construction, and DoubleCheck keeps the first one made.
    this.locationPresenterProvider =
        DoubleCheck.provider(
            LocationPresenter_Factory.create(
                MembersInjectors.<LocationPresenter>noOp(),
                provideLocationModelProvider,
                provideLocationViewProvider,
                rxErrorHandlerProvider,
                rxPermissionsProvider));

    this.carLocationActivityMembersInjector =
        CarLocationActivity_MembersInjector.create(locationPresenterProvider);
  }

  /**
   * Injects from the cached presenter provider, so all activities injected through one component
   * share one presenter.
   */
  @Override
  public void inject(CarLocationActivity activity) {
    carLocationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LocationModule locationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Reports LocationModule before AppComponent when both are unset; each successful call makes a
     * separate component whose presenter is independent of others.
     */
    public LocationComponent build() {
      if (locationModule == null) {
        throw new IllegalStateException(LocationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocationComponent(this);
    }

    /**
     * Null fails at once with NullPointerException; a repeated call overwrites the earlier module.
     */
    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

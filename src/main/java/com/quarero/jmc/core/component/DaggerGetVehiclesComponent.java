/*
 * Builds the vehicle-selection object graph from a GetVehiclesModule and an AppComponent and
 * serves two activities, VehicleCategoryActivity and VehiclesSelectActivity, from it. initialize()
 * first wraps the AppComponent's service manager, cache manager and error handler, then the
 * module's cached model and view, then one cached presenter. Both members injectors read that same
 * presenter provider, so both activities injected through one component instance receive the same
 * presenter.
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.contract.GetVehiclesContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.GetVehiclesModule;
import com.quarero.jmc.core.module.GetVehiclesModule_ProvideGetVehiclesModelFactory;
import com.quarero.jmc.core.module.GetVehiclesModule_ProvideGetVehiclesViewFactory;
import com.quarero.jmc.core.presenter.GetVehiclesPresenter;
import com.quarero.jmc.core.presenter.GetVehiclesPresenter_Factory;
import com.quarero.jmc.core.view.activity.VehicleCategoryActivity;
import com.quarero.jmc.core.view.activity.VehicleCategoryActivity_MembersInjector;
import com.quarero.jmc.core.view.activity.VehiclesSelectActivity;
import com.quarero.jmc.core.view.activity.VehiclesSelectActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGetVehiclesComponent implements GetVehiclesComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<GetVehiclesContract.Model> provideGetVehiclesModelProvider;

  private Provider<GetVehiclesContract.View> provideGetVehiclesViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<GetVehiclesPresenter> getVehiclesPresenterProvider;

  private MembersInjector<VehicleCategoryActivity> vehicleCategoryActivityMembersInjector;

  private MembersInjector<VehiclesSelectActivity> vehiclesSelectActivityMembersInjector;

  /**
   * Only Builder.build() calls this, after checking both builder fields; the assert has effect
   * only with JVM assertions on.
   */
  private DaggerGetVehiclesComponent(Builder builder) {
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
          // Snapshot of the builder's AppComponent taken when the factory is created; get() calls
          // the AppComponent each time rather than caching.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // If the AppComponent returns null, this throws NullPointerException with the given
            // message.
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

    // Cached by DoubleCheck, so the first get() builds the model and later calls reuse it. Reads
    // the two manager providers assigned just above; they must precede this statement or null
    // would be passed in.
    this.provideGetVehiclesModelProvider =
        DoubleCheck.provider(
            GetVehiclesModule_ProvideGetVehiclesModelFactory.create(
                builder.getVehiclesModule, serviceManagerProvider, cacheManagerProvider));

    this.provideGetVehiclesViewProvider =
        DoubleCheck.provider(
            GetVehiclesModule_ProvideGetVehiclesViewFactory.create(builder.getVehiclesModule));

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

    // Takes only model, view and error handler, with no RxPermissions provider; the no-op injector
    // performs no member injection after construction, and DoubleCheck keeps the first instance.
    this.getVehiclesPresenterProvider =
        DoubleCheck.provider(
            GetVehiclesPresenter_Factory.create(
                MembersInjectors.<GetVehiclesPresenter>noOp(),
                provideGetVehiclesModelProvider,
                provideGetVehiclesViewProvider,
                rxErrorHandlerProvider));

    // Both activity injectors share getVehiclesPresenterProvider, so the category and selection
    // screens get one presenter per component.
    this.vehicleCategoryActivityMembersInjector =
        VehicleCategoryActivity_MembersInjector.create(getVehiclesPresenterProvider);

    this.vehiclesSelectActivityMembersInjector =
        VehiclesSelectActivity_MembersInjector.create(getVehiclesPresenterProvider);
  }

  /**
   * Sets the activity's injectable members from the shared presenter provider.
   */
  @Override
  public void inject(VehicleCategoryActivity activity) {
    vehicleCategoryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(VehiclesSelectActivity activity) {
    vehiclesSelectActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GetVehiclesModule getVehiclesModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so if both are missing the exception names
     * GetVehiclesModule; every successful call constructs a separate component.
     */
    public GetVehiclesComponent build() {
      if (getVehiclesModule == null) {
        throw new IllegalStateException(
            GetVehiclesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGetVehiclesComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException and returns this for chaining; setting it
     * twice keeps the last module.
     */
    public Builder getVehiclesModule(GetVehiclesModule getVehiclesModule) {
      this.getVehiclesModule = Preconditions.checkNotNull(getVehiclesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the dependency graph for DriverAnalysisRecentlyFragment. The Builder collects a
 * DriverAnalysisRecentlyModule and a parent AppComponent, and build() refuses to proceed unless
 * both are set. The constructor then wires a chain of providers. ServiceManager, CacheManager and
 * RxErrorHandler are fetched from the AppComponent on each request. The model, view and presenter
 * are wrapped in DoubleCheck, so each is made once per component instance. inject() passes a
 * fragment to a members injector built over the presenter provider.
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.contract.DriverAnalysisRecentlyContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.DriverAnalysisRecentlyModule;
import com.quarero.jmc.core.module.DriverAnalysisRecentlyModule_ProvideDriverAnalysisRecentlyModelFactory;
import com.quarero.jmc.core.module.DriverAnalysisRecentlyModule_ProvideDriverAnalysisRecentlyViewFactory;
import com.quarero.jmc.core.presenter.DriverAnalysisRecentlyPresenter;
import com.quarero.jmc.core.presenter.DriverAnalysisRecentlyPresenter_Factory;
import com.quarero.jmc.core.view.fragment.DriverAnalysisRecentlyFragment;
import com.quarero.jmc.core.view.fragment.DriverAnalysisRecentlyFragment_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDriverAnalysisRecentlyComponent implements DriverAnalysisRecentlyComponent {
  /**
   * Delegates to AppComponent.serviceManager() on every get() and caches nothing here; the model
   * factory receives this provider rather than a ServiceManager instance.
   */
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model through the module and every later
   * call returns that same object for the life of this component.
   */
  private Provider<DriverAnalysisRecentlyContract.Model> provideDriverAnalysisRecentlyModelProvider;

  private Provider<DriverAnalysisRecentlyContract.View> provideDriverAnalysisRecentlyViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Memoized like the model, so every presenter obtained through this provider from one component
   * is the same object, holding the single model and view made above.
   */
  private Provider<DriverAnalysisRecentlyPresenter> driverAnalysisRecentlyPresenterProvider;

  private MembersInjector<DriverAnalysisRecentlyFragment> driverAnalysisRecentlyFragmentMembersInjector;

  private DaggerDriverAnalysisRecentlyComponent(Builder builder) {
    // Checked only when assertions are enabled; the constructor is private and build() is its only
    // caller, passing itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call reads the provider fields as they are at
   * that moment. A provider used as an argument must be assigned above the line that uses it, or
   * null would be handed to the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      // Reads the builder's AppComponent once, when this factory is created, and keeps it in a
      // final field for every later get().
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        // A null from the parent component fails here with a NullPointerException on the first
        // request, not when build() runs.
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.cacheManagerProvider = new Factory<CacheManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CacheManager get() {
        return Preconditions.checkNotNull(
            appComponent.cacheManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Receives the module and both parent-backed providers; nothing is constructed yet, since
    // DoubleCheck defers the factory call until the first get().
    this.provideDriverAnalysisRecentlyModelProvider = DoubleCheck.provider(DriverAnalysisRecentlyModule_ProvideDriverAnalysisRecentlyModelFactory.create(builder.driverAnalysisRecentlyModule, serviceManagerProvider, cacheManagerProvider));

    this.provideDriverAnalysisRecentlyViewProvider = DoubleCheck.provider(DriverAnalysisRecentlyModule_ProvideDriverAnalysisRecentlyViewFactory.create(builder.driverAnalysisRecentlyModule));

    this.rxErrorHandlerProvider = new Factory<RxErrorHandler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // noOp means the presenter receives no member injection after construction; its dependencies
    // reach it only through the model, view and error-handler providers passed here.
    this.driverAnalysisRecentlyPresenterProvider = DoubleCheck.provider(DriverAnalysisRecentlyPresenter_Factory.create(MembersInjectors.<DriverAnalysisRecentlyPresenter>noOp(), provideDriverAnalysisRecentlyModelProvider, provideDriverAnalysisRecentlyViewProvider, rxErrorHandlerProvider));

    this.driverAnalysisRecentlyFragmentMembersInjector = DriverAnalysisRecentlyFragment_MembersInjector.create(driverAnalysisRecentlyPresenterProvider);
  }

  @Override
  public void inject(DriverAnalysisRecentlyFragment driverAnalysisRecentlyFragment) {
    // Fills the members of a fragment created elsewhere; the component never constructs fragments,
    // it only supplies their presenter.
    driverAnalysisRecentlyFragmentMembersInjector.injectMembers(driverAnalysisRecentlyFragment);
  }

  public static final class Builder {
    private DriverAnalysisRecentlyModule driverAnalysisRecentlyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so when both are missing the error names the module. build()
     * can be called again on the same Builder, and each call yields a separate component with its
     * own model, view and presenter.
     */
    public DriverAnalysisRecentlyComponent build() {
      if (driverAnalysisRecentlyModule == null) {
        throw new IllegalStateException(DriverAnalysisRecentlyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverAnalysisRecentlyComponent(this);
    }

    public Builder driverAnalysisRecentlyModule(DriverAnalysisRecentlyModule driverAnalysisRecentlyModule) {
      // Rejects null at once with a NullPointerException, so build()'s IllegalStateException fires
      // only when this setter was never called.
      this.driverAnalysisRecentlyModule = Preconditions.checkNotNull(driverAnalysisRecentlyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

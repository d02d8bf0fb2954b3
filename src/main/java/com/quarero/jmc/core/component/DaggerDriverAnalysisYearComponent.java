/*
 * Wires DriverAnalysisYearFragment to its presenter. The Builder takes a DriverAnalysisYearModule
 * and an AppComponent, and build() throws unless both were supplied. ServiceManager, CacheManager
 * and RxErrorHandler are obtained from the AppComponent at each request. The year model, view and
 * presenter are created lazily and memoized per component through DoubleCheck. inject() then fills
 * a fragment via an injector that reads the presenter provider.
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.contract.DriverAnalysisYearContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.DriverAnalysisYearModule;
import com.quarero.jmc.core.module.DriverAnalysisYearModule_ProvideDriverAnalysisYearModelFactory;
import com.quarero.jmc.core.module.DriverAnalysisYearModule_ProvideDriverAnalysisYearViewFactory;
import com.quarero.jmc.core.presenter.DriverAnalysisYearPresenter;
import com.quarero.jmc.core.presenter.DriverAnalysisYearPresenter_Factory;
import com.quarero.jmc.core.view.fragment.DriverAnalysisYearFragment;
import com.quarero.jmc.core.view.fragment.DriverAnalysisYearFragment_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDriverAnalysisYearComponent implements DriverAnalysisYearComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  /**
   * Every get() re-asks AppComponent.cacheManager(); this provider holds only the captured
   * AppComponent reference.
   */
  private Provider<CacheManager> cacheManagerProvider;

  /**
   * The first get() invokes the module's model factory with the two parent-backed providers;
   * DoubleCheck returns that same model for all later calls.
   */
  private Provider<DriverAnalysisYearContract.Model> provideDriverAnalysisYearModelProvider;

  private Provider<DriverAnalysisYearContract.View> provideDriverAnalysisYearViewProvider;

  /**
   * Same pattern as the two managers: nothing stored except the AppComponent, and a null result
   * fails the null check on request.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<DriverAnalysisYearPresenter> driverAnalysisYearPresenterProvider;

  /**
   * Built over the memoized presenter provider, so fragments injected by one component instance
   * draw on one presenter.
   */
  private MembersInjector<DriverAnalysisYearFragment> driverAnalysisYearFragmentMembersInjector;

  private DaggerDriverAnalysisYearComponent(Builder builder) {
    // Only evaluated with assertions on; the private constructor is reached solely through
    // build(), which passes its own instance.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines run top to bottom because later create calls take earlier fields as arguments. Moving
   * the presenter line above the model, view or error-handler assignment would give its factory a
   * null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        // A missing ServiceManager surfaces here as a NullPointerException on first use, not
        // during build().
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

    this.provideDriverAnalysisYearModelProvider = DoubleCheck.provider(DriverAnalysisYearModule_ProvideDriverAnalysisYearModelFactory.create(builder.driverAnalysisYearModule, serviceManagerProvider, cacheManagerProvider));

    // Needs only the module; DoubleCheck ensures the model's partner presenter and this component
    // see the same view object.
    this.provideDriverAnalysisYearViewProvider = DoubleCheck.provider(DriverAnalysisYearModule_ProvideDriverAnalysisYearViewFactory.create(builder.driverAnalysisYearModule));

    this.rxErrorHandlerProvider = new Factory<RxErrorHandler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // With a noOp members injector the presenter gets no post-construction injection; its model,
    // view and error handler arrive only through these three providers.
    this.driverAnalysisYearPresenterProvider = DoubleCheck.provider(DriverAnalysisYearPresenter_Factory.create(MembersInjectors.<DriverAnalysisYearPresenter>noOp(), provideDriverAnalysisYearModelProvider, provideDriverAnalysisYearViewProvider, rxErrorHandlerProvider));

    this.driverAnalysisYearFragmentMembersInjector = DriverAnalysisYearFragment_MembersInjector.create(driverAnalysisYearPresenterProvider);
  }

  @Override
  public void inject(DriverAnalysisYearFragment driverAnalysisYearFragment) {
    // Populates a fragment instance made elsewhere; this component never creates the fragment
    // itself.
    driverAnalysisYearFragmentMembersInjector.injectMembers(driverAnalysisYearFragment);
  }

  public static final class Builder {
    private DriverAnalysisYearModule driverAnalysisYearModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module check comes first, so an empty Builder reports the module. Calling build() again
     * makes another component with fresh memoized model, view and presenter.
     */
    public DriverAnalysisYearComponent build() {
      if (driverAnalysisYearModule == null) {
        throw new IllegalStateException(DriverAnalysisYearModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverAnalysisYearComponent(this);
    }

    public Builder driverAnalysisYearModule(DriverAnalysisYearModule driverAnalysisYearModule) {
      // Fails fast on null with NullPointerException; build() later reports only setters that were
      // never called.
      this.driverAnalysisYearModule = Preconditions.checkNotNull(driverAnalysisYearModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Assembles the dependencies for DriverAnalysisWeekFragment from a DriverAnalysisWeekModule plus a
 * parent AppComponent, both of which the Builder requires before build() succeeds. ServiceManager,
 * CacheManager and RxErrorHandler are looked up on the AppComponent each time they are requested.
 * The week model, view and presenter sit behind DoubleCheck and are created once per component.
 * inject() populates a fragment through the members injector that draws on the presenter provider.
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.contract.DriverAnalysisWeekContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.DriverAnalysisWeekModule;
import com.quarero.jmc.core.module.DriverAnalysisWeekModule_ProvideDriverAnalysisWeekModelFactory;
import com.quarero.jmc.core.module.DriverAnalysisWeekModule_ProvideDriverAnalysisWeekViewFactory;
import com.quarero.jmc.core.presenter.DriverAnalysisWeekPresenter;
import com.quarero.jmc.core.presenter.DriverAnalysisWeekPresenter_Factory;
import com.quarero.jmc.core.view.fragment.DriverAnalysisWeekFragment;
import com.quarero.jmc.core.view.fragment.DriverAnalysisWeekFragment_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDriverAnalysisWeekComponent implements DriverAnalysisWeekComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  /**
   * No caching at this level: each get() calls AppComponent.cacheManager() again, so any sharing
   * of the CacheManager depends on the parent component.
   */
  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Memoized by DoubleCheck, built on the first get() from the module, the ServiceManager provider
   * and the CacheManager provider, then reused.
   */
  private Provider<DriverAnalysisWeekContract.Model> provideDriverAnalysisWeekModelProvider;

  private Provider<DriverAnalysisWeekContract.View> provideDriverAnalysisWeekViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * One presenter per component instance; repeated requests through this provider return the
   * object built on the first request.
   */
  private Provider<DriverAnalysisWeekPresenter> driverAnalysisWeekPresenterProvider;

  private MembersInjector<DriverAnalysisWeekFragment> driverAnalysisWeekFragmentMembersInjector;

  private DaggerDriverAnalysisWeekComponent(Builder builder) {
    // Active only with assertions enabled; build() always passes its own Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The serviceManager and cacheManager providers must be assigned before the model factory line,
   * and the model, view and error-handler providers before the presenter line. Each create
   * receives the field's current value, so reordering would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        // Throws NullPointerException with this message if the parent returns null, and only when
        // a get() actually happens.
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

    this.provideDriverAnalysisWeekModelProvider = DoubleCheck.provider(DriverAnalysisWeekModule_ProvideDriverAnalysisWeekModelFactory.create(builder.driverAnalysisWeekModule, serviceManagerProvider, cacheManagerProvider));

    // Depends on the module alone; DoubleCheck keeps the first view returned, so the model and
    // presenter of this component share that one view.
    this.provideDriverAnalysisWeekViewProvider = DoubleCheck.provider(DriverAnalysisWeekModule_ProvideDriverAnalysisWeekViewFactory.create(builder.driverAnalysisWeekModule));

    this.rxErrorHandlerProvider = new Factory<RxErrorHandler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The noOp injector leaves the presenter without member injection, so the model, view and
    // RxErrorHandler providers here are its whole input.
    this.driverAnalysisWeekPresenterProvider = DoubleCheck.provider(DriverAnalysisWeekPresenter_Factory.create(MembersInjectors.<DriverAnalysisWeekPresenter>noOp(), provideDriverAnalysisWeekModelProvider, provideDriverAnalysisWeekViewProvider, rxErrorHandlerProvider));

    this.driverAnalysisWeekFragmentMembersInjector = DriverAnalysisWeekFragment_MembersInjector.create(driverAnalysisWeekPresenterProvider);
  }

  @Override
  public void inject(DriverAnalysisWeekFragment driverAnalysisWeekFragment) {
    // Sets the fragment's injectable members from the presenter provider; the fragment itself must
    // be constructed outside this component.
    driverAnalysisWeekFragmentMembersInjector.injectMembers(driverAnalysisWeekFragment);
  }

  public static final class Builder {
    private DriverAnalysisWeekModule driverAnalysisWeekModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Validates the module before the AppComponent. Each successful call creates a new component
     * whose memoized objects are not shared with earlier ones.
     */
    public DriverAnalysisWeekComponent build() {
      if (driverAnalysisWeekModule == null) {
        throw new IllegalStateException(DriverAnalysisWeekModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverAnalysisWeekComponent(this);
    }

    public Builder driverAnalysisWeekModule(DriverAnalysisWeekModule driverAnalysisWeekModule) {
      // Null is refused immediately with NullPointerException, leaving build()'s
      // IllegalStateException for the case where the setter was skipped.
      this.driverAnalysisWeekModule = Preconditions.checkNotNull(driverAnalysisWeekModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

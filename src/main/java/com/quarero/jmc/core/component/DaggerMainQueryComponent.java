/*
 * Assembles the main query screen's object graph. A Builder takes a MainQueryModule and an
 * AppComponent. initialize links providers so that the service and cache managers feed the model,
 * and the model, view, error handler and permissions feed the presenter. inject then hands that
 * presenter to a MainQueryFragment. Objects taken from the AppComponent are requested again on
 * each get(), while the model, view and presenter are created once per component.
 */
package com.quarero.jmc.core.component;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.MainQueryContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.MainQueryModule;
import com.quarero.jmc.core.module.MainQueryModule_ProvideMainQueryModelFactory;
import com.quarero.jmc.core.module.MainQueryModule_ProvideMainQueryViewFactory;
import com.quarero.jmc.core.presenter.MainQueryPresenter;
import com.quarero.jmc.core.presenter.MainQueryPresenter_Factory;
import com.quarero.jmc.core.view.fragment.MainQueryFragment;
import com.quarero.jmc.core.view.fragment.MainQueryFragment_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainQueryComponent implements MainQueryComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<MainQueryContract.Model> provideMainQueryModelProvider;

  private Provider<MainQueryContract.View> provideMainQueryViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<MainQueryPresenter> mainQueryPresenterProvider;

  private MembersInjector<MainQueryFragment> mainQueryFragmentMembersInjector;

  private DaggerMainQueryComponent(Builder builder) {
    // Active only with assertions enabled. build() always passes its own non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider fields that are already set, so this sequence must keep
   * dependencies assigned before their consumers. If the presenter line were moved above the model
   * line, it would receive a null model provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Copied from the builder when the factory is constructed, so the factory does not
          // depend on the builder afterwards.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // Pass-through to the AppComponent on every call. A null result becomes a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheManagerProvider =
        new Factory<CacheManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CacheManager get() {
            return Preconditions.checkNotNull(
                appComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Single model per component: the first get() calls the module with both manager providers,
    // and later calls return the stored result.
    this.provideMainQueryModelProvider =
        DoubleCheck.provider(
            MainQueryModule_ProvideMainQueryModelFactory.create(
                builder.mainQueryModule, serviceManagerProvider, cacheManagerProvider));

    // Only the module is needed to supply the view. DoubleCheck makes repeat requests return the
    // same view.
    this.provideMainQueryViewProvider =
        DoubleCheck.provider(MainQueryModule_ProvideMainQueryViewFactory.create(builder.mainQueryModule));

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxPermissionsProvider =
        new Factory<RxPermissions>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxPermissions get() {
            return Preconditions.checkNotNull(
                appComponent.rxPermissions(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter is built from four providers and needs no member injection afterwards, hence
    // noOp. It is memoized, so every get() after the first returns the same presenter.
    this.mainQueryPresenterProvider =
        DoubleCheck.provider(
            MainQueryPresenter_Factory.create(
                MembersInjectors.<MainQueryPresenter>noOp(),
                provideMainQueryModelProvider,
                provideMainQueryViewProvider,
                rxErrorHandlerProvider,
                rxPermissionsProvider));

    this.mainQueryFragmentMembersInjector =
        MainQueryFragment_MembersInjector.create(mainQueryPresenterProvider);
  }

  @Override
  public void inject(MainQueryFragment fragment) {
    // The injector holds only the presenter provider created above, so the fragment receives this
    // component's presenter.
    mainQueryFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MainQueryModule mainQueryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validation order is module first, then AppComponent. For example, a builder with neither set
     * fails with "com.quarero.jmc.core.module.MainQueryModule must be set".
     */
    public MainQueryComponent build() {
      if (mainQueryModule == null) {
        throw new IllegalStateException(MainQueryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainQueryComponent(this);
    }

    public Builder mainQueryModule(MainQueryModule mainQueryModule) {
      // Null is rejected immediately by Preconditions.checkNotNull. A second call overwrites the
      // first module.
      this.mainQueryModule = Preconditions.checkNotNull(mainQueryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

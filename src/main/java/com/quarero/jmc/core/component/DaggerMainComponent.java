/*
 * Builds MainActivity's object graph from a MainModule and an AppComponent. builder() collects
 * both, build() checks them, initialize() wires the providers, and inject() writes the presenter
 * into the activity. Objects borrowed from AppComponent are fetched through it on every get. The
 * model, view and presenter are each wrapped in DoubleCheck, so one component yields one of each
 * however often inject runs.
 */
package com.quarero.jmc.core.component;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.MainContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.MainModule;
import com.quarero.jmc.core.module.MainModule_ProvideMainModelFactory;
import com.quarero.jmc.core.module.MainModule_ProvideMainViewFactory;
import com.quarero.jmc.core.presenter.MainPresenter;
import com.quarero.jmc.core.presenter.MainPresenter_Factory;
import com.quarero.jmc.core.view.activity.MainActivity;
import com.quarero.jmc.core.view.activity.MainActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires MainActivity's presenter; scoped objects live per built component, not per
 * application.
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<MainContract.Model> provideMainModelProvider;

  private Provider<MainContract.View> provideMainViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each field is passed to later factories at the moment they are created. A
   * provider must therefore be assigned before its first use below; moving one later would hand a
   * null provider to its consumer.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Forwards to appComponent.serviceManager() on every get and adds no caching, so the
    // instance's lifetime is whatever AppComponent gives it; a null return throws a
    // NullPointerException.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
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

    // DoubleCheck computes the model on the first get and returns that same object afterwards, so
    // the presenter and any other user share one model per component.
    this.provideMainModelProvider =
        DoubleCheck.provider(
            MainModule_ProvideMainModelFactory.create(
                builder.mainModule, serviceManagerProvider, cacheManagerProvider));

    this.provideMainViewProvider =
        DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(builder.mainModule));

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

    // The no-op members injector means MainPresenter receives only its constructor arguments,
    // which come from the model, view, error-handler and permissions providers wired above.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                MembersInjectors.<MainPresenter>noOp(),
                provideMainModelProvider,
                provideMainViewProvider,
                rxErrorHandlerProvider,
                rxPermissionsProvider));

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainPresenterProvider);
  }

  /**
   * Because mainPresenterProvider is wrapped in DoubleCheck, calling inject on two activities with
   * the same component would give both the one presenter.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. A missing one fails here with an IllegalStateException naming its
     * class, while passing null to a setter has already failed with a NullPointerException.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Assembles the dependencies of BindDeviceActivity with Dagger. build() requires a
 * BindDeviceModule and an AppComponent, and the constructor then runs initialize(). initialize()
 * creates AppComponent-backed providers for the service manager, cache manager and error handler,
 * and wraps the module's model and view in DoubleCheck so each is built once. Those feed a single
 * cached presenter, which inject() sets on the activity through its members injector. Unlike the
 * other two components here, this presenter takes no RxPermissions, so no permissions provider is
 * created.
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.contract.BindDeviceContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.BindDeviceModule;
import com.quarero.jmc.core.module.BindDeviceModule_ProvideBindDeviceModelFactory;
import com.quarero.jmc.core.module.BindDeviceModule_ProvideBindDeviceViewFactory;
import com.quarero.jmc.core.presenter.BindDevicePresenter;
import com.quarero.jmc.core.presenter.BindDevicePresenter_Factory;
import com.quarero.jmc.core.view.activity.BindDeviceActivity;
import com.quarero.jmc.core.view.activity.BindDeviceActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindDeviceComponent implements BindDeviceComponent {
  private Provider<BindDeviceContract.Model> provideBindDeviceModelProvider;

  private Provider<BindDeviceContract.View> provideBindDeviceViewProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<BindDevicePresenter> bindDevicePresenterProvider;

  private MembersInjector<BindDeviceActivity> bindDeviceActivityMembersInjector;

  private DaggerBindDeviceComponent(Builder builder) {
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

    // This comes after the service and cache providers because the factory keeps references to
    // those fields as they stand now. The module instance is also read from the builder at this
    // moment.
    this.provideBindDeviceModelProvider =
        DoubleCheck.provider(
            BindDeviceModule_ProvideBindDeviceModelFactory.create(
                builder.bindDeviceModule, serviceManagerProvider, cacheManagerProvider));

    this.provideBindDeviceViewProvider =
        DoubleCheck.provider(
            BindDeviceModule_ProvideBindDeviceViewFactory.create(builder.bindDeviceModule));

    // The AppComponent is called afresh on every get(). A null return becomes a
    // NullPointerException with the message below.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter takes only three dependencies: model, view and error handler.
    // MembersInjectors.noOp() leaves its fields untouched after construction.
    this.bindDevicePresenterProvider =
        DoubleCheck.provider(
            BindDevicePresenter_Factory.create(
                MembersInjectors.<BindDevicePresenter>noOp(),
                provideBindDeviceModelProvider,
                provideBindDeviceViewProvider,
                rxErrorHandlerProvider));

    this.bindDeviceActivityMembersInjector =
        BindDeviceActivity_MembersInjector.create(bindDevicePresenterProvider);
  }

  @Override
  public void inject(BindDeviceActivity activity) {
    bindDeviceActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BindDeviceModule bindDeviceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * build() fails with IllegalStateException naming the first unset dependency, checking the
     * module before the AppComponent. A built component captures the values current at build time,
     * so later setter calls on this builder do not change it.
     */
    public BindDeviceComponent build() {
      if (bindDeviceModule == null) {
        throw new IllegalStateException(BindDeviceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindDeviceComponent(this);
    }

    public Builder bindDeviceModule(BindDeviceModule bindDeviceModule) {
      this.bindDeviceModule = Preconditions.checkNotNull(bindDeviceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

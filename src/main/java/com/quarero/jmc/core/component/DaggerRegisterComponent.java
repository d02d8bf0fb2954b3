/*
 * Wires the registration screen: a Builder takes a RegisterModule and an AppComponent, initialize
 * chains the providers, and inject gives a RegitsterActivity its presenter. The ServiceManager and
 * CacheManager from the AppComponent feed the model. The model, view and RxErrorHandler feed the
 * presenter; unlike the other screens' components, no RxPermissions provider is wired here. The
 * model, view and presenter are each created once per component.
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.contract.RegisterContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.RegisterModule;
import com.quarero.jmc.core.module.RegisterModule_ProvideRegisterModelFactory;
import com.quarero.jmc.core.module.RegisterModule_ProvideRegisterViewFactory;
import com.quarero.jmc.core.presenter.RegisterPresenter;
import com.quarero.jmc.core.presenter.RegisterPresenter_Factory;
import com.quarero.jmc.core.view.activity.RegitsterActivity;
import com.quarero.jmc.core.view.activity.RegitsterActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<RegisterContract.Model> provideRegisterModelProvider;

  private Provider<RegisterContract.View> provideRegisterViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegitsterActivity> regitsterActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {
    // Only enforced with assertions on. build() passes a non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required because each create call captures the provider fields already set.
   * Moving the presenter above the model or error handler assignments would hand it null
   * providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.serviceManagerProvider =
      new Factory<ServiceManager>() {
        // The AppComponent reference is fixed when the factory is made, independent of any later
        // use of the builder.
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public ServiceManager get() {
          // No caching: each get() calls the AppComponent, and a null result throws a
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

    // The first get() has the module build the model from both manager providers. DoubleCheck
    // returns that same model on every later get().
    this.provideRegisterModelProvider =
      DoubleCheck.provider(
        RegisterModule_ProvideRegisterModelFactory.create(
          builder.registerModule, serviceManagerProvider, cacheManagerProvider));

    // The view needs only the module and is also held as a single instance.
    this.provideRegisterViewProvider =
      DoubleCheck.provider(RegisterModule_ProvideRegisterViewFactory.create(builder.registerModule));

    this.rxErrorHandlerProvider =
      new Factory<RxErrorHandler>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public RxErrorHandler get() {
          return Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
      };

    // The presenter is constructed from three providers, with noOp meaning no member injection
    // afterwards. It is memoized, so one presenter serves this component.
    this.registerPresenterProvider =
      DoubleCheck.provider(
        RegisterPresenter_Factory.create(
          MembersInjectors.<RegisterPresenter>noOp(),
          provideRegisterModelProvider,
          provideRegisterViewProvider,
          rxErrorHandlerProvider));

    this.regitsterActivityMembersInjector =
      RegitsterActivity_MembersInjector.create(registerPresenterProvider);
  }

  @Override
  public void inject(RegitsterActivity activity) {
    // The activity is injected with the presenter from the cached provider that this injector was
    // built from.
    regitsterActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Requires both inputs, checking the module first. For example, a builder given only an
     * AppComponent throws IllegalStateException with the message
     * "com.quarero.jmc.core.module.RegisterModule must be set".
     */
    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      // A null module fails immediately instead of at build(). Repeat calls overwrite the stored
      // module.
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

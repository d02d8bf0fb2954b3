/*
 * Wires a ResetPasswordActivity to its ResetPwdPresenter. Builder collects a ResetPwdModule and an
 * AppComponent, and build() refuses to continue unless both are set. The constructor then runs
 * initialize(), which chains providers in order: the service, cache and error-handler providers
 * read from AppComponent, the module turns service and cache into the model and also supplies the
 * view, and those three feed the presenter. inject() uses the members injector built last, so it
 * only works on a component returned by build().
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.contract.ResetPwdContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.ResetPwdModule;
import com.quarero.jmc.core.module.ResetPwdModule_ProvideResetPwdModelFactory;
import com.quarero.jmc.core.module.ResetPwdModule_ProvideResetPwdViewFactory;
import com.quarero.jmc.core.presenter.ResetPwdPresenter;
import com.quarero.jmc.core.presenter.ResetPwdPresenter_Factory;
import com.quarero.jmc.core.view.activity.ResetPasswordActivity;
import com.quarero.jmc.core.view.activity.ResetPasswordActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerResetPwdComponent implements ResetPwdComponent {
  private Provider<ResetPwdContract.Model> provideResetPwdModelProvider;

  private Provider<ResetPwdContract.View> provideResetPwdViewProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ResetPwdPresenter> resetPwdPresenterProvider;

  private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

  private DaggerResetPwdComponent(Builder builder) {
    // Only checked when JVM assertions are enabled; build() is the sole caller and always passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Calls AppComponent.serviceManager() again on every get(), with no caching here; a null
    // result fails in checkNotNull with a NullPointerException carrying this message.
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

    // DoubleCheck memoizes the module factory, so the model is created once on the first get() and
    // reused after that. The service and cache providers must be assigned above because they are
    // passed in here.
    this.provideResetPwdModelProvider =
        DoubleCheck.provider(
            ResetPwdModule_ProvideResetPwdModelFactory.create(
                builder.resetPwdModule, serviceManagerProvider, cacheManagerProvider));

    this.provideResetPwdViewProvider =
        DoubleCheck.provider(ResetPwdModule_ProvideResetPwdViewFactory.create(builder.resetPwdModule));

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter is built lazily from the model, view and error-handler providers, and the
    // no-op members injector means no field injection runs on it. Under DoubleCheck, repeated
    // inject() calls on one component share a single presenter.
    this.resetPwdPresenterProvider =
        DoubleCheck.provider(
            ResetPwdPresenter_Factory.create(
                MembersInjectors.<ResetPwdPresenter>noOp(),
                provideResetPwdModelProvider,
                provideResetPwdViewProvider,
                rxErrorHandlerProvider));

    // Assigned last because it captures resetPwdPresenterProvider, which must already exist.
    this.resetPasswordActivityMembersInjector =
        ResetPasswordActivity_MembersInjector.create(resetPwdPresenterProvider);
  }

  @Override
  public void inject(ResetPasswordActivity activity) {
    resetPasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ResetPwdModule resetPwdModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, calling build() after only appComponent(...) throws IllegalStateException
     * naming ResetPwdModule, and the module is checked first.
     */
    public ResetPwdComponent build() {
      if (resetPwdModule == null) {
        throw new IllegalStateException(ResetPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetPwdComponent(this);
    }

    /**
     * A null argument fails here rather than at build(); returning this lets setters be chained in
     * any order.
     */
    public Builder resetPwdModule(ResetPwdModule resetPwdModule) {
      this.resetPwdModule = Preconditions.checkNotNull(resetPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

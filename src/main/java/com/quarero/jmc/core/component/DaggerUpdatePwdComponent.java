/*
 * Wires an UpdatePwdActivity with a ResetPwdPresenter, using the same ResetPwdModule, model and
 * view types as the reset-password screen. Builder requires a ResetPwdModule and an AppComponent
 * before build() succeeds. initialize() connects AppComponent-backed service, cache and
 * error-handler providers to module-made model and view providers, and these feed the presenter.
 * The model, view and presenter are each memoized per component instance. inject() only works on a
 * component returned by build().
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
import com.quarero.jmc.core.view.activity.UpdatePwdActivity;
import com.quarero.jmc.core.view.activity.UpdatePwdActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUpdatePwdComponent implements UpdatePwdComponent {
  private Provider<ResetPwdContract.Model> provideResetPwdModelProvider;

  private Provider<ResetPwdContract.View> provideResetPwdViewProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ResetPwdPresenter> resetPwdPresenterProvider;

  private MembersInjector<UpdatePwdActivity> updatePwdActivityMembersInjector;

  private DaggerUpdatePwdComponent(Builder builder) {
    // Takes effect only with JVM assertions enabled; build() always passes a non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Delegates to AppComponent on each get() without caching. A null from serviceManager() makes
    // checkNotNull throw NullPointerException with this message.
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

    // Needs serviceManagerProvider and cacheManagerProvider assigned first. DoubleCheck ensures
    // the module's model factory runs once, on the first request.
    this.provideResetPwdModelProvider =
        DoubleCheck.provider(
            ResetPwdModule_ProvideResetPwdModelFactory.create(
                builder.resetPwdModule, serviceManagerProvider, cacheManagerProvider));

    this.provideResetPwdViewProvider =
        DoubleCheck.provider(ResetPwdModule_ProvideResetPwdViewFactory.create(builder.resetPwdModule));

    // Unlike the model and view, this provider is not memoized here, so each get() asks
    // AppComponent again.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // One presenter per component via DoubleCheck. The no-op members injector means nothing is
    // field-injected into the presenter after its constructor runs.
    this.resetPwdPresenterProvider =
        DoubleCheck.provider(
            ResetPwdPresenter_Factory.create(
                MembersInjectors.<ResetPwdPresenter>noOp(),
                provideResetPwdModelProvider,
                provideResetPwdViewProvider,
                rxErrorHandlerProvider));

    // Built after the presenter provider it depends on; inject() hands the activity to this
    // injector.
    this.updatePwdActivityMembersInjector =
        UpdatePwdActivity_MembersInjector.create(resetPwdPresenterProvider);
  }

  @Override
  public void inject(UpdatePwdActivity activity) {
    updatePwdActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ResetPwdModule resetPwdModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs before the AppComponent check, so if both are missing the exception
     * names ResetPwdModule.
     */
    public UpdatePwdComponent build() {
      if (resetPwdModule == null) {
        throw new IllegalStateException(ResetPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpdatePwdComponent(this);
    }

    public Builder resetPwdModule(ResetPwdModule resetPwdModule) {
      this.resetPwdModule = Preconditions.checkNotNull(resetPwdModule);
      return this;
    }

    /**
     * Null is rejected immediately; the setter returns the builder for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

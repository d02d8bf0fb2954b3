/*
 * Assembles the graph for the PIN reset screen, pairing a ResetPwdModule and ResetPwdPresenter
 * with a ResetPinActivity. The Builder requires that module and an AppComponent. initialize feeds
 * the AppComponent's ServiceManager and CacheManager into the model, and the model, view and
 * RxErrorHandler into the presenter; no RxPermissions provider is involved. inject then hands the
 * presenter to the activity, and the model, view and presenter are each cached once per component.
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
import com.quarero.jmc.core.view.activity.ResetPinActivity;
import com.quarero.jmc.core.view.activity.ResetPinActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerResetPinComponent implements ResetPinComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<ResetPwdContract.Model> provideResetPwdModelProvider;

  private Provider<ResetPwdContract.View> provideResetPwdViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ResetPwdPresenter> resetPwdPresenterProvider;

  private MembersInjector<ResetPinActivity> resetPinActivityMembersInjector;

  private DaggerResetPinComponent(Builder builder) {
    // Checked only when assertions are enabled. build() always passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the provider fields assigned so far, so the assignments must stay in
   * dependency order. Otherwise the model or presenter would hold null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.serviceManagerProvider =
      new Factory<ServiceManager>() {
        // The AppComponent is copied once at factory construction, so this component keeps no
        // reference to the builder itself.
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public ServiceManager get() {
          // Delegates to the AppComponent on every get() without storing the result. A null result
          // throws a NullPointerException with this message.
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

    // The model is built by the module from both manager providers on the first get(), then reused
    // for every later get() on this component.
    this.provideResetPwdModelProvider =
      DoubleCheck.provider(
        ResetPwdModule_ProvideResetPwdModelFactory.create(
          builder.resetPwdModule, serviceManagerProvider, cacheManagerProvider));

    // The view comes from the module alone and is also single per component.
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

    // The presenter takes the model, view and error handler providers, and noOp skips member
    // injection. DoubleCheck keeps a single ResetPwdPresenter for this component.
    this.resetPwdPresenterProvider =
      DoubleCheck.provider(
        ResetPwdPresenter_Factory.create(
          MembersInjectors.<ResetPwdPresenter>noOp(),
          provideResetPwdModelProvider,
          provideResetPwdViewProvider,
          rxErrorHandlerProvider));

    this.resetPinActivityMembersInjector =
      ResetPinActivity_MembersInjector.create(resetPwdPresenterProvider);
  }

  @Override
  public void inject(ResetPinActivity activity) {
    // Delegates to the injector created from the cached presenter provider, so the activity gets
    // this component's presenter.
    resetPinActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ResetPwdModule resetPwdModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects an incomplete builder, checking the module before the AppComponent. With neither
     * set, the message is "com.quarero.jmc.core.module.ResetPwdModule must be set".
     */
    public ResetPinComponent build() {
      if (resetPwdModule == null) {
        throw new IllegalStateException(ResetPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetPinComponent(this);
    }

    public Builder resetPwdModule(ResetPwdModule resetPwdModule) {
      // Null fails here via Preconditions.checkNotNull. A later call replaces the earlier module.
      this.resetPwdModule = Preconditions.checkNotNull(resetPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the feedback screen's object graph from a FeedBackModule and an AppComponent and injects
 * it into FeedBackActivity. initialize() links providers in dependency order: first the
 * AppComponent lookups for services, error handling and permissions, then the module's model and
 * view, then the presenter that consumes them. The model, view and presenter providers cache their
 * first result, so one component instance holds at most one of each.
 */
package com.quarero.jmc.core.component;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.FeedBackContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.FeedBackModule;
import com.quarero.jmc.core.module.FeedBackModule_ProvideFeedBackModuleFactory;
import com.quarero.jmc.core.module.FeedBackModule_ProvideFeedBackViewFactory;
import com.quarero.jmc.core.presenter.FeedBackPresenter;
import com.quarero.jmc.core.presenter.FeedBackPresenter_Factory;
import com.quarero.jmc.core.view.activity.FeedBackActivity;
import com.quarero.jmc.core.view.activity.FeedBackActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedBackComponent implements FeedBackComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<FeedBackContract.Model> provideFeedBackModuleProvider;

  private Provider<FeedBackContract.View> provideFeedBackViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<FeedBackPresenter> feedBackPresenterProvider;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already rejected unset fields; the assert
   * runs only when JVM assertions are enabled.
   */
  private DaggerFeedBackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies the AppComponent reference when this factory is built, so later builder changes do
    // not reach this component; every get() asks the AppComponent again and stores nothing.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // A null from the AppComponent throws NullPointerException with this message instead
            // of reaching the model.
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheManagerProvider =
        new Factory<CacheManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CacheManager get() {
            return Preconditions.checkNotNull(
                appComponent.cacheManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck.provider builds the model on the first get() and returns that same instance
    // afterwards. The service and cache manager fields are read right here, so they must already
    // be assigned; moving this statement up would hand the factory null providers.
    this.provideFeedBackModuleProvider =
        DoubleCheck.provider(
            FeedBackModule_ProvideFeedBackModuleFactory.create(
                builder.feedBackModule, serviceManagerProvider, cacheManagerProvider));

    this.provideFeedBackViewProvider =
        DoubleCheck.provider(
            FeedBackModule_ProvideFeedBackViewFactory.create(builder.feedBackModule));

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxPermissionsProvider =
        new Factory<RxPermissions>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxPermissions get() {
            return Preconditions.checkNotNull(
                appComponent.rxPermissions(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Placed after all four providers it reads. The no-op members injector adds nothing after
    // construction, and the DoubleCheck wrapper returns the first presenter on every later get().
    this.feedBackPresenterProvider =
        DoubleCheck.provider(
            FeedBackPresenter_Factory.create(
                MembersInjectors.<FeedBackPresenter>noOp(),
                provideFeedBackModuleProvider,
                provideFeedBackViewProvider,
                rxErrorHandlerProvider,
                rxPermissionsProvider));

    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(feedBackPresenterProvider);
  }

  /**
   * Fills the activity's injectable members from the cached presenter provider, so two activities
   * injected through one component share one presenter.
   */
  @Override
  public void inject(FeedBackActivity activity) {
    feedBackActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedBackModule feedBackModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither value set the message names FeedBackModule;
     * each successful call returns a new component with its own presenter.
     */
    public FeedBackComponent build() {
      if (feedBackModule == null) {
        throw new IllegalStateException(FeedBackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackComponent(this);
    }

    /**
     * Null throws NullPointerException here, so build() only has to catch a value never set; a
     * second call replaces the first.
     */
    public Builder feedBackModule(FeedBackModule feedBackModule) {
      this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Wires one shared presenter into ten query activities with Dagger. The Builder takes an
 * AutoQueryModule and an AppComponent, and build() refuses to continue if either is missing. The
 * private constructor runs initialize(), which creates the providers in dependency order.
 * ServiceManager, CacheManager, RxErrorHandler and RxPermissions are fetched from the AppComponent
 * on each get(), whereas the model, view and presenter are built lazily once per component through
 * DoubleCheck. Every inject() overload forwards to the members injector for its activity type. All
 * ten injectors read the same presenter provider, so activities injected by one component instance
 * share one presenter and, through it, one view.
 */
package com.quarero.jmc.core.component;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.AutoQueryContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.AutoQueryModule;
import com.quarero.jmc.core.module.AutoQueryModule_ProvideAutoQueryModelFactory;
import com.quarero.jmc.core.module.AutoQueryModule_ProvideAutoQueryViewFactory;
import com.quarero.jmc.core.presenter.AutoQueryPresenter;
import com.quarero.jmc.core.presenter.AutoQueryPresenter_Factory;
import com.quarero.jmc.core.view.activity.AutoQueryTypeEVActivity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeEVActivity_MembersInjector;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuel330PHEVActivity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuel330PHEVActivity_MembersInjector;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelJH476Activity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelJH476Activity10;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelJH476Activity10_MembersInjector;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelJH476Activity12;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelJH476Activity12_MembersInjector;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelJH476Activity6;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelJH476Activity6_MembersInjector;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelJH476Activity_MembersInjector;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelN352pkActivity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelN352pkActivity_MembersInjector;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelN352pkClassicActivity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelN352pkClassicActivity_MembersInjector;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelN600Activity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelN600Activity_MembersInjector;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelS350Activity;
import com.quarero.jmc.core.view.activity.AutoQueryTypeFuelS350Activity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAutoQueryComponent implements AutoQueryComponent {
  /**
   * There is one model per component instance. Its factory draws on the module plus the service
   * and cache providers below, so those must be assigned before it in initialize().
   */
  private Provider<AutoQueryContract.Model> provideAutoQueryModelProvider;

  private Provider<AutoQueryContract.View> provideAutoQueryViewProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * All ten members injectors read this provider. The DoubleCheck wrapper set in initialize() is
   * what makes them receive one shared instance rather than ten.
   */
  private Provider<AutoQueryPresenter> autoQueryPresenterProvider;

  /**
   * There is one injector per activity type, each created from the same presenter provider. A new
   * activity class needs its own field, its own creation step in initialize() and its own inject()
   * overload.
   */
  private MembersInjector<AutoQueryTypeEVActivity> autoQueryTypeEVActivityMembersInjector;

  private MembersInjector<AutoQueryTypeFuelS350Activity> autoQueryTypeFuelS350ActivityMembersInjector;

  private MembersInjector<AutoQueryTypeFuelN352pkActivity> autoQueryTypeFuelN352pkActivityMembersInjector;

  private MembersInjector<AutoQueryTypeFuelN352pkClassicActivity> autoQueryTypeFuelN352pkClassicActivityMembersInjector;

  private MembersInjector<AutoQueryTypeFuelN600Activity> autoQueryTypeFuelN600ActivityMembersInjector;

  private MembersInjector<AutoQueryTypeFuelJH476Activity> autoQueryTypeFuelJH476ActivityMembersInjector;

  private MembersInjector<AutoQueryTypeFuelJH476Activity6> autoQueryTypeFuelJH476Activity6MembersInjector;

  private MembersInjector<AutoQueryTypeFuelJH476Activity10> autoQueryTypeFuelJH476Activity10MembersInjector;
  private MembersInjector<AutoQueryTypeFuelJH476Activity12> autoQueryTypeFuelJH476Activity12MembersInjector;

  private MembersInjector<AutoQueryTypeFuel330PHEVActivity> autoQueryTypeFuel330PHEVActivityMembersInjector;

  private DaggerAutoQueryComponent(Builder builder) {
    // The assert runs only with assertions enabled. Builder.build() passes itself, so builder is
    // never null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The provider copies the AppComponent reference once, at creation. Every get() asks the
    // AppComponent again, and a null answer becomes a NullPointerException with the message shown,
    // so nothing is cached at this level.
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

    // The factory receives the provider objects, not their values, so the service and cache
    // managers are only requested when the model is first built. Both fields must already be
    // non-null here, or the factory would hold null.
    this.provideAutoQueryModelProvider =
        DoubleCheck.provider(
            AutoQueryModule_ProvideAutoQueryModelFactory.create(
                builder.autoQueryModule, serviceManagerProvider, cacheManagerProvider));

    // The view needs nothing but the module. DoubleCheck keeps the first view returned for the
    // life of this component.
    this.provideAutoQueryViewProvider =
        DoubleCheck.provider(
            AutoQueryModule_ProvideAutoQueryViewFactory.create(builder.autoQueryModule));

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

    // The presenter needs the model, view, error handler and permissions, so it is assembled last
    // among the providers. The no-op members injector means no field injection follows
    // construction.
    this.autoQueryPresenterProvider =
        DoubleCheck.provider(
            AutoQueryPresenter_Factory.create(
                MembersInjectors.<AutoQueryPresenter>noOp(),
                provideAutoQueryModelProvider,
                provideAutoQueryViewProvider,
                rxErrorHandlerProvider,
                rxPermissionsProvider));

    // Each injector below is bound to the same presenter provider. Whichever activity is injected
    // first triggers creation of the presenter, and the rest reuse it.
    this.autoQueryTypeEVActivityMembersInjector =
        AutoQueryTypeEVActivity_MembersInjector.create(autoQueryPresenterProvider);

    this.autoQueryTypeFuelS350ActivityMembersInjector =
        AutoQueryTypeFuelS350Activity_MembersInjector.create(autoQueryPresenterProvider);

    this.autoQueryTypeFuelN352pkActivityMembersInjector =
        AutoQueryTypeFuelN352pkActivity_MembersInjector.create(autoQueryPresenterProvider);

    this.autoQueryTypeFuelN352pkClassicActivityMembersInjector =
        AutoQueryTypeFuelN352pkClassicActivity_MembersInjector.create(autoQueryPresenterProvider);

    this.autoQueryTypeFuelN600ActivityMembersInjector =
        AutoQueryTypeFuelN600Activity_MembersInjector.create(autoQueryPresenterProvider);

    this.autoQueryTypeFuelJH476ActivityMembersInjector =
        AutoQueryTypeFuelJH476Activity_MembersInjector.create(autoQueryPresenterProvider);

    this.autoQueryTypeFuelJH476Activity6MembersInjector =
        AutoQueryTypeFuelJH476Activity6_MembersInjector.create(autoQueryPresenterProvider);

    this.autoQueryTypeFuelJH476Activity10MembersInjector =
        AutoQueryTypeFuelJH476Activity10_MembersInjector.create(autoQueryPresenterProvider);

    this.autoQueryTypeFuelJH476Activity12MembersInjector =
        AutoQueryTypeFuelJH476Activity12_MembersInjector.create(autoQueryPresenterProvider);

    this.autoQueryTypeFuel330PHEVActivityMembersInjector =
        AutoQueryTypeFuel330PHEVActivity_MembersInjector.create(autoQueryPresenterProvider);
  }

  /**
   * Java picks among these overloads by the static type of the argument. A subclass instance
   * declared as one of these types goes to that type's injector, not to one for its runtime class.
   */
  @Override
  public void inject(AutoQueryTypeEVActivity activity) {
    autoQueryTypeEVActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AutoQueryTypeFuelS350Activity activity) {
    autoQueryTypeFuelS350ActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AutoQueryTypeFuelN352pkActivity activity) {
    autoQueryTypeFuelN352pkActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AutoQueryTypeFuelN352pkClassicActivity activity) {
    autoQueryTypeFuelN352pkClassicActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AutoQueryTypeFuelN600Activity activity) {
    autoQueryTypeFuelN600ActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AutoQueryTypeFuelJH476Activity activity) {
    autoQueryTypeFuelJH476ActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AutoQueryTypeFuelJH476Activity6 activity) {
    autoQueryTypeFuelJH476Activity6MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AutoQueryTypeFuelJH476Activity10 activity) {
    autoQueryTypeFuelJH476Activity10MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AutoQueryTypeFuelJH476Activity12 activity) {
    autoQueryTypeFuelJH476Activity12MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AutoQueryTypeFuel330PHEVActivity activity) {
    autoQueryTypeFuel330PHEVActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters return the builder for chaining and throw NullPointerException on null. Calling a
   * setter twice keeps the later value. build() checks the module before the AppComponent, so with
   * both missing the message names the module.
   */
  public static final class Builder {
    private AutoQueryModule autoQueryModule;

    private AppComponent appComponent;

    private Builder() {}

    public AutoQueryComponent build() {
      if (autoQueryModule == null) {
        throw new IllegalStateException(AutoQueryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAutoQueryComponent(this);
    }

    public Builder autoQueryModule(AutoQueryModule autoQueryModule) {
      this.autoQueryModule = Preconditions.checkNotNull(autoQueryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Wires the main diagnose screen together. A Builder collects a MainDiagnoseModule and an
 * AppComponent, initialize turns them into a chain of providers, and inject gives a
 * MainDiagnoseFragment its presenter. App-wide services (ServiceManager, CacheManager,
 * RxErrorHandler, RxPermissions) are fetched from the AppComponent on every request. The model,
 * view and presenter are built once per component and then reused. Data flows from the two
 * managers into the model, then from the model, view, error handler and permissions into the
 * presenter, and from the presenter into the fragment.
 */
package com.quarero.jmc.core.component;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.MainDiagnoseContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.MainDiagnoseModule;
import com.quarero.jmc.core.module.MainDiagnoseModule_ProvideMainDiagnoseModelFactory;
import com.quarero.jmc.core.module.MainDiagnoseModule_ProvideMainDiagnoseViewFactory;
import com.quarero.jmc.core.presenter.MainDiagnosePresenter;
import com.quarero.jmc.core.presenter.MainDiagnosePresenter_Factory;
import com.quarero.jmc.core.view.fragment.MainDiagnoseFragment;
import com.quarero.jmc.core.view.fragment.MainDiagnoseFragment_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainDiagnoseComponent implements MainDiagnoseComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<MainDiagnoseContract.Model> provideMainDiagnoseModelProvider;

  private Provider<MainDiagnoseContract.View> provideMainDiagnoseViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<MainDiagnosePresenter> mainDiagnosePresenterProvider;

  private MembersInjector<MainDiagnoseFragment> mainDiagnoseFragmentMembersInjector;

  private DaggerMainDiagnoseComponent(Builder builder) {
    // This check runs only when the JVM has assertions enabled. build() passes itself here, so the
    // builder is never null on that path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters because each create call reads the provider fields as they
   * are at that moment. The service and cache providers must exist before the model provider, and
   * all four inputs must exist before the presenter provider. Reordering them would pass null
   * providers in.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // The AppComponent is copied from the builder once, when this factory is created, so
          // later setter calls on the builder do not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // Nothing is cached here: each get() asks the AppComponent again. A null answer throws
            // a NullPointerException carrying the message below instead of flowing on into the
            // model.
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

    // DoubleCheck memoizes the model. The first get() builds it from the module with the service
    // and cache providers, and every later get() on this component returns that same model object.
    this.provideMainDiagnoseModelProvider =
        DoubleCheck.provider(
            MainDiagnoseModule_ProvideMainDiagnoseModelFactory.create(
                builder.mainDiagnoseModule, serviceManagerProvider, cacheManagerProvider));

    // The view factory needs only the module. Wrapping it the same way gives one view object per
    // component.
    this.provideMainDiagnoseViewProvider =
        DoubleCheck.provider(
            MainDiagnoseModule_ProvideMainDiagnoseViewFactory.create(builder.mainDiagnoseModule));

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

    // noOp means the presenter gets no member injection after it is constructed; everything it
    // needs arrives through these four providers. DoubleCheck keeps one presenter per component
    // instance.
    this.mainDiagnosePresenterProvider =
        DoubleCheck.provider(
            MainDiagnosePresenter_Factory.create(
                MembersInjectors.<MainDiagnosePresenter>noOp(),
                provideMainDiagnoseModelProvider,
                provideMainDiagnoseViewProvider,
                rxErrorHandlerProvider,
                rxPermissionsProvider));

    // The presenter provider is the only dependency this injector is built from.
    this.mainDiagnoseFragmentMembersInjector =
        MainDiagnoseFragment_MembersInjector.create(mainDiagnosePresenterProvider);
  }

  @Override
  public void inject(MainDiagnoseFragment fragment) {
    // Delegates to the injector built in initialize, so the fragment is served from the
    // component's single cached presenter.
    mainDiagnoseFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MainDiagnoseModule mainDiagnoseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. With only appComponent set, this throws IllegalStateException with
     * the message "com.quarero.jmc.core.module.MainDiagnoseModule must be set". The module is
     * checked first, so when both are missing only the module is reported.
     */
    public MainDiagnoseComponent build() {
      if (mainDiagnoseModule == null) {
        throw new IllegalStateException(
            MainDiagnoseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainDiagnoseComponent(this);
    }

    public Builder mainDiagnoseModule(MainDiagnoseModule mainDiagnoseModule) {
      // A null module fails here, through Preconditions.checkNotNull, rather than later in
      // build(). Calling this again replaces the earlier module.
      this.mainDiagnoseModule = Preconditions.checkNotNull(mainDiagnoseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the dependencies of AutoDiagnoseActivity with Dagger. The Builder collects an
 * AutoDiagnoseModule and an AppComponent, and build() checks that both are set. The private
 * constructor then runs initialize(), which creates the providers in dependency order. Service,
 * cache, error-handler and permission objects are fetched from the AppComponent on every request.
 * The model, view and presenter are each created once per component instance through DoubleCheck.
 * inject() hands the activity that presenter through its members injector, and because the
 * constructor runs initialize() first, inject() never sees an unwired graph.
 */
package com.quarero.jmc.core.component;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.AutoDiagnoseContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.AutoDiagnoseModule;
import com.quarero.jmc.core.module.AutoDiagnoseModule_ProvideAutoCheckModelFactory;
import com.quarero.jmc.core.module.AutoDiagnoseModule_ProvideAutoCheckViewFactory;
import com.quarero.jmc.core.presenter.AutoDiagnosePresenter;
import com.quarero.jmc.core.presenter.AutoDiagnosePresenter_Factory;
import com.quarero.jmc.core.view.activity.AutoDiagnoseActivity;
import com.quarero.jmc.core.view.activity.AutoDiagnoseActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAutoDiagnoseComponent implements AutoDiagnoseComponent {
  private Provider<AutoDiagnoseContract.Model> provideAutoCheckModelProvider;

  private Provider<AutoDiagnoseContract.View> provideAutoCheckViewProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<AutoDiagnosePresenter> autoDiagnosePresenterProvider;

  private MembersInjector<AutoDiagnoseActivity> autoDiagnoseActivityMembersInjector;

  private DaggerAutoDiagnoseComponent(Builder builder) {
    // The assert is checked only when the JVM runs with assertions enabled. The only caller,
    // Builder.build(), passes itself, so builder is never null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each AppComponent-backed provider copies builder.appComponent into its own final field when
    // it is created, then calls the AppComponent method again on every get(). A null result fails
    // at once with NullPointerException carrying the message below, instead of reaching the
    // presenter.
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

    // This must come after serviceManagerProvider and cacheManagerProvider are assigned, because
    // the factory captures those fields as they are now; assigning them later would hand it null.
    // DoubleCheck makes the first get() build the model, and every later get() returns that same
    // instance.
    this.provideAutoCheckModelProvider =
        DoubleCheck.provider(
            AutoDiagnoseModule_ProvideAutoCheckModelFactory.create(
                builder.autoDiagnoseModule, serviceManagerProvider, cacheManagerProvider));

    this.provideAutoCheckViewProvider =
        DoubleCheck.provider(
            AutoDiagnoseModule_ProvideAutoCheckViewFactory.create(builder.autoDiagnoseModule));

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

    // The no-op members injector means nothing is injected into the presenter's fields after
    // construction. All four dependencies arrive through the factory, so every provider it takes
    // is assigned above first.
    this.autoDiagnosePresenterProvider =
        DoubleCheck.provider(
            AutoDiagnosePresenter_Factory.create(
                MembersInjectors.<AutoDiagnosePresenter>noOp(),
                provideAutoCheckModelProvider,
                provideAutoCheckViewProvider,
                rxErrorHandlerProvider,
                rxPermissionsProvider));

    // This is last in the chain because the injector holds the presenter provider. As a result,
    // one component instance gives the same presenter to every activity it injects.
    this.autoDiagnoseActivityMembersInjector =
        AutoDiagnoseActivity_MembersInjector.create(autoDiagnosePresenterProvider);
  }

  @Override
  public void inject(AutoDiagnoseActivity activity) {
    autoDiagnoseActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The fluent setters reject null at once with NullPointerException. build() reports a dependency
   * that was never set with IllegalStateException naming the missing type.
   */
  public static final class Builder {
    private AutoDiagnoseModule autoDiagnoseModule;

    private AppComponent appComponent;

    private Builder() {}

    public AutoDiagnoseComponent build() {
      if (autoDiagnoseModule == null) {
        throw new IllegalStateException(
            AutoDiagnoseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAutoDiagnoseComponent(this);
    }

    public Builder autoDiagnoseModule(AutoDiagnoseModule autoDiagnoseModule) {
      this.autoDiagnoseModule = Preconditions.checkNotNull(autoDiagnoseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the dependencies shared by EFenceActivity and EFenceEditActivity from an EFenceModule and
 * a parent AppComponent. build() insists that both are set. ServiceManager, CacheManager,
 * RxErrorHandler and RxPermissions are requested from the AppComponent on each get(). The model,
 * view and presenter are memoized per component with DoubleCheck. Both activities' members
 * injectors are built over one presenter provider, so both activities injected through the same
 * component instance share a single presenter, model and view.
 */
package com.quarero.jmc.core.component;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.jmc.core.contract.EFenceContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.EFenceModule;
import com.quarero.jmc.core.module.EFenceModule_ProvideEFenceModelFactory;
import com.quarero.jmc.core.module.EFenceModule_ProvideEFenceViewFactory;
import com.quarero.jmc.core.presenter.EFencePresenter;
import com.quarero.jmc.core.presenter.EFencePresenter_Factory;
import com.quarero.jmc.core.view.activity.EFenceActivity;
import com.quarero.jmc.core.view.activity.EFenceActivity_MembersInjector;
import com.quarero.jmc.core.view.activity.EFenceEditActivity;
import com.quarero.jmc.core.view.activity.EFenceEditActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEFenceComponent implements EFenceComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  /**
   * Calls AppComponent.cacheManager() on each get(); no instance is kept by this provider.
   */
  private Provider<CacheManager> cacheManagerProvider;

  private Provider<EFenceContract.Model> provideEFenceModelProvider;

  /**
   * Memoized, so the model and presenter of this component are paired with one view, even when
   * both activities are injected through it.
   */
  private Provider<EFenceContract.View> provideEFenceViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Unlike the three analysis components, the EFence presenter also needs an RxPermissions,
   * fetched from the AppComponent on each request.
   */
  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * The only presenter source for both injectors below; DoubleCheck makes every presenter it
   * yields from one component the same object.
   */
  private Provider<EFencePresenter> eFencePresenterProvider;

  private MembersInjector<EFenceEditActivity> eFenceEditActivityMembersInjector;

  private MembersInjector<EFenceActivity> eFenceActivityMembersInjector;

  private DaggerEFenceComponent(Builder builder) {
    // Evaluated only with assertions enabled; build() is the sole caller and always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned before the lines that pass them on, because each create call copies
   * the current field value. The presenter line needs all four of its providers above it, and the
   * two activity injectors need the presenter provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        // If the parent yields null, a NullPointerException with this message is thrown at the
        // first request rather than at build().
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.cacheManagerProvider = new Factory<CacheManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CacheManager get() {
        return Preconditions.checkNotNull(
            appComponent.cacheManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Takes the module and the two parent-backed providers; DoubleCheck delays building the model
    // until its first get() and then reuses it.
    this.provideEFenceModelProvider = DoubleCheck.provider(EFenceModule_ProvideEFenceModelFactory.create(builder.eFenceModule, serviceManagerProvider, cacheManagerProvider));

    this.provideEFenceViewProvider = DoubleCheck.provider(EFenceModule_ProvideEFenceViewFactory.create(builder.eFenceModule));

    this.rxErrorHandlerProvider = new Factory<RxErrorHandler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rxPermissionsProvider = new Factory<RxPermissions>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RxPermissions get() {
        // Same null check as the other parent-backed providers; a null RxPermissions fails only
        // when the presenter factory first asks for it.
        return Preconditions.checkNotNull(
            appComponent.rxPermissions(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The noOp injector means the presenter gets nothing after construction; the model, view,
    // error-handler and permissions providers here are its whole input.
    this.eFencePresenterProvider = DoubleCheck.provider(EFencePresenter_Factory.create(MembersInjectors.<EFencePresenter>noOp(), provideEFenceModelProvider, provideEFenceViewProvider, rxErrorHandlerProvider, rxPermissionsProvider));

    // The edit activity and the main activity get separate injectors, but both read the same
    // eFencePresenterProvider.
    this.eFenceEditActivityMembersInjector = EFenceEditActivity_MembersInjector.create(eFencePresenterProvider);

    this.eFenceActivityMembersInjector = EFenceActivity_MembersInjector.create(eFencePresenterProvider);
  }

  @Override
  public void inject(EFenceEditActivity eFenceEditActivity) {
    // Fills members of an activity created elsewhere; injecting both activity types through one
    // component hands them the same presenter.
    eFenceEditActivityMembersInjector.injectMembers(eFenceEditActivity);
  }

  @Override
  public void inject(EFenceActivity eFenceActivity) {
    eFenceActivityMembersInjector.injectMembers(eFenceActivity);
  }

  public static final class Builder {
    private EFenceModule eFenceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before the AppComponent, so an empty Builder reports the module. Each
     * successful call yields a new component with its own memoized model, view and presenter.
     */
    public EFenceComponent build() {
      if (eFenceModule == null) {
        throw new IllegalStateException(EFenceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEFenceComponent(this);
    }

    public Builder eFenceModule(EFenceModule eFenceModule) {
      // Null is rejected here with NullPointerException, so build() throws IllegalStateException
      // only when a setter was never called.
      this.eFenceModule = Preconditions.checkNotNull(eFenceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

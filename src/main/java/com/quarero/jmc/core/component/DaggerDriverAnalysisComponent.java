/*
 * Builds the object graph behind the driver analysis screen. The Builder takes a
 * DriverAnalysisModule and an AppComponent, and build() refuses to continue unless both are set.
 * initialize then turns the AppComponent's ServiceManager, CacheManager and RxErrorHandler into
 * providers, passes the first two to the module's model factory, and feeds model, view and error
 * handler into the presenter factory. Model, view and presenter are memoized per component, and
 * inject uses the presenter provider to fill a DriverAnalysisActivity.
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.contract.DriverAnalysisContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.DriverAnalysisModule;
import com.quarero.jmc.core.module.DriverAnalysisModule_ProvideDriverAnalysisModelFactory;
import com.quarero.jmc.core.module.DriverAnalysisModule_ProvideDriverAnalysisViewFactory;
import com.quarero.jmc.core.presenter.DriverAnalysisPresenter;
import com.quarero.jmc.core.presenter.DriverAnalysisPresenter_Factory;
import com.quarero.jmc.core.view.activity.DriverAnalysisActivity;
import com.quarero.jmc.core.view.activity.DriverAnalysisActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDriverAnalysisComponent
        implements DriverAnalysisComponent {
    /**
     * Plain provider over the AppComponent; it asks serviceManager() on every get() and keeps
     * nothing.
     */
    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<CacheManager> cacheManagerProvider;

    /**
     * Wrapped in DoubleCheck, so at most one model is created by this component.
     */
    private Provider<DriverAnalysisContract.Model>
            provideDriverAnalysisModelProvider;

    private Provider<DriverAnalysisContract.View>
            provideDriverAnalysisViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * One presenter per component: later inject calls on the same component receive the instance
     * made first.
     */
    private Provider<DriverAnalysisPresenter> driverAnalysisPresenterProvider;

    private MembersInjector<DriverAnalysisActivity>
            driverAnalysisActivityMembersInjector;

    private DaggerDriverAnalysisComponent(Builder builder) {
        // Evaluated only when assertions are enabled; the constructor is private, and build()
        // calls it with a non-null builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The fields must be filled in this order because each factory keeps the provider objects it
     * is given; creating the presenter factory before the model or view fields were set would
     * capture null.
     */
    private void initialize(final Builder builder) {
        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    // The AppComponent is copied out of the builder when initialize runs and stays
                    // fixed for this provider afterwards.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        // checkNotNull rejects a null ServiceManager with a NullPointerException
                        // using this message.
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

        // The module instance and the two app-level providers go in together; DoubleCheck caches
        // the model this factory yields.
        this.provideDriverAnalysisModelProvider =
                DoubleCheck.provider(
                        DriverAnalysisModule_ProvideDriverAnalysisModelFactory.create(
                                builder.driverAnalysisModule,
                                serviceManagerProvider,
                                cacheManagerProvider));

        // The view factory needs only the module; caching makes every later request return the
        // first view.
        this.provideDriverAnalysisViewProvider =
                DoubleCheck.provider(
                        DriverAnalysisModule_ProvideDriverAnalysisViewFactory.create(
                                builder.driverAnalysisModule));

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

        // The presenter factory receives the model, view and error handler providers plus a no-op
        // members injector, so nothing is injected into the presenter's fields after construction.
        this.driverAnalysisPresenterProvider =
                DoubleCheck.provider(
                        DriverAnalysisPresenter_Factory.create(
                                MembersInjectors.<DriverAnalysisPresenter>noOp(),
                                provideDriverAnalysisModelProvider,
                                provideDriverAnalysisViewProvider,
                                rxErrorHandlerProvider));

        this.driverAnalysisActivityMembersInjector =
                DriverAnalysisActivity_MembersInjector.create(
                        driverAnalysisPresenterProvider);
    }

    @Override
    public void inject(DriverAnalysisActivity driverAnalysisActivity) {
        // Delegates to the injector built in initialize around the cached presenter provider.
        driverAnalysisActivityMembersInjector.injectMembers(driverAnalysisActivity);
    }

    /**
     * Gathers the module and AppComponent; both setters fail fast on null, and build() fails on
     * either one left unset.
     */
    public static final class Builder {
        private DriverAnalysisModule driverAnalysisModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Reports a missing module before a missing AppComponent with IllegalStateException; each
         * successful call creates a separate component with its own cached objects.
         */
        public DriverAnalysisComponent build() {
            if (driverAnalysisModule == null) {
                throw new IllegalStateException(
                        DriverAnalysisModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDriverAnalysisComponent(this);
        }

        public Builder driverAnalysisModule(
                DriverAnalysisModule driverAnalysisModule) {
            // Replaces any module set earlier; a null argument throws NullPointerException here
            // rather than in build().
            this.driverAnalysisModule = Preconditions.checkNotNull(driverAnalysisModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

/*
 * Supplies the dependencies of the monthly driver analysis fragment. The Builder requires a
 * DriverAnalysisMonthModule and an AppComponent, and build() hands them to initialize. initialize
 * creates providers that call the AppComponent for ServiceManager, CacheManager and RxErrorHandler
 * on each request, wraps the module's model and view factories and the presenter factory in
 * DoubleCheck, and builds a members injector around the presenter provider. Every fragment
 * injected through one component therefore gets the same presenter, while a new component starts
 * with a new presenter.
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.contract.DriverAnalysisMonthContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.DriverAnalysisMonthModule;
import com.quarero.jmc.core.module.DriverAnalysisMonthModule_ProvideDriverAnalysisMonthModelFactory;
import com.quarero.jmc.core.module.DriverAnalysisMonthModule_ProvideDriverAnalysisMonthViewFactory;
import com.quarero.jmc.core.presenter.DriverAnalysisMonthPresenter;
import com.quarero.jmc.core.presenter.DriverAnalysisMonthPresenter_Factory;
import com.quarero.jmc.core.view.fragment.DriverAnalysisMonthFragment;
import com.quarero.jmc.core.view.fragment.DriverAnalysisMonthFragment_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDriverAnalysisMonthComponent
        implements DriverAnalysisMonthComponent {
    /**
     * Fetches a fresh ServiceManager reference from the AppComponent on each get(); no value is
     * stored here.
     */
    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<CacheManager> cacheManagerProvider;

    /**
     * Memoized: created on the first get() and reused for every later request on this component.
     */
    private Provider<DriverAnalysisMonthContract.Model>
            provideDriverAnalysisMonthModelProvider;

    private Provider<DriverAnalysisMonthContract.View>
            provideDriverAnalysisMonthViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * The single presenter this component hands to every fragment it injects.
     */
    private Provider<DriverAnalysisMonthPresenter>
            driverAnalysisMonthPresenterProvider;

    private MembersInjector<DriverAnalysisMonthFragment>
            driverAnalysisMonthFragmentMembersInjector;

    private DaggerDriverAnalysisMonthComponent(Builder builder) {
        // Has an effect only when the JVM runs with assertions on; build() is the only caller.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order is required: the model factory reads the service and cache provider fields, and the
     * presenter factory reads the model, view and error handler fields, all of which must already
     * be assigned or null would be captured.
     */
    private void initialize(final Builder builder) {
        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    // The builder's AppComponent is read once when initialize runs; later setter
                    // calls on the builder do not reach this provider.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        // A null ServiceManager from the AppComponent fails here with
                        // NullPointerException and this message.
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

        // Gets the module object and the two app-level providers; DoubleCheck ensures only one
        // model per component comes out of it.
        this.provideDriverAnalysisMonthModelProvider =
                DoubleCheck.provider(
                        DriverAnalysisMonthModule_ProvideDriverAnalysisMonthModelFactory.create(
                                builder.driverAnalysisMonthModule,
                                serviceManagerProvider,
                                cacheManagerProvider));

        this.provideDriverAnalysisMonthViewProvider =
                DoubleCheck.provider(
                        DriverAnalysisMonthModule_ProvideDriverAnalysisMonthViewFactory.create(
                                builder.driverAnalysisMonthModule));

        // The error handler is not cached here; each get() asks the AppComponent again and
        // null-checks the answer.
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

        // DoubleCheck around the presenter factory means two fragments injected by this component
        // receive the same presenter.
        this.driverAnalysisMonthPresenterProvider =
                DoubleCheck.provider(
                        DriverAnalysisMonthPresenter_Factory.create(
                                MembersInjectors.<DriverAnalysisMonthPresenter>noOp(),
                                provideDriverAnalysisMonthModelProvider,
                                provideDriverAnalysisMonthViewProvider,
                                rxErrorHandlerProvider));

        this.driverAnalysisMonthFragmentMembersInjector =
                DriverAnalysisMonthFragment_MembersInjector.create(
                        driverAnalysisMonthPresenterProvider);
    }

    @Override
    public void inject(DriverAnalysisMonthFragment driverAnalysisMonthFragment) {
        // Passes the fragment to the injector built in initialize, which draws on the cached
        // presenter provider.
        driverAnalysisMonthFragmentMembersInjector.injectMembers(driverAnalysisMonthFragment);
    }

    /**
     * Requires both inputs: setters throw NullPointerException for null, and build() throws
     * IllegalStateException if either was never set.
     */
    public static final class Builder {
        private DriverAnalysisMonthModule driverAnalysisMonthModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module check runs first, so with both inputs missing the message names
         * DriverAnalysisMonthModule; each successful call gives a separate component.
         */
        public DriverAnalysisMonthComponent build() {
            if (driverAnalysisMonthModule == null) {
                throw new IllegalStateException(
                        DriverAnalysisMonthModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDriverAnalysisMonthComponent(this);
        }

        public Builder driverAnalysisMonthModule(
                DriverAnalysisMonthModule driverAnalysisMonthModule) {
            // Calling this again replaces the stored module; build() uses whichever was set last.
            this.driverAnalysisMonthModule = Preconditions.checkNotNull(driverAnalysisMonthModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

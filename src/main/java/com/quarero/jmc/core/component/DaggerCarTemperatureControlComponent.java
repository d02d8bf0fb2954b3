/*
 * Wires the car temperature screens' dependencies. A Builder collects a
 * CarTemperatureControlModule and an AppComponent, build() checks both and runs initialize, and
 * initialize chains providers from the app-level services through the model and view to one
 * presenter. The ServiceManager, CacheManager and RxErrorHandler providers ask the AppComponent on
 * every call. The model, view and presenter providers are wrapped in DoubleCheck, so each is built
 * once per component instance. Both inject methods draw from the same presenter provider, so two
 * activities injected by one component share one presenter.
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.contract.CarTemperatureControlContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.CarTemperatureControlModule;
import com.quarero.jmc.core.module.CarTemperatureControlModule_ProvideLoginModelFactory;
import com.quarero.jmc.core.module.CarTemperatureControlModule_ProvideLoginViewFactory;
import com.quarero.jmc.core.presenter.CarTemperatureControlPresenter;
import com.quarero.jmc.core.presenter.CarTemperatureControlPresenter_Factory;
import com.quarero.jmc.core.view.activity.AirTemperatureControlActivity;
import com.quarero.jmc.core.view.activity.AirTemperatureControlActivity_MembersInjector;
import com.quarero.jmc.core.view.activity.TemperatureControlActivity;
import com.quarero.jmc.core.view.activity.TemperatureControlActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarTemperatureControlComponent
        implements CarTemperatureControlComponent {
    /**
     * Not cached: each get() calls serviceManager() on the AppComponent again.
     */
    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<CacheManager> cacheManagerProvider;

    /**
     * DoubleCheck keeps this memoized, so the first get() creates the model and later calls return
     * that same instance for the life of this component.
     */
    private Provider<CarTemperatureControlContract.Model> provideLoginModelProvider;

    private Provider<CarTemperatureControlContract.View> provideLoginViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * Memoized presenter shared by both members injectors below; building a second component gives
     * a second, separate presenter.
     */
    private Provider<CarTemperatureControlPresenter> carTemperatureControlPresenterProvider;

    private MembersInjector<AirTemperatureControlActivity>
            airTemperatureControlActivityMembersInjector;

    private MembersInjector<TemperatureControlActivity> temperatureControlActivityMembersInjector;

    private DaggerCarTemperatureControlComponent(Builder builder) {
        // Checked only when the JVM runs with assertions enabled; the private constructor is
        // reached only through Builder.build(), which passes its own builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each provider is passed by reference into the factories created
     * after it, so moving the presenter step above the model step would hand it a null field. The
     * builder's module and AppComponent were already null-checked in build().
     */
    private void initialize(final Builder builder) {
        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    // Reads the AppComponent once, here, so calling the builder's setter again
                    // after build() does not change what this provider uses.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        // A null from the AppComponent becomes a NullPointerException with this
                        // message instead of being returned.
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

        // The model factory receives the module and the two app-level providers, not values
        // already fetched from them.
        this.provideLoginModelProvider =
                DoubleCheck.provider(
                        CarTemperatureControlModule_ProvideLoginModelFactory.create(
                                builder.carTemperatureControlModule,
                                serviceManagerProvider,
                                cacheManagerProvider));

        this.provideLoginViewProvider =
                DoubleCheck.provider(
                        CarTemperatureControlModule_ProvideLoginViewFactory.create(
                                builder.carTemperatureControlModule));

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

        this.carTemperatureControlPresenterProvider =
                DoubleCheck.provider(
                        CarTemperatureControlPresenter_Factory.create(
                                MembersInjectors.<CarTemperatureControlPresenter>noOp(),
                                provideLoginModelProvider,
                                provideLoginViewProvider,
                                rxErrorHandlerProvider));

        // Both activity injectors are built from the same memoized presenter provider, which is
        // why the two activities share a presenter.
        this.airTemperatureControlActivityMembersInjector =
                AirTemperatureControlActivity_MembersInjector.create(
                        carTemperatureControlPresenterProvider);

        this.temperatureControlActivityMembersInjector =
                TemperatureControlActivity_MembersInjector.create(
                        carTemperatureControlPresenterProvider);
    }

    @Override
    public void inject(AirTemperatureControlActivity airTemperatureControlActivity) {
        // Delegates to the injector prepared in initialize, which draws on the shared presenter
        // provider.
        airTemperatureControlActivityMembersInjector.injectMembers(airTemperatureControlActivity);
    }

    @Override
    public void inject(TemperatureControlActivity temperatureControlActivity) {
        temperatureControlActivityMembersInjector.injectMembers(temperatureControlActivity);
    }

    /**
     * Holds the two required inputs: the setters reject null at once with NullPointerException,
     * and build() rejects anything left unset, so no component is built with either one missing.
     */
    public static final class Builder {
        private CarTemperatureControlModule carTemperatureControlModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Each call builds a fresh component with its own cached model, view and presenter, even
         * when the same builder is reused.
         */
        public CarTemperatureControlComponent build() {
            // Checked before the AppComponent, so when both are missing the module is the one
            // reported.
            if (carTemperatureControlModule == null) {
                throw new IllegalStateException(
                        CarTemperatureControlModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCarTemperatureControlComponent(this);
        }

        public Builder carTemperatureControlModule(
                CarTemperatureControlModule carTemperatureControlModule) {
            // A second call replaces the earlier module; only the value present when build() runs
            // is used.
            this.carTemperatureControlModule = Preconditions.checkNotNull(carTemperatureControlModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

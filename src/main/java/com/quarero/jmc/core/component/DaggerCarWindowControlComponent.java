/*
 * Assembles the dependencies of the car window control screen. A Builder must receive a
 * CarWindowControlModule and an AppComponent before build() creates the component. Its initialize
 * step links the app-level providers to the module's model and view, and then to the presenter.
 * ServiceManager, CacheManager and RxErrorHandler are fetched from the AppComponent each time they
 * are requested, while DoubleCheck holds the model, view and presenter so each exists once per
 * component. inject fills a CarWindowControlActivity from that presenter provider.
 */
package com.quarero.jmc.core.component;

import com.quarero.jmc.core.contract.CarWindowControlContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.module.CarWindowControlModule;
import com.quarero.jmc.core.module.CarWindowControlModule_ProvideLoginModelFactory;
import com.quarero.jmc.core.module.CarWindowControlModule_ProvideLoginViewFactory;
import com.quarero.jmc.core.presenter.CarWindowControlPresenter;
import com.quarero.jmc.core.presenter.CarWindowControlPresenter_Factory;
import com.quarero.jmc.core.view.activity.CarWindowControlActivity;
import com.quarero.jmc.core.view.activity.CarWindowControlActivity_MembersInjector;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarWindowControlComponent implements CarWindowControlComponent {
    /**
     * Not cached: every get() goes back to the AppComponent.
     */
    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<CacheManager> cacheManagerProvider;

    private Provider<CarWindowControlContract.Model> provideLoginModelProvider;

    private Provider<CarWindowControlContract.View> provideLoginViewProvider;

    /**
     * Like the other two app-level providers, it checks for null again on each call, because
     * nothing stores the result.
     */
    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * Cached through DoubleCheck, so repeated inject calls on this component hand out one
     * presenter instance.
     */
    private Provider<CarWindowControlPresenter> carWindowControlPresenterProvider;

    private MembersInjector<CarWindowControlActivity> carWindowControlActivityMembersInjector;

    private DaggerCarWindowControlComponent(Builder builder) {
        // Enforced only with assertions on; build() is the sole caller and always passes its own
        // builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor. Providers are created in dependency order because later
     * factories take the earlier fields as arguments, and a reordered step would capture null.
     */
    private void initialize(final Builder builder) {
        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        // Turns a null ServiceManager from the AppComponent into a
                        // NullPointerException carrying this message.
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

        // Both app-level providers are handed over as providers, together with the module held by
        // the builder.
        this.provideLoginModelProvider =
                DoubleCheck.provider(
                        CarWindowControlModule_ProvideLoginModelFactory.create(
                                builder.carWindowControlModule,
                                serviceManagerProvider,
                                cacheManagerProvider));

        this.provideLoginViewProvider =
                DoubleCheck.provider(
                        CarWindowControlModule_ProvideLoginViewFactory.create(
                                builder.carWindowControlModule));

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

        this.carWindowControlPresenterProvider =
                DoubleCheck.provider(
                        CarWindowControlPresenter_Factory.create(
                                MembersInjectors.<CarWindowControlPresenter>noOp(),
                                provideLoginModelProvider,
                                provideLoginViewProvider,
                                rxErrorHandlerProvider));

        this.carWindowControlActivityMembersInjector =
                CarWindowControlActivity_MembersInjector.create(carWindowControlPresenterProvider);
    }

    @Override
    public void inject(CarWindowControlActivity carWindowControlActivity) {
        // Uses the injector made in initialize, so the activity's members come from the cached
        // presenter provider.
        carWindowControlActivityMembersInjector.injectMembers(carWindowControlActivity);
    }

    public static final class Builder {
        private CarWindowControlModule carWindowControlModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first missing input, checking the module before
         * the AppComponent.
         */
        public CarWindowControlComponent build() {
            if (carWindowControlModule == null) {
                throw new IllegalStateException(
                        CarWindowControlModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // Every build() yields an independent component, so components built from one builder
            // do not share presenters.
            return new DaggerCarWindowControlComponent(this);
        }

        public Builder carWindowControlModule(
                CarWindowControlModule carWindowControlModule) {
            // checkNotNull throws NullPointerException at once for a null module instead of
            // leaving the failure to build().
            this.carWindowControlModule = Preconditions.checkNotNull(carWindowControlModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

/*
 * Creates a GetVehiclesContract.Model whenever get is called. It pulls one ServiceManager and one
 * CacheManager from the stored providers, hands them to GetVehiclesModule.provideGetVehiclesModel,
 * and throws a NullPointerException if the result is null. Nothing is cached here, so two get
 * calls give two separate GetVehiclesModel instances.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.GetVehiclesContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetVehiclesModule_ProvideGetVehiclesModelFactory
        implements Factory<GetVehiclesContract.Model> {
    private final GetVehiclesModule module;

    private final Provider<ServiceManager> serviceManagerProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    public GetVehiclesModule_ProvideGetVehiclesModelFactory(
            GetVehiclesModule module,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        // These asserts are skipped unless the JVM runs with -ea, so in that case a null provider
        // shows up as a NullPointerException inside get instead.
        assert module != null;
        this.module = module;
        assert serviceManagerProvider != null;
        this.serviceManagerProvider = serviceManagerProvider;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public GetVehiclesContract.Model get() {
        // The ServiceManager provider is called before the CacheManager provider, because Java
        // evaluates arguments left to right.
        return Preconditions.checkNotNull(
                module.provideGetVehiclesModel(
                        serviceManagerProvider.get(), cacheManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut for the constructor, returned as the Factory interface.
     */
    public static Factory<GetVehiclesContract.Model> create(
            GetVehiclesModule module,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        return new GetVehiclesModule_ProvideGetVehiclesModelFactory(
                module, serviceManagerProvider, cacheManagerProvider);
    }
}

/*
 * Creates a LocationContract.Model whenever get is called. It pulls a ServiceManager and a
 * CacheManager from their providers, hands both to LocationModule.provideLocationModel, and
 * rejects a null result with a NullPointerException. This class keeps no instance, so each call
 * returns a separately built LocationModel.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.LocationContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationModelFactory
        implements Factory<LocationContract.Model> {
    private final LocationModule module;

    private final Provider<ServiceManager> serviceManagerProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    public LocationModule_ProvideLocationModelFactory(
            LocationModule module,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        // These asserts only run with assertions enabled; otherwise a null argument is kept and
        // fails inside get.
        assert module != null;
        this.module = module;
        assert serviceManagerProvider != null;
        this.serviceManagerProvider = serviceManagerProvider;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public LocationContract.Model get() {
        // Arguments are evaluated left to right, so the ServiceManager provider is called before
        // the CacheManager provider on every get.
        return Preconditions.checkNotNull(
                module.provideLocationModel(
                        serviceManagerProvider.get(), cacheManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static alternative to the constructor, typed as the Factory interface.
     */
    public static Factory<LocationContract.Model> create(
            LocationModule module,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        return new LocationModule_ProvideLocationModelFactory(
                module, serviceManagerProvider, cacheManagerProvider);
    }
}

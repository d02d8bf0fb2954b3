/*
 * Produces a HotSpotContract.Model each time get is called. It asks the two providers for a
 * ServiceManager and a CacheManager, passes them to HotSpotModule.provideHotSpotModel, and turns a
 * null result into a NullPointerException. Because this class holds no instance, every call
 * returns a newly built HotSpotModel.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.HotSpotContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotSpotModule_ProvideHotSpotModelFactory
        implements Factory<HotSpotContract.Model> {
    private final HotSpotModule module;

    private final Provider<ServiceManager> serviceManagerProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    public HotSpotModule_ProvideHotSpotModelFactory(
            HotSpotModule module,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        // These asserts only run with assertions enabled; otherwise null arguments are stored and
        // fail at the first get.
        assert module != null;
        this.module = module;
        assert serviceManagerProvider != null;
        this.serviceManagerProvider = serviceManagerProvider;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public HotSpotContract.Model get() {
        // Left-to-right evaluation fetches the ServiceManager before the CacheManager; each call
        // asks both providers again.
        return Preconditions.checkNotNull(
                module.provideHotSpotModel(
                        serviceManagerProvider.get(), cacheManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor, but exposed through the Factory interface.
     */
    public static Factory<HotSpotContract.Model> create(
            HotSpotModule module,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        return new HotSpotModule_ProvideHotSpotModelFactory(
                module, serviceManagerProvider, cacheManagerProvider);
    }
}

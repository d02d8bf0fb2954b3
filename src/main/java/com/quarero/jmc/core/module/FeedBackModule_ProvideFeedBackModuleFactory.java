/*
 * Builds a FeedBackContract.Model on demand. get takes a ServiceManager and a CacheManager from
 * their providers, passes them to FeedBackModule.provideFeedBackModule, and rejects a null result
 * with a NullPointerException. No instance is cached here, so each get call yields a fresh
 * FeedBackModel.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.FeedBackContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackModule_ProvideFeedBackModuleFactory
        implements Factory<FeedBackContract.Model> {
    private final FeedBackModule module;

    private final Provider<ServiceManager> serviceManagerProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    public FeedBackModule_ProvideFeedBackModuleFactory(
            FeedBackModule module,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        // These asserts only check when assertions are enabled; without -ea a null argument is
        // kept and the failure moves to the first get.
        assert module != null;
        this.module = module;
        assert serviceManagerProvider != null;
        this.serviceManagerProvider = serviceManagerProvider;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public FeedBackContract.Model get() {
        // Java evaluates arguments left to right, so the ServiceManager is fetched before the
        // CacheManager; any reuse of either comes from its provider, not from this class.
        return Preconditions.checkNotNull(
                module.provideFeedBackModule(
                        serviceManagerProvider.get(), cacheManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same result as the constructor, but typed as the Factory interface.
     */
    public static Factory<FeedBackContract.Model> create(
            FeedBackModule module,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        return new FeedBackModule_ProvideFeedBackModuleFactory(
                module, serviceManagerProvider, cacheManagerProvider);
    }
}

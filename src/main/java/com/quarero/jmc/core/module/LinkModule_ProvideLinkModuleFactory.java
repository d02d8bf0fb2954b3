/*
 * Builds a LinkContract.Model on every get. It takes a ServiceManager and a CacheManager from
 * their providers, passes them to LinkModule.provideLinkModule, and throws a NullPointerException
 * if that returns null. No result is kept, so each call yields a fresh LinkModel.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.contract.LinkContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinkModule_ProvideLinkModuleFactory implements Factory<LinkContract.Model> {
    private final LinkModule module;

    private final Provider<ServiceManager> serviceManagerProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    public LinkModule_ProvideLinkModuleFactory(
            LinkModule module,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        // These asserts check only with -ea; without it a null argument is stored and fails at the
        // first get.
        assert module != null;
        this.module = module;
        assert serviceManagerProvider != null;
        this.serviceManagerProvider = serviceManagerProvider;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public LinkContract.Model get() {
        // The ServiceManager is requested before the CacheManager because arguments are evaluated
        // left to right.
        return Preconditions.checkNotNull(
                module.provideLinkModule(serviceManagerProvider.get(), cacheManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor, returned as the Factory interface.
     */
    public static Factory<LinkContract.Model> create(
            LinkModule module,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        return new LinkModule_ProvideLinkModuleFactory(
                module, serviceManagerProvider, cacheManagerProvider);
    }
}

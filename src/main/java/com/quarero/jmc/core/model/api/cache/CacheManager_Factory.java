/*
 * Dagger factory for CacheManager: each get call builds a new instance from the provider's
 * CommonCache, then runs the members injector on it before returning it. The factory keeps no
 * instance, so any single-instance scoping has to happen outside it.
 */
package com.quarero.jmc.core.model.api.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CacheManager_Factory implements Factory<CacheManager> {
    private final MembersInjector<CacheManager> cacheManagerMembersInjector;
    private final Provider<CommonCache> commonCacheProvider;

    public CacheManager_Factory(
            MembersInjector<CacheManager> cacheManagerMembersInjector,
            Provider<CommonCache> commonCacheProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument is noticed
        // only at the first get.
        assert cacheManagerMembersInjector != null;
        this.cacheManagerMembersInjector = cacheManagerMembersInjector;
        assert commonCacheProvider != null;
        this.commonCacheProvider = commonCacheProvider;
    }

    @Override
    public CacheManager get() {
        // Constructor injection happens first and field injection second, so injected fields are
        // not yet set while the constructor runs.
        return MembersInjectors.injectMembers(
                cacheManagerMembersInjector, new CacheManager(commonCacheProvider.get()));
    }

    public static Factory<CacheManager> create(
            MembersInjector<CacheManager> cacheManagerMembersInjector,
            Provider<CommonCache> commonCacheProvider) {
        return new CacheManager_Factory(cacheManagerMembersInjector, commonCacheProvider);
    }
}

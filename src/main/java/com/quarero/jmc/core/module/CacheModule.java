/*
 * Dagger module that builds a CommonCache from the injected RxCache via rxCache.using, scoped as
 * @Singleton.
 */
package com.quarero.jmc.core.module;

import com.quarero.jmc.core.model.api.cache.CommonCache;

import dagger.Provides;

import io.rx_cache.internal.RxCache;

import javax.inject.Singleton;

@dagger.Module
public class CacheModule {

    @Singleton
    @Provides
    CommonCache provideCommonService(RxCache rxCache) {
        return rxCache.using(CommonCache.class);
    }
}

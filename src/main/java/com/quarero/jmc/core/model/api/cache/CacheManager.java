/*
 * Singleton holder that hands out the CommonCache given to it by injection, on top of
 * BaseCacheManager.
 */
package com.quarero.jmc.core.model.api.cache;

import com.quarero.arms.http.BaseCacheManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 缓存管理器类
 *
 * @Filename CacheManager.java
 */

@Singleton
public class CacheManager extends BaseCacheManager {

    /**
     * Set once by the constructor and never replaced.
     */
    private CommonCache mCommonCache;

    @Inject
    public CacheManager(CommonCache commonCache) {
        this.mCommonCache = commonCache;
    }

    public CommonCache getCommonCache() {
        return mCommonCache;
    }
}

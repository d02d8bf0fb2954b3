package com.quarero.arms.mvp;

import com.quarero.arms.http.BaseCacheManager;
import com.quarero.arms.http.BaseServiceManager;

/**
 * Gives a model the app-wide service and cache managers.
 */
public class BaseModel<S extends BaseServiceManager, C extends BaseCacheManager> {
    protected S mServiceManager;
    protected C mCacheManager;

    /**
     * Subclasses reach requests through mServiceManager and cached data through mCacheManager.
     */
    public BaseModel(S serviceManager, C cacheManager) {
        this.mServiceManager = serviceManager;
        this.mCacheManager = cacheManager;
    }
}

/*
 * RxCache provider declaring how user lists are cached.
 */
package com.quarero.jmc.core.model.api.cache;

import com.quarero.jmc.core.model.entity.User;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictProvider;
import io.rx_cache.LifeCache;
import io.rx_cache.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 通用缓存处理层
 *
 * @Filename CommonCache.java
 */
public interface CommonCache {

    /**
     * Entries live two minutes; the DynamicKey keeps separate entries per key value, and the
     * EvictProvider lets a caller drop the cached copy.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> users, DynamicKey idLastUserQueried, EvictProvider evictProvider);

}

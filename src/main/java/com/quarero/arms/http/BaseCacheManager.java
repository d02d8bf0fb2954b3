package com.quarero.arms.http;

/**
 * Base of the app's cache manager, which hands out the cache services.
 */
public abstract class BaseCacheManager {
}

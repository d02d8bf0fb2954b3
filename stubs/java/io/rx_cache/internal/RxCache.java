/*
 * Stand-in for RxCache's io.rx_cache.internal.RxCache (VictorAlbertos/RxCache, not served by Maven
 * Central). using(Class) builds a proxy of a providers interface such as CommonCache: each method
 * takes the loader Observable, an optional DynamicKey and an optional EvictProvider, and answers
 * a Reply from the entry kept for that method and key while its @LifeCache time lasts, otherwise
 * from the loader (whose data it then keeps). Entries are kept in memory.
 */
package io.rx_cache.internal;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictProvider;
import io.rx_cache.LifeCache;
import io.rx_cache.Reply;
import rx.Observable;
import rx.functions.Func1;

public final class RxCache {
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    private RxCache() {
    }

    private static class Entry {
        final Object data;
        final long expiresAt;

        Entry(Object data, long expiresAt) {
            this.data = data;
            this.expiresAt = expiresAt;
        }
    }

    public static final class Builder {
        /**
         * The directory is ignored, unlike RxCache, which keeps its entries on disk there.
         */
        public RxCache persistence(File cacheDirectory) {
            return new RxCache();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return provide(method, args);
                    }
                });
    }

    private Observable<Reply<Object>> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        String key = method.getName();
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<Object>) arg;
            } else if (arg instanceof DynamicKey) {
                key += "$" + ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof EvictProvider) {
                evict = ((EvictProvider) arg).evict();
            }
        }
        final String entryKey = key;
        Entry entry = entries.get(entryKey);
        // Eviction here skips only this key's entry; RxCache's EvictProvider drops every entry of
        // the provider.
        if (!evict && entry != null && entry.expiresAt > System.currentTimeMillis()) {
            return Observable.just(new Reply<>(entry.data, Reply.Source.MEMORY));
        }
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        final long lifeMillis = lifeCache == null ? Long.MAX_VALUE
                : lifeCache.timeUnit().toMillis(lifeCache.duration());
        return loader.map(new Func1<Object, Reply<Object>>() {
            @Override
            public Reply<Object> call(Object data) {
                long now = System.currentTimeMillis();
                entries.put(entryKey, new Entry(data, lifeMillis == Long.MAX_VALUE ? Long.MAX_VALUE : now + lifeMillis));
                return new Reply<>(data, Reply.Source.CLOUD);
            }
        });
    }
}

/*
 * Stand-in for RxCache's io.rx_cache.EvictProvider (not served by Maven Central): asks a provider
 * to drop its cached entries and load again.
 */
package io.rx_cache;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}

/*
 * Stand-in for RxCache's io.rx_cache.DynamicKey (VictorAlbertos/RxCache, not served by Maven
 * Central): the key that splits one provider's cache into entries.
 */
package io.rx_cache;

public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}

/*
 * Stand-in for RxCache's io.rx_cache.Reply (not served by Maven Central): the data a provider
 * returns and where it came from.
 */
package io.rx_cache;

public class Reply<T> {
    public enum Source {
        /**
         * RxCache's Source also has PERSISTENCE, for data read back from disk.
         */
        MEMORY, CLOUD
    }

    private final T data;
    private final Source source;

    public Reply(T data, Source source) {
        this.data = data;
        this.source = source;
    }

    public T getData() {
        return data;
    }

    public Source getSource() {
        return source;
    }
}

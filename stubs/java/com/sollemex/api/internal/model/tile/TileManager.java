// Stand-in for the map SDK's com.sollemex.api.internal.model.tile.TileManager (not served by any
// registry): hands out one TileBridge per tile and keeps them in a cache. The stand-in draws no
// map tiles, so invokeLoad fetches nothing and every bridge stays empty.
package com.sollemex.api.internal.model.tile;

import android.support.v4.util.LruCache;

public class TileManager {
    private final LruCache<TileKey, TileOverlayView.TileBridge> mCache;

    public TileManager(int maxSize, float density) {
        mCache = new LruCache<TileKey, TileOverlayView.TileBridge>(Math.max(1, maxSize)) {
            @Override
            protected void entryRemoved(boolean evicted, TileKey key, TileOverlayView.TileBridge oldValue, TileOverlayView.TileBridge newValue) {
                if (oldValue != null && newValue == null) {
                    oldValue.recycle();
                }
            }
        };
    }

    public TileOverlayView.TileBridge getTileBridge(int x, int y, int z) {
        TileKey key = new TileKey(x, y, z);
        TileOverlayView.TileBridge bridge = mCache.get(key);
        if (bridge == null || bridge.isRecycled) {
            bridge = new TileOverlayView.TileBridge(z, x, y, this);
            mCache.put(key, bridge);
        }
        return bridge;
    }

    /** Loads the requested tiles; the stand-in has no tile source, so nothing is loaded. */
    public void invokeLoad() {
    }

    public void clearCache() {
        mCache.evictAll();
    }

    public void freeCache() {
        mCache.trimToSize(mCache.maxSize() / 2);
    }

    public static final class TileKey {
        private final int x;
        private final int y;
        private final int z;

        public TileKey(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof TileKey)) {
                return false;
            }
            TileKey other = (TileKey) o;
            return x == other.x && y == other.y && z == other.z;
        }

        @Override
        public int hashCode() {
            return (x * 31 + y) * 31 + z;
        }
    }

    /** The pending load of one tile; the stand-in loads none, so it makes no handles. */
    public static final class TileHandle {
    }
}

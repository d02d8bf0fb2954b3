/*
 * Base for tile providers whose tiles come from URLs, holding a map from tile coordinates to the
 * URLConnection used for each tile. Subclasses implement getTile and getTileUrl and register
 * connections through putInInputStreamCache. free later looks up the same coordinates and acts on
 * the stored connection.
 */
package com.sollemex.api.maps.model;

import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public abstract class UrlTileProvider implements TileProvider
{
    private final int tileWidth;

    private final int tileHeight;

    /**
     * 缓存-管理所有URLConnection连接的缓存（此缓存主要是响应{@link #free(int, int, int)}方法，当free时，对应连接的连接超时将被设为0。<br/>
     * 由TileKey关键字及URLConnection值构成的Map。
     */
    private Map<TileKey, URLConnection> inputStreamCache;

    /**
     * Value key for the connection map. Keys with equal x, y and zoom are equal, and hashCode
     * combines the same three fields, as equals requires.
     */
    private class TileKey
    {
        int x;

        int y;

        int zoom;

        public TileKey(final int x, final int y, final int zoom)
        {
            this.x = x;
            this.y = y;
            this.zoom = zoom;
        }

        @Override
        public boolean equals(final Object object)
        {
            boolean bool = true;
            if (this == object)
            {
                return bool;
            }

            if ((object == null) || (getClass() != object.getClass()))
            {
                return false;
            }

            final TileKey other = (TileKey)object;

            if ((this.x != other.x) || (this.y != other.y))
            {
                bool = false;
            }
            else if (this.zoom != other.zoom)
            {
                bool = false;
            }
            return bool;
        }

        @Override
        public int hashCode()
        {
            // For example, x=2, y=3, zoom=4 gives (2*31+3)*31+4 = 2019.
            return (this.x * 31 + this.y) * 31 + this.zoom;
        }
    }

    public UrlTileProvider(final int width, final int height)
    {
        this.inputStreamCache = new HashMap<UrlTileProvider.TileKey, URLConnection>();
        this.tileWidth = width;
        this.tileHeight = height;
    }

    @Override
    public abstract Tile getTile(int x, int y, int zoom);

    public abstract URL getTileUrl(int x, int y, int zoom);

    /**
     * A later put for the same x, y and zoom replaces the earlier connection, so free only reaches
     * the last one stored.
     */
    public final void putInInputStreamCache(final int x, final int y, final int zoom, final URLConnection value)
    {
        this.inputStreamCache.put(new TileKey(x, y, zoom), value);
    }

    @Override
    public final void free(final int x, final int y ,final int zoom)
    {
        // A freshly built key finds the entry because TileKey compares by value. free removes the
        // entry from the map.
        final URLConnection connection = this.inputStreamCache.remove(new TileKey(x, y, zoom));
        if (connection != null) {
            // In URLConnection a connect timeout of 0 means no timeout; the connection is not
            // otherwise closed here.
            connection.setConnectTimeout(0);
        }
    }

}

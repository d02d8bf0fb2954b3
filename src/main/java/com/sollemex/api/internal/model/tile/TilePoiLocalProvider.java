/*
 * Reads point-of-interest tile data from local files and turns it into TilePoi objects. getTile
 * builds a file path from the map type, a zoom folder and the x/y indices, opens the file through
 * a URLConnection, reads all its bytes and passes them to TilePoi.fromBytes. A missing file or a
 * read error yields null. Each opened connection is stored by tile key so that free can find it
 * again.
 */
package com.sollemex.api.internal.model.tile;

import com.sollemex.api.internal.MapType;
import com.sollemex.api.internal.RMapArrangement;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class TilePoiLocalProvider {
    private final int mMapType;
    /**
     * Connections keyed by tile; getTile adds or replaces an entry for every file it opens, and
     * nothing here removes entries.
     */
    private Map<TileKey, URLConnection> inputStreamCache;

    public TilePoiLocalProvider(int mapType) {
        mMapType = mapType;
        inputStreamCache = new HashMap<TileKey, URLConnection>();
    }

    /**
     * Copies the stream in 2 KB chunks until read returns -1 and returns the total byte count;
     * getData does not use that count.
     */
    private static long read(InputStream input, OutputStream output) throws IOException {
        final byte[] buffer = new byte[2*1024];
        long count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    private static byte[] getData(InputStream input) throws IOException {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        read(input, output);
        final byte[] data = output.toByteArray();
        output.close();
        return data;
    }

    /**
     * Returns null when the file is absent or an IOException occurs; the stream is closed in every
     * case where it was opened.
     */
    public final TilePoiManager.TilePoi getTile(int aX, int aY, int z) {
        TilePoiManager.TilePoi result = null;
        final URL url = getTilePoiUrl(aX, aY, z);
        if (url == null) {
            return result;
        }

        InputStream input = null;
        try {
            final URLConnection conn = url.openConnection();
            conn.setConnectTimeout(20000);
            // Registered before the stream is read, so free can look up this key; a later call for
            // the same tile replaces the entry.
            inputStreamCache.put(new TileKey(aX, aY, z), conn);

            input = conn.getInputStream();

            if (input != null) {
                result = TilePoiManager.TilePoi.fromBytes(getData(input));
            }
        } catch (IOException e) {
            // an unreadable tile yields no result
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public final void free(int aX, int aY, int z) {
        URLConnection inputStream = inputStreamCache.get(new TileKey(aX, aY, z));
        if (inputStream != null) {
            inputStream.setConnectTimeout(0);
        }
    }

    /**
     * z indexes MAP_LOCAL_PATHS, so it must be within that array's range. For x = 3 and y = 7, the
     * file name is "3_7" followed by MAP_POI_LOCAL_TYPE. The method returns null when the file
     * does not exist or its URL cannot be formed.
     */
    public URL getTilePoiUrl(int x, int y, int z) {
        final String path = RMapArrangement.MAP_POI_LOCAL_ROOT + MapType.getName(mMapType).toUpperCase() + "/" + RMapArrangement.MAP_LOCAL_PATHS[z]
                + "/" + x + "_" + y + RMapArrangement.MAP_POI_LOCAL_TYPE;
        final File file = new File(path);
        if (file.exists()) {
            try {
                return file.toURL();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Value key over (aX, aY, z). hashCode combines them with 31, so (1, 2, 3) gives (1*31+2)*31+3
     * = 1026. equals compares runtime classes and all three fields.
     */
    private class TileKey {
        int aX, aY;
        int z;

        public TileKey(int aX, int aY, int z) {
            this.aX = aX;
            this.aY = aY;
            this.z = z;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            TileKey tileKey = (TileKey) o;

            if (aX != tileKey.aX)
                return false;
            if (aY != tileKey.aY)
                return false;
            if (z != tileKey.z)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = aX;
            result = 31 * result + aY;
            result = 31 * result + z;
            return result;
        }
    }
}

// Stand-in for the map SDK's com.sollemex.api.internal.model.tile.TilePoiLocalWriter (not served
// by any registry): writes a point-of-interest tile to the local file that TilePoiLocalProvider
// reads.
package com.sollemex.api.internal.model.tile;

import com.sollemex.api.internal.MapType;
import com.sollemex.api.internal.RMapArrangement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TilePoiLocalWriter implements TilePoiWriter {
    private final int mMapType;

    public TilePoiLocalWriter(int mapType) {
        this.mMapType = mapType;
    }

    @Override
    public void write(TilePoiManager.TilePoi tilePoi, int x, int y, int z) {
        byte[] bytes = tilePoi == null ? null : tilePoi.toBytes();
        if (bytes == null) {
            return;
        }
        File file = new File(RMapArrangement.MAP_POI_LOCAL_ROOT + MapType.getName(mMapType).toUpperCase() + "/"
                + RMapArrangement.MAP_LOCAL_PATHS[z] + "/" + x + "_" + y + RMapArrangement.MAP_POI_LOCAL_TYPE);
        file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
        } catch (IOException e) {
            // a tile that cannot be stored is fetched again next time
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // nothing left to do
                }
            }
        }
    }
}

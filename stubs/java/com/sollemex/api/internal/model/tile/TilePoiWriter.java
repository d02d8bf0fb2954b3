// Stand-in for the map SDK's com.sollemex.api.internal.model.tile.TilePoiWriter (not served by any
// registry): stores a downloaded point-of-interest tile.
package com.sollemex.api.internal.model.tile;

public interface TilePoiWriter {
    void write(TilePoiManager.TilePoi tilePoi, int x, int y, int z);
}

// Stand-in for the map SDK's com.sollemex.api.internal.model.tile.TilePoiNetProvider (not served by
// any registry). The real one downloads point-of-interest tiles from the map maker's server; no run
// may reach an outside host, so the stand-in finds no tiles.
package com.sollemex.api.internal.model.tile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TilePoiNetProvider {
    private final int mMapType;

    public TilePoiNetProvider(int mapType) {
        this.mMapType = mapType;
    }

    public Map<TilePoiManager.TileKey, TilePoiManager.TilePoi> getTile(List<PoiOverlayView.TilePoiBridge> bridges, int z) {
        return new HashMap<TilePoiManager.TileKey, TilePoiManager.TilePoi>();
    }
}

/*
 * Tile source keyed by x, y and zoom, with a matching free call.
 */
package com.sollemex.api.maps.model;

public interface TileProvider
{
    public static final Tile NO_TILE = new Tile(-1, -1, null,0);

    Tile getTile(int x, int y, int zoom);

    void free(int x, int y,int zoom);
}

/*
 * Writes a Tile into an Android Parcel as a framed object whose fields carry ids 1 to 4: type,
 * width, height, then the raw data bytes.
 */
package com.sollemex.api.internal;

import android.os.Parcel;

import com.sollemex.api.maps.model.Tile;

public class TileParcelWriter {
    public static void writeTile(Tile tile, Parcel out, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, tile.getType());
        SafeParcelWriter.writeInt(out, 2, tile.width);
        SafeParcelWriter.writeInt(out, 3, tile.height);
        SafeParcelWriter.writeByteArray(out, 4, tile.data, false);
        SafeParcelWriter.finishObjectHeader(out, position);
    }
}

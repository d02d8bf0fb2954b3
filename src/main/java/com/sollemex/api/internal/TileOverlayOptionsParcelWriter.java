/*
 * Writes a TileOverlayOptions into a Parcel as four numbered fields: version, tile provider
 * binder, visibility and z-index. They sit between a header that is opened and then closed with
 * the position it returned, and the flags argument i is unused.
 */
package com.sollemex.api.internal;

import android.os.Parcel;

import com.sollemex.api.maps.model.TileOverlayOptions;

public class TileOverlayOptionsParcelWriter {

    public static void writeTileOverlayOptions(TileOverlayOptions tileoverlayoptions, Parcel parcel, int i) {
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, tileoverlayoptions.getVersionCode());
        SafeParcelWriter.write(parcel, 2, tileoverlayoptions.getTileProviderBinder(), false);
        SafeParcelWriter.write(parcel, 3, tileoverlayoptions.isVisible());
        SafeParcelWriter.write(parcel, 4, tileoverlayoptions.getZIndex());
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }
}

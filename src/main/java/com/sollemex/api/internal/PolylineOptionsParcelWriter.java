/*
 * Writes a PolylineOptions into a Parcel as fields numbered 1 to 7. They sit between
 * beginObjectHeader and finishObjectHeader, which takes the position the first call returned.
 * Points are written as a typed list and color as an int, and the flags argument i goes unused.
 */
package com.sollemex.api.internal;

import android.os.Parcel;

import com.sollemex.api.maps.model.PolylineOptions;

public class PolylineOptionsParcelWriter {

    public static void writePolylineOptions(PolylineOptions polylineoptions, Parcel parcel, int i) {
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, polylineoptions.getVersionCode());
        SafeParcelWriter.writeTypedList(parcel, 2, polylineoptions.getPoints(), false);
        SafeParcelWriter.write(parcel, 3, polylineoptions.getWidth());
        SafeParcelWriter.writeInt(parcel, 4, polylineoptions.getColor());
        SafeParcelWriter.write(parcel, 5, polylineoptions.getZIndex());
        SafeParcelWriter.write(parcel, 6, polylineoptions.isVisible());
        SafeParcelWriter.write(parcel, 7, polylineoptions.isGeodesic());
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }
}

/*
 * Writes a PolygonOptions into a Parcel as nine numbered fields between a header that is opened
 * and then closed with the position it returned. Points go through writeTypedList and holes
 * through writeList. Stroke and fill colors are written as ints, and the flags argument i is
 * unused.
 */
package com.sollemex.api.internal;

import android.os.Parcel;

import com.sollemex.api.maps.model.PolygonOptions;

public class PolygonOptionsParcelWriter {

    public static void writePolygonOptions(PolygonOptions polygonoptions, Parcel parcel, int i) {
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, polygonoptions.getVersionCode());
        SafeParcelWriter.writeTypedList(parcel, 2, polygonoptions.getPoints(), false);
        SafeParcelWriter.writeList(parcel, 3, polygonoptions.getHoles(), false);
        SafeParcelWriter.write(parcel, 4, polygonoptions.getStrokeWidth());
        SafeParcelWriter.writeInt(parcel, 5, polygonoptions.getStrokeColor());
        SafeParcelWriter.writeInt(parcel, 6, polygonoptions.getFillColor());
        SafeParcelWriter.write(parcel, 7, polygonoptions.getZIndex());
        SafeParcelWriter.write(parcel, 8, polygonoptions.isVisible());
        SafeParcelWriter.write(parcel, 9, polygonoptions.isGeodesic());
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }
}

/*
 * Writes a VisibleRegion into an Android Parcel as a framed object: field 1 holds the version
 * code, and fields 2 to 6 hold the four corner points and the bounds, each written as a nested
 * Parcelable.
 */
package com.sollemex.api.internal;

import android.os.Parcel;

import com.sollemex.api.maps.model.VisibleRegion;

public class VisibleRegionParcelWriter {
    public static void writeVisibleRegion(VisibleRegion visibleRegion, Parcel out, int flags) {
        // The position kept here must be passed to finishObjectHeader after the last field is
        // written.
        int position = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, visibleRegion.getVersionCode());
        SafeParcelWriter.writeParcelable(out, 2, visibleRegion.nearLeft, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, visibleRegion.nearRight, flags, false);
        SafeParcelWriter.writeParcelable(out, 4, visibleRegion.farLeft, flags, false);
        SafeParcelWriter.writeParcelable(out, 5, visibleRegion.farRight, flags, false);
        SafeParcelWriter.writeParcelable(out, 6, visibleRegion.latLngBounds, flags, false);
        SafeParcelWriter.finishObjectHeader(out, position);
    }
}

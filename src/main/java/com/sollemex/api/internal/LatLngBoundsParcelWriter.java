/*
 * Writes LatLngBounds into a Parcel as one header-framed object: the version code as field 1, then
 * the southwest and northeast corners as nested parcelables under fields 2 and 3.
 */
package com.sollemex.api.internal;

import android.os.Parcel;

import com.sollemex.api.maps.model.LatLngBounds;

public class LatLngBoundsParcelWriter {
    public static void writeToParcel(LatLngBounds latLngBounds, Parcel parcel, int flags) {
        int currentPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, latLngBounds.getVersionCode());
        SafeParcelWriter.writeParcelable(parcel, 2, latLngBounds.southwest, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, latLngBounds.northeast, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, currentPosition);
    }
}

/*
 * Writes a LatLng into a Parcel as one header-framed object, holding the version code, latitude
 * and longitude under field ids 1, 2 and 3.
 */
package com.sollemex.api.internal;

import android.os.Parcel;

import com.sollemex.api.maps.model.LatLng;

public class LatLngWriter {
    public static void writeToParcel(LatLng latLng, Parcel parcel, int flags) {
        int currentPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, latLng.getVersionCode());
        SafeParcelWriter.writeDouble(parcel, 2, latLng.latitude);
        SafeParcelWriter.writeDouble(parcel, 3, latLng.longitude);
        SafeParcelWriter.finishObjectHeader(parcel, currentPosition);
    }
}

/*
 * Writes an RMapOptions into a Parcel as eleven numbered fields inside one object header. The
 * fields are the version, z-order and view-lifecycle flags, the map type as an int, the camera,
 * and then six toggles for zoom controls, the compass and gestures. The number passed with each
 * value tags it in the parcel.
 */
package com.sollemex.api.internal;

import android.os.Parcel;

import com.sollemex.api.maps.RMapOptions;

/**
 * Writer for option object.
 */
public class RMapOptionsWriter {

    public static void writeRMapOptions(RMapOptions rmapoptions, Parcel parcel, int i) {
        // The returned position must reach finishObjectHeader after the last field. The flags
        // argument i is passed only to the camera write.
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, rmapoptions.getVersionCode());
        SafeParcelWriter.write(parcel, 2, rmapoptions.getZOrderOnTop());
        SafeParcelWriter.write(parcel, 3, rmapoptions.getUseViewLifecycleInFragment());
        SafeParcelWriter.writeInt(parcel, 4, rmapoptions.getMapType());
        SafeParcelWriter.write(parcel, 5, rmapoptions.getCamera(), i, false);
        SafeParcelWriter.write(parcel, 6, rmapoptions.getZoomControlsEnabled());
        SafeParcelWriter.write(parcel, 7, rmapoptions.getCompassEnabled());
        SafeParcelWriter.write(parcel, 8, rmapoptions.getScrollGesturesEnabled());
        SafeParcelWriter.write(parcel, 9, rmapoptions.getZoomGesturesEnabled());
        SafeParcelWriter.write(parcel, 10, rmapoptions.getTiltGesturesEnabled());
        SafeParcelWriter.write(parcel, 11, rmapoptions.getRotateGesturesEnabled());
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }
}

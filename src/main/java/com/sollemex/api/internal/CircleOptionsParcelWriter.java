/*
 * Writes CircleOptions into a Parcel as one header-framed object. Each value is tagged with a
 * field id from 1 to 8: version code, center, radius, stroke width, stroke color, fill color,
 * z-index and visibility. The position returned by beginObjectHeader is passed to
 * finishObjectHeader only after the last value.
 */
package com.sollemex.api.internal;

import android.os.Parcel;

import com.sollemex.api.maps.model.CircleOptions;

public class CircleOptionsParcelWriter {
    public static void writeToParcel(CircleOptions circleOptions, Parcel parcel, int flags) {
        int currentPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, circleOptions.getVersionCode());
        SafeParcelWriter.writeParcelable(parcel, 2, circleOptions.getCenter(), flags, false);
        SafeParcelWriter.writeDouble(parcel, 3, circleOptions.getRadius());
        SafeParcelWriter.writeFloat(parcel, 4, circleOptions.getStrokeWidth());
        SafeParcelWriter.writeInt(parcel, 5, circleOptions.getStrokeColor());
        SafeParcelWriter.writeInt(parcel, 6, circleOptions.getFillColor());
        SafeParcelWriter.writeFloat(parcel, 7, circleOptions.getZIndex());
        SafeParcelWriter.writeBoolean(parcel, 8, circleOptions.isVisible());
        SafeParcelWriter.finishObjectHeader(parcel, currentPosition);
    }
}

/*
 * Writes GroundOverlayOptions into a Parcel as one header-framed object. Each value is tagged with
 * a field id from 1 to 12: version code, the image as an IBinder, location, width, height, bounds,
 * bearing, z-index, visibility, transparency and the two anchor coordinates.
 */
package com.sollemex.api.internal;

import android.os.Parcel;

import com.sollemex.api.maps.model.GroundOverlayOptions;

public class GroundOverlayOptionsParcelWriter {
	public static void writeToParcel(GroundOverlayOptions overlayOptions, Parcel parcel, int flags) {
		// The start position returned here is handed to finishObjectHeader after all twelve fields
		// are written, so any added field must be written before that call.
		int currentPosition = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, overlayOptions.getVersionCode());
		SafeParcelWriter.writeIBinder(parcel, 2, overlayOptions.getImageBinder(), false);
		SafeParcelWriter.writeParcelable(parcel, 3, overlayOptions.getLocation(), flags, false);
		SafeParcelWriter.writeFloat(parcel, 4, overlayOptions.getWidth());
		SafeParcelWriter.writeFloat(parcel, 5, overlayOptions.getHeight());
		SafeParcelWriter.writeParcelable(parcel, 6, overlayOptions.getBounds(), flags, false);
		SafeParcelWriter.writeFloat(parcel, 7, overlayOptions.getBearing());
		SafeParcelWriter.writeFloat(parcel, 8, overlayOptions.getZIndex());
		SafeParcelWriter.writeBoolean(parcel, 9, overlayOptions.isVisible());
		SafeParcelWriter.writeFloat(parcel, 10, overlayOptions.getTransparency());
		SafeParcelWriter.writeFloat(parcel, 11, overlayOptions.getAnchorU());
		SafeParcelWriter.writeFloat(parcel, 12, overlayOptions.getAnchorV());
		SafeParcelWriter.finishObjectHeader(parcel, currentPosition);
	}
}

/*
 * Writes a MarkerOptions into a Parcel as one framed object. A header is opened first, nine values
 * follow under field numbers 1 to 9, and the header is closed last.
 */
package com.sollemex.api.internal;

import android.os.Parcel;

import com.sollemex.api.maps.model.MarkerOptions;

public class MarkerOptionsWriter {

    public static void writeMarkerOptions(MarkerOptions markeroptions, Parcel parcel, int i) {
        // The position returned here must be passed to finishObjectHeader after every field is
        // written. The flags argument i is used only for the nested position write.
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, markeroptions.getVersionCode());
        SafeParcelWriter.write(parcel, 2, markeroptions.getPosition(), i, false);
        SafeParcelWriter.write(parcel, 3, markeroptions.getTitle(), false);
        SafeParcelWriter.write(parcel, 4, markeroptions.getSnippet(), false);
        SafeParcelWriter.write(parcel, 5, markeroptions.getIconBinder(), false);
        SafeParcelWriter.write(parcel, 6, markeroptions.getAnchorU());
        SafeParcelWriter.write(parcel, 7, markeroptions.getAnchorV());
        SafeParcelWriter.write(parcel, 8, markeroptions.isDraggable());
        SafeParcelWriter.write(parcel, 9, markeroptions.isVisible());
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }
}

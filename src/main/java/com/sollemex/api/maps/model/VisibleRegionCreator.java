/*
 * Serializes a VisibleRegion into a Parcel as a tagged record and rebuilds it from one.
 * writeVisibleRegion writes the version code and the five region fields under ids 1 to 6, between
 * a header start and finish. createFromParcel reads fields by those same ids, in whatever order
 * they appear, until it reaches the recorded end position. Both methods must therefore keep the
 * same mapping from id to field.
 */
package com.sollemex.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollemex.api.internal.SafeParcelReader;
import com.sollemex.api.internal.SafeParcelWriter;

public class VisibleRegionCreator implements Parcelable.Creator<VisibleRegion> {
    public static final int CONTENT_DESCRIPTION = 0;

    /**
     * The int i is passed on as the flags argument of every nested writeParcelable call. The start
     * position returned by beginObjectHeader must be handed back to finishObjectHeader after the
     * last field has been written.
     */
    static void writeVisibleRegion(VisibleRegion visibleRegion, Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, visibleRegion.getVersionCode());
        SafeParcelWriter.writeParcelable(parcel, 2, visibleRegion.nearLeft, i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, visibleRegion.nearRight, i, false);
        SafeParcelWriter.writeParcelable(parcel, 4, visibleRegion.farLeft, i, false);
        SafeParcelWriter.writeParcelable(parcel, 5, visibleRegion.farRight, i, false);
        SafeParcelWriter.writeParcelable(parcel, 6, visibleRegion.latLngBounds, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public VisibleRegion createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        LatLng nearLeft = null;
        LatLng nearRight = null;
        LatLng farLeft = null;
        LatLng farRight = null;
        LatLngBounds latLngBounds = null;
        // Fields are matched by id, not by position, so any order is accepted. An id that is
        // absent from the parcel leaves its variable at 0 or null, and the VisibleRegion is built
        // with that value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    nearLeft = (LatLng) SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    nearRight = (LatLng) SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 4:
                    farLeft = (LatLng) SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 5:
                    farRight = (LatLng) SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 6:
                    latLngBounds = (LatLngBounds) SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so a record that carries extra
                    // fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Reading must stop exactly at end. If a field read carried the position past it, a
        // ParseException is thrown instead of returning a partly built object.
        if (parcel.dataPosition() == end) {
            return new VisibleRegion(i, nearLeft, nearRight, farLeft, farRight, latLngBounds);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public VisibleRegion[] newArray(int i) {
        return new VisibleRegion[i];
    }
}

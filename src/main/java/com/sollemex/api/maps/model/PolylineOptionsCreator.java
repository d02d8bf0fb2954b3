/*
 * Converts polyline options to and from a Parcel using numbered fields 1 through 7 inside an
 * object header. createFromParcel loops over field headers until the recorded end and assigns each
 * value by id. It builds PolylineOptions only if the position lands exactly on that end.
 */
package com.sollemex.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollemex.api.internal.SafeParcelReader;
import com.sollemex.api.internal.SafeParcelWriter;

import java.util.ArrayList;

public class PolylineOptionsCreator implements Parcelable.Creator<PolylineOptions> {
    public static final int CONTENT_DESCRIPTION = 0;

    /**
     * The id numbers written here are the contract with createFromParcel. Renumbering one side
     * alone makes values land in the wrong variables or get skipped.
     */
    static void writePolylineOptions(PolylineOptions polyline, Parcel parcel, int flags) {
        int d = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, polyline.getVersionCode());
        SafeParcelWriter.writeTypedList(parcel, 2, polyline.getPoints(), false);
        SafeParcelWriter.writeFloat(parcel, 3, polyline.getWidth());
        SafeParcelWriter.writeInt(parcel, 4, polyline.getColor());
        SafeParcelWriter.writeFloat(parcel, 5, polyline.getZIndex());
        SafeParcelWriter.writeBoolean(parcel, 6, polyline.isVisible());
        SafeParcelWriter.writeBoolean(parcel, 7, polyline.isGeodesic());
        SafeParcelWriter.finishObjectHeader(parcel, d);
    }

    @Override
    public PolylineOptions createFromParcel(Parcel parcel) {
        boolean geodesic = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        // points remains null when field 2 is missing, and the other locals keep 0, 0.0f or false.
        ArrayList points = null;
        float width = 0.0f;
        int color = 0;
        float zIndex = 0.0f;
        boolean visible = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    points = SafeParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    width = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    color = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    zIndex = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 6:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    geodesic = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so parcels carrying additional fields stay
                    // readable.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // A position past end means a field overran the object's declared size. That raises
        // ParseException instead of returning partial data.
        if (parcel.dataPosition() == end) {
            return new PolylineOptions(versionCode, points, width, color, zIndex, visible, geodesic);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public PolylineOptions[] newArray(int size) {
        return new PolylineOptions[size];
    }
}

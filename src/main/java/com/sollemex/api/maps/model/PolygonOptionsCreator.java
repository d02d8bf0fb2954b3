/*
 * Converts polygon options to and from a Parcel as a sequence of numbered fields.
 * writePolygonOptions emits fields 1 through 9 inside an object header. createFromParcel reads
 * fields in whatever order they arrive, up to the header's end offset, and dispatches on each
 * field id. The two methods share only the id numbering, so ids and value types must change
 * together on both sides.
 */
package com.sollemex.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollemex.api.internal.SafeParcelReader;
import com.sollemex.api.internal.SafeParcelWriter;

import java.util.ArrayList;

public class PolygonOptionsCreator implements Parcelable.Creator<PolygonOptions> {
    public static final int CONTENT_DESCRIPTION = 0;

    /**
     * The ids written here are the ones createFromParcel dispatches on. finishObjectHeader
     * receives the position d returned by beginObjectHeader, so the pair must bracket every field
     * write.
     */
    static void writePolygonOptions(PolygonOptions polygon, Parcel parcel, int flags) {
        int d = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, polygon.getVersionCode());
        SafeParcelWriter.writeTypedList(parcel, 2, polygon.getPoints(), false);
        SafeParcelWriter.writeList(parcel, 3, polygon.getHoles(), false);
        SafeParcelWriter.writeFloat(parcel, 4, polygon.getStrokeWidth());
        SafeParcelWriter.writeInt(parcel, 5, polygon.getStrokeColor());
        SafeParcelWriter.writeInt(parcel, 6, polygon.getFillColor());
        SafeParcelWriter.writeFloat(parcel, 7, polygon.getZIndex());
        SafeParcelWriter.writeBoolean(parcel, 8, polygon.isVisible());
        SafeParcelWriter.writeBoolean(parcel, 9, polygon.isGeodesic());
        SafeParcelWriter.finishObjectHeader(parcel, d);
    }

    @Override
    public PolygonOptions createFromParcel(Parcel parcel) {
        // Each local starts at a default, so a field missing from the parcel leaves false, 0, 0.0f
        // or null in the built object.
        boolean geodesic = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ArrayList points = null;
        // holes starts as an empty list that readList is given to fill, so a parcel without field
        // 3 still yields an empty list. By contrast, points stays null without field 2.
        ArrayList holes = new ArrayList();
        float strokeWidth = 0.0f;
        int strokeColor = 0;
        int fillColor = 0;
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
                    SafeParcelReader.readList(parcel, header, holes, getClass().getClassLoader());
                    break;
                case 4:
                    strokeWidth = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    strokeColor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    fillColor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    zIndex = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    geodesic = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Ids not listed above are skipped rather than rejected, so a parcel carrying
                    // extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Reading must stop exactly at end. A field whose data runs past it leaves the position
        // beyond end, and the parse fails with ParseException.
        if (parcel.dataPosition() == end) {
            return new PolygonOptions(versionCode, points, holes, strokeWidth, strokeColor, fillColor, zIndex, visible, geodesic);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public PolygonOptions[] newArray(int size) {
        return new PolygonOptions[size];
    }
}

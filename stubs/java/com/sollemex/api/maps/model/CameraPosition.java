// Stand-in for the map SDK's com.sollemex.api.maps.model.CameraPosition (not served by any
// registry): the camera's target, zoom, tilt and bearing, which the camera updates change in place.
package com.sollemex.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollemex.api.internal.SafeParcelReader;
import com.sollemex.api.internal.SafeParcelWriter;
import com.sollemex.api.internal.SafeParcelable;

public final class CameraPosition implements SafeParcelable {
    public static final Parcelable.Creator<CameraPosition> CREATOR = new Parcelable.Creator<CameraPosition>() {
        @Override
        public CameraPosition createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            LatLng target = null;
            float zoom = 0;
            float tilt = 0;
            float bearing = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        target = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                        break;
                    case 3:
                        zoom = SafeParcelReader.readFloat(parcel, header);
                        break;
                    case 4:
                        tilt = SafeParcelReader.readFloat(parcel, header);
                        break;
                    case 5:
                        bearing = SafeParcelReader.readFloat(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            if (parcel.dataPosition() == end) {
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }

        @Override
        public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
        }
    };

    public LatLng target;
    public float zoom;
    public float tilt;
    public float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.writeParcelable(parcel, 2, target, flags, false);
        SafeParcelWriter.writeFloat(parcel, 3, zoom);
        SafeParcelWriter.writeFloat(parcel, 4, tilt);
        SafeParcelWriter.writeFloat(parcel, 5, bearing);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }
}

// Stand-in for the map SDK's com.sollemex.api.maps.model.LatLng (not served by any registry): a point in
// degrees, written with the first commit's LatLngWriter.
package com.sollemex.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollemex.api.internal.LatLngWriter;
import com.sollemex.api.internal.SafeParcelReader;
import com.sollemex.api.internal.SafeParcelable;

public final class LatLng implements SafeParcelable {
    public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int versionCode = 0;
            double latitude = 0;
            double longitude = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        versionCode = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        latitude = SafeParcelReader.readDouble(parcel, header);
                        break;
                    case 3:
                        longitude = SafeParcelReader.readDouble(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            if (parcel.dataPosition() == end) {
                return new LatLng(versionCode, latitude, longitude);
            }
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };

    private final int versionCode;
    public final double latitude;
    public final double longitude;

    LatLng(int versionCode, double latitude, double longitude) {
        this.versionCode = versionCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLng(double latitude, double longitude) {
        this(1, latitude, longitude);
    }

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        LatLngWriter.writeToParcel(this, parcel, flags);
    }
}

// Stand-in for the map SDK's com.sollemex.api.maps.model.CircleOptions (not served by any
// registry): centre, radius in metres and look of a circle, written with CircleOptionsParcelWriter.
package com.sollemex.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollemex.api.internal.CircleOptionsParcelWriter;
import com.sollemex.api.internal.SafeParcelReader;
import com.sollemex.api.internal.SafeParcelable;

public final class CircleOptions implements SafeParcelable {
    /** Reads what CircleOptionsParcelWriter writes. */
    public static final Parcelable.Creator<CircleOptions> CREATOR = new Parcelable.Creator<CircleOptions>() {
        @Override
        public CircleOptions createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            CircleOptions options = new CircleOptions();
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        options.versionCode = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        options.center = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                        break;
                    case 3:
                        options.radius = SafeParcelReader.readDouble(parcel, header);
                        break;
                    case 4:
                        options.strokeWidth = SafeParcelReader.readFloat(parcel, header);
                        break;
                    case 5:
                        options.strokeColor = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 6:
                        options.fillColor = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 7:
                        options.zIndex = SafeParcelReader.readFloat(parcel, header);
                        break;
                    case 8:
                        options.visible = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            if (parcel.dataPosition() == end) {
                return options;
            }
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }

        @Override
        public CircleOptions[] newArray(int size) {
            return new CircleOptions[size];
        }
    };

    private int versionCode = 1;
    private LatLng center;
    private double radius;
    private float strokeWidth = 10;
    private int strokeColor = 0xFF000000;
    private int fillColor;
    private float zIndex;
    private boolean visible = true;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public CircleOptions strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        CircleOptionsParcelWriter.writeToParcel(this, parcel, flags);
    }
}

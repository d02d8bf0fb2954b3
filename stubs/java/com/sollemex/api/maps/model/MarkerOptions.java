// Stand-in for the map SDK's com.sollemex.api.maps.model.MarkerOptions (not served by any
// registry): position, icon and anchor of a marker, written with MarkerOptionsWriter.
package com.sollemex.api.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.sollemex.api.dynamic.IObjectWrapper;
import com.sollemex.api.internal.MarkerOptionsWriter;
import com.sollemex.api.internal.SafeParcelReader;
import com.sollemex.api.internal.SafeParcelable;

public final class MarkerOptions implements SafeParcelable {
    /** Reads what MarkerOptionsWriter writes (it does not write the flat flag). */
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new Parcelable.Creator<MarkerOptions>() {
        @Override
        public MarkerOptions createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            MarkerOptions options = new MarkerOptions();
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        options.versionCode = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        options.position = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                        break;
                    case 3:
                        options.title = SafeParcelReader.readString(parcel, header);
                        break;
                    case 4:
                        options.snippet = SafeParcelReader.readString(parcel, header);
                        break;
                    case 5:
                        IBinder icon = SafeParcelReader.readIBinder(parcel, header);
                        options.icon = icon == null ? null : new BitmapDescriptor(IObjectWrapper.ObjectWrapperFactory.asInterface(icon));
                        break;
                    case 6:
                        options.anchorU = SafeParcelReader.readFloat(parcel, header);
                        break;
                    case 7:
                        options.anchorV = SafeParcelReader.readFloat(parcel, header);
                        break;
                    case 8:
                        options.draggable = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 9:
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
        public MarkerOptions[] newArray(int size) {
            return new MarkerOptions[size];
        }
    };

    private int versionCode = 1;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private boolean draggable;
    private boolean visible = true;
    private boolean flat;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public IBinder getIconBinder() {
        return icon == null ? null : icon.getRemoteObject().asBinder();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isDraggable() {
        return draggable;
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
        MarkerOptionsWriter.writeMarkerOptions(this, parcel, flags);
    }
}

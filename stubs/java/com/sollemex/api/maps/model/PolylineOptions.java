// Stand-in for the map SDK's com.sollemex.api.maps.model.PolylineOptions (not served by any
// registry): the points and look of a line.
package com.sollemex.api.maps.model;

import android.os.Parcel;

import com.sollemex.api.internal.ParcelWriterState;
import com.sollemex.api.internal.PolylineOptionsParcelWriter;
import com.sollemex.api.internal.SafeParcelable;

import java.util.List;

public final class PolylineOptions implements SafeParcelable {
    public static final PolylineOptionsCreator CREATOR = new PolylineOptionsCreator();

    private final int versionCode;
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private final float zIndex;
    private final boolean visible;
    private final boolean geodesic;

    PolylineOptions(int versionCode, List<LatLng> points, float width, int color, float zIndex, boolean visible, boolean geodesic) {
        this.versionCode = versionCode;
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (ParcelWriterState.getEnabled()) {
            PolylineOptionsParcelWriter.writePolylineOptions(this, parcel, flags);
        } else {
            PolylineOptionsCreator.writePolylineOptions(this, parcel, flags);
        }
    }
}

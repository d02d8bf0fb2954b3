// Stand-in for the map SDK's com.sollemex.api.maps.model.PolygonOptions (not served by any
// registry): the outline, holes and look of a polygon.
package com.sollemex.api.maps.model;

import android.os.Parcel;

import com.sollemex.api.internal.ParcelWriterState;
import com.sollemex.api.internal.PolygonOptionsParcelWriter;
import com.sollemex.api.internal.SafeParcelable;

import java.util.List;

public final class PolygonOptions implements SafeParcelable {
    public static final PolygonOptionsCreator CREATOR = new PolygonOptionsCreator();

    private final int versionCode;
    private final List<LatLng> points;
    private final List holes;
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;
    private final float zIndex;
    private final boolean visible;
    private final boolean geodesic;

    PolygonOptions(int versionCode, List<LatLng> points, List holes, float strokeWidth, int strokeColor, int fillColor, float zIndex, boolean visible, boolean geodesic) {
        this.versionCode = versionCode;
        this.points = points;
        this.holes = holes;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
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

    public List getHoles() {
        return holes;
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
            PolygonOptionsParcelWriter.writePolygonOptions(this, parcel, flags);
        } else {
            PolygonOptionsCreator.writePolygonOptions(this, parcel, flags);
        }
    }
}

// Stand-in for the map SDK's com.sollemex.api.maps.model.CircleOptions (not served by any
// registry): centre, radius in metres and look of a circle, written with CircleOptionsParcelWriter.
package com.sollemex.api.maps.model;

import android.os.Parcel;

import com.sollemex.api.internal.CircleOptionsParcelWriter;
import com.sollemex.api.internal.SafeParcelable;

public final class CircleOptions implements SafeParcelable {
    private final int versionCode = 1;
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

// Stand-in for the map SDK's com.sollemex.api.maps.model.GroundOverlayOptions (not served by any
// registry): an image laid on the map at a position or over bounds.
package com.sollemex.api.maps.model;

import android.os.IBinder;
import android.os.Parcel;

import com.sollemex.api.internal.GroundOverlayOptionsParcelWriter;
import com.sollemex.api.internal.SafeParcelable;

public final class GroundOverlayOptions implements SafeParcelable {
    private final int versionCode = 1;
    private BitmapDescriptor image;
    private LatLng location;
    private float width;
    private float height;
    private LatLngBounds bounds;
    private float bearing;
    private float zIndex;
    private boolean visible = true;
    private float transparency;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;

    public int getVersionCode() {
        return versionCode;
    }

    public IBinder getImageBinder() {
        return image == null ? null : image.getRemoteObject().asBinder();
    }

    public LatLng getLocation() {
        return location;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public float getBearing() {
        return bearing;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getTransparency() {
        return transparency;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        GroundOverlayOptionsParcelWriter.writeToParcel(this, parcel, flags);
    }
}

// Stand-in for the map SDK's com.sollemex.api.internal.model.graphic.GroundOverlayDrawable (not
// served by any registry): holds one ground overlay's state; draws nothing.
package com.sollemex.api.internal.model.graphic;

import com.sollemex.api.maps.model.GroundOverlayOptions;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.model.LatLngBounds;

import java.util.Collection;

public class GroundOverlayDrawable {
    private final Collection<GroundOverlayDrawable> mOwner;
    private LatLng position;
    private LatLngBounds bounds;
    private float width;
    private float height;
    private float bearing;
    private float zIndex;
    private float transparency;
    private boolean visible;
    private float anchorU;
    private float anchorV;

    public GroundOverlayDrawable(GroundOverlayOptions options, Collection<GroundOverlayDrawable> owner) {
        this.mOwner = owner;
        this.position = options.getLocation();
        this.bounds = options.getBounds();
        this.width = options.getWidth();
        this.height = options.getHeight();
        this.bearing = options.getBearing();
        this.zIndex = options.getZIndex();
        this.transparency = options.getTransparency();
        this.visible = options.isVisible();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
    }

    public boolean equalsRemote(GroundOverlayDrawable other) {
        return this == other;
    }

    public int hashCodeRemote() {
        return hashCode();
    }

    public void anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
    }

    public void remove() {
        mOwner.remove(this);
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    /** Sets the width; the height follows the image, which the stand-in does not keep. */
    public void setDimensions(float width) {
        this.width = width;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setPositionFromBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        this.position = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
    }

    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

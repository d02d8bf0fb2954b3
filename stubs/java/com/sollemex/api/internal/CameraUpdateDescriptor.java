// Stand-in for the map SDK's com.sollemex.api.internal.CameraUpdateDescriptor (not served by any
// registry): one camera change, by mode, as the first commit's CameraUpdateInterpreter reads it.
package com.sollemex.api.internal;

import android.graphics.Point;
import android.graphics.PointF;

import com.sollemex.api.maps.model.CameraPosition;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.model.LatLngBounds;

public final class CameraUpdateDescriptor {
    private final int mode;
    private float zoom;
    private float amount;
    private float bearing;
    private float tilt;
    private Point point;
    private PointF scrollPoint;
    private LatLng latlng;
    private LatLngBounds bounds;
    private int padding;
    private int width;
    private int height;
    private CameraPosition cameraPosition;

    private CameraUpdateDescriptor(int mode) {
        this.mode = mode;
    }

    public static CameraUpdateDescriptor changeBearing(float bearing) {
        CameraUpdateDescriptor d = new CameraUpdateDescriptor(1);
        d.bearing = bearing;
        return d;
    }

    public static CameraUpdateDescriptor changeTilt(float tilt) {
        CameraUpdateDescriptor d = new CameraUpdateDescriptor(3);
        d.tilt = tilt;
        return d;
    }

    public static CameraUpdateDescriptor newCameraPosition(CameraPosition cameraPosition) {
        CameraUpdateDescriptor d = new CameraUpdateDescriptor(4);
        d.cameraPosition = cameraPosition;
        return d;
    }

    public static CameraUpdateDescriptor newLatLng(LatLng latLng) {
        CameraUpdateDescriptor d = new CameraUpdateDescriptor(5);
        d.latlng = latLng;
        return d;
    }

    public static CameraUpdateDescriptor newLatLngBounds(LatLngBounds bounds, int padding) {
        CameraUpdateDescriptor d = new CameraUpdateDescriptor(6);
        d.bounds = bounds;
        d.padding = padding;
        return d;
    }

    public static CameraUpdateDescriptor newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) {
        CameraUpdateDescriptor d = new CameraUpdateDescriptor(7);
        d.bounds = bounds;
        d.width = width;
        d.height = height;
        d.padding = padding;
        return d;
    }

    public static CameraUpdateDescriptor newLatLngZoom(LatLng latLng, float zoom) {
        CameraUpdateDescriptor d = new CameraUpdateDescriptor(8);
        d.latlng = latLng;
        d.zoom = zoom;
        return d;
    }

    public static CameraUpdateDescriptor scrollBy(float xPixel, float yPixel) {
        CameraUpdateDescriptor d = new CameraUpdateDescriptor(9);
        d.scrollPoint = new PointF(xPixel, yPixel);
        return d;
    }

    public static CameraUpdateDescriptor zoomBy(float amount) {
        CameraUpdateDescriptor d = new CameraUpdateDescriptor(10);
        d.amount = amount;
        return d;
    }

    public static CameraUpdateDescriptor zoomIn() {
        return new CameraUpdateDescriptor(12);
    }

    public static CameraUpdateDescriptor zoomOut() {
        return new CameraUpdateDescriptor(13);
    }

    public static CameraUpdateDescriptor zoomTo(float zoom) {
        CameraUpdateDescriptor d = new CameraUpdateDescriptor(14);
        d.zoom = zoom;
        return d;
    }

    public static CameraUpdateDescriptor zoomByWithFocus(float amount, int focusX, int focusY) {
        CameraUpdateDescriptor d = new CameraUpdateDescriptor(15);
        d.amount = amount;
        d.point = new Point(focusX, focusY);
        return d;
    }

    public int getMode() {
        return mode;
    }

    public float getZoom() {
        return zoom;
    }

    public float getAmount() {
        return amount;
    }

    public float getBearing() {
        return bearing;
    }

    public float getTilt() {
        return tilt;
    }

    public Point getPoint() {
        return point;
    }

    public PointF getScrollPoint() {
        return scrollPoint;
    }

    public LatLng getLatlng() {
        return latlng;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public int getPadding() {
        return padding;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}

// Stand-in for the map SDK's com.sollemex.api.internal.model.graphic.CircleDrawable (not served by
// any registry): holds one circle's state; remove() takes it off the map that owns it. Draws nothing.
package com.sollemex.api.internal.model.graphic;

import com.sollemex.api.maps.model.CircleOptions;
import com.sollemex.api.maps.model.LatLng;

import java.util.Collection;

public class CircleDrawable {
    private static int sNextId;

    private final String id;
    private final Collection<CircleDrawable> mOwner;
    private LatLng center;
    private double radius;
    private float strokeWidth;
    private int strokeColor;
    private int fillColor;
    private float zIndex;
    private boolean visible;

    public CircleDrawable(CircleOptions options, Collection<CircleDrawable> owner) {
        this.id = "c" + (sNextId++);
        this.mOwner = owner;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
        this.zIndex = options.getZIndex();
        this.visible = options.isVisible();
    }

    public boolean equalsRemote(CircleDrawable other) {
        return this == other;
    }

    public int hashCodeRemote() {
        return hashCode();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        mOwner.remove(this);
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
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

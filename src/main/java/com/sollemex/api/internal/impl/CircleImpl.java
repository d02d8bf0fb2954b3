/*
 * Exposes a CircleDrawable over binder as an ICircleDelegate. Every getter and setter forwards
 * straight to the wrapped drawable, which owns the circle's state, so changes made here reach the
 * drawable directly and reads reflect its current values. The identity calls, equalsRemote and
 * hashCodeRemote, also defer to the drawable, as does remove.
 */
package com.sollemex.api.internal.impl;

import android.os.IBinder;
import android.os.RemoteException;

import com.sollemex.api.internal.model.graphic.CircleDrawable;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.model.internal.ICircleDelegate;

public class CircleImpl extends ICircleDelegate.ICircleService {
    /**
     * Final and set once in the constructor, so every call on this delegate reaches the same
     * drawable.
     */
    private final CircleDrawable mCircleDrawable;

    public CircleImpl(CircleDrawable circleDrawable) {
        this.mCircleDrawable = circleDrawable;
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean equalsRemote(ICircleDelegate other) throws RemoteException {
        // other must be a CircleImpl, because the cast reaches its drawable; equality is then
        // decided by CircleDrawable.equalsRemote on the two drawables.
        return this.mCircleDrawable.equalsRemote(((CircleImpl) other).mCircleDrawable);
    }

    public LatLng getCenter() throws RemoteException {
        return this.mCircleDrawable.getCenter();
    }

    public int getFillColor() throws RemoteException {
        return this.mCircleDrawable.getFillColor();
    }

    public String getId() throws RemoteException {
        return this.mCircleDrawable.getId();
    }

    public double getRadius() throws RemoteException {
        return this.mCircleDrawable.getRadius();
    }

    public int getStrokeColor() throws RemoteException {
        return this.mCircleDrawable.getStrokeColor();
    }

    public float getStrokeWidth() throws RemoteException {
        return this.mCircleDrawable.getStrokeWidth();
    }

    public float getZIndex() throws RemoteException {
        return this.mCircleDrawable.getZIndex();
    }

    public int hashCodeRemote() throws RemoteException {
        // Delegates to the drawable so the hash stays consistent with equalsRemote above, which
        // also compares drawables.
        return this.mCircleDrawable.hashCodeRemote();
    }

    public boolean isVisible() throws RemoteException {
        return this.mCircleDrawable.isVisible();
    }

    public void remove() throws RemoteException {
        // Only the drawable is told to remove itself; this delegate keeps its reference
        // afterwards.
        this.mCircleDrawable.remove();
    }

    public void setCenter(LatLng center) throws RemoteException {
        this.mCircleDrawable.setCenter(center);
    }

    public void setFillColor(int fillColor) throws RemoteException {
        this.mCircleDrawable.setFillColor(fillColor);
    }

    public void setRadius(double radius) throws RemoteException {
        this.mCircleDrawable.setRadius(radius);
    }

    public void setStrokeColor(int color) throws RemoteException {
        this.mCircleDrawable.setStrokeColor(color);
    }

    public void setStrokeWidth(float width) throws RemoteException {
        this.mCircleDrawable.setStrokeWidth(width);
    }

    public void setVisible(boolean visible) throws RemoteException {
        this.mCircleDrawable.setVisible(visible);
    }

    public void setZIndex(float zIndex) throws RemoteException {
        this.mCircleDrawable.setZIndex(zIndex);
    }
}

/*
 * Exposes a GroundOverlayDrawable over binder as an IGroundOverlayDelegate. Nearly every call
 * forwards to the drawable, which holds the overlay's position, bounds, size, bearing,
 * transparency, z-order and visibility. This class keeps no state beyond that reference, and getId
 * is the exception, answered by this object's own toString.
 */
package com.sollemex.api.internal.impl;

import android.os.IBinder;
import android.os.RemoteException;

import com.sollemex.api.internal.model.graphic.GroundOverlayDrawable;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.model.LatLngBounds;
import com.sollemex.api.maps.model.internal.IGroundOverlayDelegate;

public class GroundOverlayImpl extends IGroundOverlayDelegate.IGroundOverlayService {
    private final GroundOverlayDrawable mGroundOverlayDrawable;

    public GroundOverlayImpl( GroundOverlayDrawable groundOverlayDrawable) {
        // Attaching the descriptor lets a same-process lookup of this interface return this
        // instance instead of a proxy.
        attachInterface(this, "com.sollemex.api.maps.model.internal.IGroundOverlayDelegate");
        this.mGroundOverlayDrawable = groundOverlayDrawable;
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean equalsRemote(IGroundOverlayDelegate other) throws RemoteException {
        // other must be a GroundOverlayImpl, since the cast reads its drawable; the result is the
        // drawables' own equalsRemote.
        return this.mGroundOverlayDrawable.equalsRemote(((GroundOverlayImpl) other).mGroundOverlayDrawable);
    }

    public void setAnchor(float x, float y) throws RemoteException {
        // The interface's setAnchor maps to the drawable's anchor method, with x and y passed in
        // that order.
        this.mGroundOverlayDrawable.anchor(x, y);
    }

    public float getBearing() throws RemoteException {
        return this.mGroundOverlayDrawable.getBearing();
    }

    public LatLngBounds getBounds() throws RemoteException {
        return this.mGroundOverlayDrawable.getBounds();
    }

    public float getHeight() throws RemoteException {
        return this.mGroundOverlayDrawable.getHeight();
    }

    public String getId() throws RemoteException {
        // The id is this delegate's toString, not a value read from the drawable, so it depends on
        // the delegate object rather than on the overlay it wraps.
        return toString();
    }

    public LatLng getPosition() throws RemoteException {
        return this.mGroundOverlayDrawable.getPosition();
    }

    public float getTransparency() throws RemoteException {
        return this.mGroundOverlayDrawable.getTransparency();
    }

    public float getWidth() throws RemoteException {
        return this.mGroundOverlayDrawable.getWidth();
    }

    public float getZIndex() throws RemoteException {
        return this.mGroundOverlayDrawable.getZIndex();
    }

    public int hashCodeRemote() throws RemoteException {
        // The hash is taken from the drawable, matching equalsRemote, which also compares
        // drawables.
        return this.mGroundOverlayDrawable.hashCodeRemote();
    }

    public boolean isVisible() throws RemoteException {
        return this.mGroundOverlayDrawable.isVisible();
    }

    public void remove() throws RemoteException {
        this.mGroundOverlayDrawable.remove();
    }

    public void setBearing(float bearing) throws RemoteException {
        this.mGroundOverlayDrawable.setBearing(bearing);
    }

    public void setDimensions(float f) throws RemoteException {
        // A single float goes to the drawable's setDimensions, which decides how it becomes width
        // and height.
        this.mGroundOverlayDrawable.setDimensions(f);
    }

    public void setPosition(LatLng position) throws RemoteException {
        this.mGroundOverlayDrawable.setPosition(position);
    }

    public void setPositionFromBounds(LatLngBounds bounds) throws RemoteException {
        this.mGroundOverlayDrawable.setPositionFromBounds(bounds);
    }

    public void setTransparency(float transparency) throws RemoteException {
        this.mGroundOverlayDrawable.setTransparency(transparency);
    }

    public void setVisible(boolean visible) throws RemoteException {
        this.mGroundOverlayDrawable.setVisible(visible);
    }

    public void setZIndex(float zIndex) throws RemoteException {
        this.mGroundOverlayDrawable.setZIndex(zIndex);
    }
}

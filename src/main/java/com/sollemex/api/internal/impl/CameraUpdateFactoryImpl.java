/*
 * Builds camera updates for a binder client. Each method asks CameraUpdateDescriptor for a
 * descriptor of one camera move and returns it wrapped by BinderWrapper as an IObjectWrapper. The
 * class holds no state, so calls can come in any order, and applying the move is left to whoever
 * unwraps the handle.
 */
package com.sollemex.api.internal.impl;

import android.os.IBinder;
import android.os.RemoteException;

import com.sollemex.api.dynamic.IObjectWrapper;
import com.sollemex.api.internal.BinderWrapper;
import com.sollemex.api.internal.CameraUpdateDescriptor;
import com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate;
import com.sollemex.api.maps.model.CameraPosition;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.model.LatLngBounds;

public class CameraUpdateFactoryImpl extends ICameraUpdateFactoryDelegate.ICameraUpdateFactoryService {
    public CameraUpdateFactoryImpl() {
        // Registering the descriptor lets a local lookup of this interface return this object
        // directly instead of a proxy.
        attachInterface(this, "com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
    }

    public IBinder asBinder() {
        return this;
    }

    public IObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        return BinderWrapper.wrap(CameraUpdateDescriptor.newCameraPosition(cameraPosition));
    }

    public IObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
        return BinderWrapper.wrap(CameraUpdateDescriptor.newLatLng(latLng));
    }

    /**
     * padding is passed through unchanged with the bounds; newLatLngBoundsWithSize below also
     * carries width and height, in the order bounds, width, height, padding.
     */
    public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException {
        return BinderWrapper.wrap(CameraUpdateDescriptor.newLatLngBounds(bounds,padding));
    }

    public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) throws RemoteException {
        return BinderWrapper.wrap(CameraUpdateDescriptor.newLatLngBoundsWithSize(bounds, width,height, padding));
    }

    public IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        return BinderWrapper.wrap(CameraUpdateDescriptor.newLatLngZoom(latLng, zoom));
    }

    /**
     * Both pixel offsets are forwarded as floats, x first, so fractional offsets survive.
     */
    public IObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException {
        return BinderWrapper.wrap(CameraUpdateDescriptor.scrollBy(xPixel, yPixel));
    }

    public IObjectWrapper zoomBy(float amount) throws RemoteException {
        return BinderWrapper.wrap(CameraUpdateDescriptor.zoomBy(amount));
    }

    /**
     * focusX and focusY are passed as ints beside the float amount, so the focus point is in whole
     * pixels.
     */
    public IObjectWrapper zoomByWithFocus(float amount, int focusX, int focusY) throws RemoteException {
        return BinderWrapper.wrap(CameraUpdateDescriptor.zoomByWithFocus(amount, focusX, focusY));
    }

    /**
     * zoomIn and zoomOut pass no argument, so any step size is chosen inside
     * CameraUpdateDescriptor.
     */
    public IObjectWrapper zoomIn() throws RemoteException {
        return BinderWrapper.wrap(CameraUpdateDescriptor.zoomIn());
    }

    public IObjectWrapper zoomOut() throws RemoteException {
        return BinderWrapper.wrap(CameraUpdateDescriptor.zoomOut());
    }

    public IObjectWrapper zoomTo(float zoom) throws RemoteException {
        return BinderWrapper.wrap(CameraUpdateDescriptor.zoomTo(zoom));
    }

    public IObjectWrapper changeTilt(float tilt) throws RemoteException {
        return BinderWrapper.wrap(CameraUpdateDescriptor.changeTilt(tilt));
    }

    public IObjectWrapper changeBearing(float bearing) throws RemoteException {
        return BinderWrapper.wrap(CameraUpdateDescriptor.changeBearing(bearing));
    }
}

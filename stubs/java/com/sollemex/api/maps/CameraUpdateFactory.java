// Stand-in for the map SDK's com.sollemex.api.maps.CameraUpdateFactory (not served by any
// registry): makes camera changes through the first commit's CameraUpdateFactoryImpl, handed out by
// its CreatorImpl.
package com.sollemex.api.maps;

import android.os.RemoteException;

import com.sollemex.api.internal.impl.CreatorImpl;
import com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate;
import com.sollemex.api.maps.model.CameraPosition;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.model.RuntimeRemoteException;

public final class CameraUpdateFactory {
    private static ICameraUpdateFactoryDelegate sDelegate;

    private static ICameraUpdateFactoryDelegate getDelegate() throws RemoteException {
        if (sDelegate == null) {
            sDelegate = new CreatorImpl().newCameraUpdateFactoryDelegate();
        }
        return sDelegate;
    }

    public static CameraUpdate zoomIn() {
        try {
            return new CameraUpdate(getDelegate().zoomIn());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate zoomOut() {
        try {
            return new CameraUpdate(getDelegate().zoomOut());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        try {
            return new CameraUpdate(getDelegate().newCameraPosition(cameraPosition));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        try {
            return new CameraUpdate(getDelegate().newLatLngZoom(latLng, zoom));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}

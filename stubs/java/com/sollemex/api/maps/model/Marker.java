// Stand-in for the map SDK's com.sollemex.api.maps.model.Marker (not served by any registry): a
// marker the map keeps until it is removed.
package com.sollemex.api.maps.model;

import android.os.RemoteException;

import com.sollemex.api.maps.model.internal.IMarkerDelegate;

public final class Marker {
    private final IMarkerDelegate mDelegate;

    public Marker(IMarkerDelegate delegate) {
        this.mDelegate = delegate;
    }

    public void remove() {
        try {
            mDelegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}

// Stand-in for the map SDK's com.sollemex.api.maps.model.BitmapDescriptor (not served by any
// registry): a wrapped marker image.
package com.sollemex.api.maps.model;

import com.sollemex.api.dynamic.IObjectWrapper;

public final class BitmapDescriptor {
    private final IObjectWrapper mRemoteObject;

    public BitmapDescriptor(IObjectWrapper remoteObject) {
        this.mRemoteObject = remoteObject;
    }

    public IObjectWrapper getRemoteObject() {
        return mRemoteObject;
    }
}

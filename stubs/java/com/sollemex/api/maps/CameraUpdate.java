// Stand-in for the map SDK's com.sollemex.api.maps.CameraUpdate (not served by any registry): a
// wrapped camera change made by CameraUpdateFactory.
package com.sollemex.api.maps;

import com.sollemex.api.dynamic.IObjectWrapper;

public final class CameraUpdate {
    private final IObjectWrapper mRemoteObject;

    CameraUpdate(IObjectWrapper remoteObject) {
        this.mRemoteObject = remoteObject;
    }

    public IObjectWrapper getRemoteObject() {
        return mRemoteObject;
    }
}

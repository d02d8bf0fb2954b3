// Stand-in for the map SDK's com.sollemex.api.maps.model.Circle (not served by any registry): a
// circle the map keeps until it is removed, reached through the first commit's CircleImpl.
package com.sollemex.api.maps.model;

import android.os.RemoteException;

import com.sollemex.api.maps.model.internal.ICircleDelegate;

public final class Circle {
    private final ICircleDelegate mDelegate;

    public Circle(ICircleDelegate delegate) {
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

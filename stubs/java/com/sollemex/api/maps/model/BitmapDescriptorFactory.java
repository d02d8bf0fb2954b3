// Stand-in for the map SDK's com.sollemex.api.maps.model.BitmapDescriptorFactory (not served by
// any registry): makes marker images through the first commit's BitmapDescriptorFactoryImpl, which
// MapView hands in when it is built.
package com.sollemex.api.maps.model;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate;

public final class BitmapDescriptorFactory {
    private static IBitmapDescriptorFactoryDelegate sDelegate;

    public static void init(IBitmapDescriptorFactoryDelegate delegate) {
        sDelegate = delegate;
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        try {
            return new BitmapDescriptor(sDelegate.fromBitmap(bitmap));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}

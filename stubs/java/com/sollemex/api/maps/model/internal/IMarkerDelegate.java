// Stand-in for the map SDK's com.sollemex.api.maps.model.internal.IMarkerDelegate (not served by
// any registry): the calls a Marker makes on the map's marker; in-process only.
package com.sollemex.api.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMarkerDelegate extends IInterface {
    String DESCRIPTOR = "com.sollemex.api.maps.model.internal.IMarkerDelegate";

    void remove() throws RemoteException;

    abstract class IMarkerService extends Binder implements IMarkerDelegate {
        public IMarkerService() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMarkerDelegate asInterface(IBinder obj) {
            return obj == null ? null : (IMarkerDelegate) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

// Stand-in for the map SDK's com.sollemex.api.maps.model.internal.ICircleDelegate (not served by
// any registry): the call a Circle makes on the map's circle; in-process only.
package com.sollemex.api.maps.model.internal;

import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICircleDelegate extends IInterface {
    String DESCRIPTOR = "com.sollemex.api.maps.model.internal.ICircleDelegate";

    void remove() throws RemoteException;

    abstract class ICircleService extends Binder implements ICircleDelegate {
        public ICircleService() {
            attachInterface(this, DESCRIPTOR);
        }
    }
}

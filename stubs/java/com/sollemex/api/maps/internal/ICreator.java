// Stand-in for the map SDK's com.sollemex.api.maps.internal.ICreator (not served by any registry):
// the entry point that hands out the map's delegates; in-process only.
package com.sollemex.api.maps.internal;

import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

import com.sollemex.api.dynamic.IObjectWrapper;
import com.sollemex.api.maps.RMapOptions;
import com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate;

public interface ICreator extends IInterface {
    String DESCRIPTOR = "com.sollemex.api.maps.internal.ICreator";

    void init(IObjectWrapper wrapper) throws RemoteException;

    IMapViewDelegate newMapViewDelegate(IObjectWrapper wrapper, RMapOptions options) throws RemoteException;

    ICameraUpdateFactoryDelegate newCameraUpdateFactoryDelegate() throws RemoteException;

    IBitmapDescriptorFactoryDelegate newBitmapDescriptorFactoryDelegate(IObjectWrapper wrapper) throws RemoteException;

    void initWithVersion(IObjectWrapper wrapper, int version) throws RemoteException;

    abstract class ICreatorService extends Binder implements ICreator {
        public ICreatorService() {
            attachInterface(this, DESCRIPTOR);
        }
    }
}

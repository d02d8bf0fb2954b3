/*
 * Serves as the entry point a client calls to obtain map delegates, creating a new camera update
 * factory, map view delegate or bitmap descriptor factory on each call. The init methods do
 * nothing, so no setup call is needed before the factory methods.
 */
package com.sollemex.api.internal.impl;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.sollemex.api.dynamic.IObjectWrapper;
import com.sollemex.api.internal.BinderWrapper;
import com.sollemex.api.maps.RMapOptions;
import com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate;
import com.sollemex.api.maps.internal.ICreator;
import com.sollemex.api.maps.internal.IMapFragmentDelegate;
import com.sollemex.api.maps.internal.IMapViewDelegate;
import com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate;

public class CreatorImpl extends ICreator.ICreatorService {
    public IMapFragmentDelegate newMapFragmentDelegate(IObjectWrapper wrapper) throws RemoteException {
        return null;
    }

    @Override
    public ICameraUpdateFactoryDelegate newCameraUpdateFactoryDelegate() throws RemoteException {
        return new CameraUpdateFactoryImpl();
    }

    @Override
    public IMapViewDelegate newMapViewDelegate(IObjectWrapper wrapper, RMapOptions options) throws RemoteException {
        // The new MapViewImpl receives the wrapper and options unchanged; asInterface converts it
        // to the IMapViewDelegate type returned.
        return IMapViewDelegate.IMapViewService.asInterface(new MapViewImpl(wrapper,options));
    }

    @Override
    public IBitmapDescriptorFactoryDelegate newBitmapDescriptorFactoryDelegate(IObjectWrapper wrapper) throws RemoteException {
        // The wrapper must hold a Context, since it is unwrapped and cast before the factory is
        // built.
        return new BitmapDescriptorFactoryImpl((Context) BinderWrapper.detach(wrapper));
    }

    @Override
    public void init(IObjectWrapper wrapper) throws RemoteException {

    }

    @Override
    public void initWithVersion(IObjectWrapper wrapper, int i) throws RemoteException {

    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

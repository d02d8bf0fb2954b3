/*
 * Lets an info-window adapter be called across Binder: a caller hands over a marker delegate and
 * gets back a wrapped object for the whole window or just its contents. asInterface picks the
 * path: the local service object directly when the binder lives in the same process, otherwise a
 * client proxy. The proxy writes the interface token and the marker binder into a parcel and
 * transacts code 1 or 2. The service's onTransact checks that token, calls the matching method and
 * writes the result binder back.
 */
package com.sollemex.api.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.sollemex.api.dynamic.IObjectWrapper;
import com.sollemex.api.maps.model.internal.IMarkerDelegate;

public interface IInfoWindowAdapter extends IInterface {
    IObjectWrapper getInfoContents(IMarkerDelegate markerDelegate) throws RemoteException;

    IObjectWrapper getInfoWindow(IMarkerDelegate markerDelegate) throws RemoteException;

    public static abstract class IInfoWindowAdapterService extends Binder implements IInfoWindowAdapter {
        public IInfoWindowAdapterService() {
            // Registering the descriptor is what lets queryLocalInterface in asInterface return
            // this object for same-process callers.
            attachInterface(this, "com.sollemex.api.maps.internal.IInfoWindowAdapter");
        }

        /**
         * A null binder yields null; a local match is returned as is, so calls skip parceling;
         * anything else is wrapped in a new proxy.
         */
        public static IInfoWindowAdapter asInterface(IBinder b) {
            if (b == null) {
                return null;
            }
            IInterface in = b.queryLocalInterface("com.sollemex.api.maps.internal.IInfoWindowAdapter");
            if (in != null && (in instanceof IInfoWindowAdapter)) {
                return (IInfoWindowAdapter) in;
            }
            return new IInfoWindowAdapterClient(b);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 and 2 must match the codes the proxy passes to transact: 1 is getInfoWindow
            // and 2 is getInfoContents.
            switch (code) {
                case 1:
                    // Throws SecurityException unless the parcel starts with the token the proxy
                    // writes through writeInterfaceToken.
                    data.enforceInterface("com.sollemex.api.maps.internal.IInfoWindowAdapter");
                    IObjectWrapper _result = getInfoWindow(IMarkerDelegate.IMarkerService.asInterface(data.readStrongBinder()));
                    // The no-exception header must come before the result, because the proxy calls
                    // readException before reading the binder.
                    reply.writeNoException();
                    // For a null result no binder is written.
                    if (_result != null) {
                        reply.writeStrongBinder(_result.asBinder());
                    }
                    return true;
                case 2:
                    data.enforceInterface("com.sollemex.api.maps.internal.IInfoWindowAdapter");
                    IObjectWrapper _result2 = getInfoContents(IMarkerDelegate.IMarkerService.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (_result2 != null) {
                        reply.writeStrongBinder(_result2.asBinder());
                    }
                    return true;
                case 1598968902: // interface descriptor query
                    reply.writeString("com.sollemex.api.maps.internal.IInfoWindowAdapter");
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which returns false for codes
                    // it doesn't recognise.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Proxy for a binder in another process; every call is a blocking transaction with flags
         * 0.
         */
        static class IInfoWindowAdapterClient implements IInfoWindowAdapter {
            private IBinder remote;

            IInfoWindowAdapterClient(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public IObjectWrapper getInfoWindow(IMarkerDelegate marker) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.sollemex.api.maps.internal.IInfoWindowAdapter");
                    // marker is dereferenced without a null check, so a null marker throws
                    // NullPointerException before any transaction.
                    _data.writeStrongBinder(marker.asBinder());
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows an exception the service side wrote into the reply instead of
                    // returning a result.
                    _reply.readException();
                    return IObjectWrapper.ObjectWrapperService.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IObjectWrapper getInfoContents(IMarkerDelegate marker) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.sollemex.api.maps.internal.IInfoWindowAdapter");
                    _data.writeStrongBinder(marker.asBinder());
                    // Same sequence as getInfoWindow, but code 2 routes the call to
                    // getInfoContents on the service.
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    return IObjectWrapper.ObjectWrapperService.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

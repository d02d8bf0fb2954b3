/*
 * Defines a Binder interface that returns bitmap descriptor handles, as IObjectWrapper binders,
 * from a resource id, an asset name, a file, a path, a Bitmap or a default marker.
 * IBitmapDescriptorFactoryService is the receiving side: onTransact checks the interface token,
 * unpacks the arguments for transaction codes 1 to 7 and calls the matching abstract method, then
 * writes the result's binder into the reply. IBitmapDescriptorFactoryClient is the calling side:
 * each method packs the token and its arguments, calls transact with the same code and unwraps the
 * returned binder. The two sides must agree on the code for each method and on argument order, and
 * asInterface chooses between a local object and a client.
 */
package com.sollemex.api.maps.model.internal;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.sollemex.api.dynamic.IObjectWrapper;

/**
 * 创建不同类型的位映射描述符的界面。
 */
public interface IBitmapDescriptorFactoryDelegate extends IInterface {
    public IObjectWrapper fromResource(int i) throws RemoteException;

    public IObjectWrapper fromAssets(String str) throws RemoteException;

    public IObjectWrapper fromFile(String str) throws RemoteException;

    public IObjectWrapper defaultMarker() throws RemoteException;

    public IObjectWrapper defaultMarkerWithNumber(float f) throws RemoteException;

    public IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException;

    IObjectWrapper fromPath(String str) throws RemoteException;

    abstract class IBitmapDescriptorFactoryService extends Binder implements IBitmapDescriptorFactoryDelegate {
        /**
         * A null binder gives null. When queryLocalInterface yields an object that implements this
         * interface, that object is returned directly and calls skip parceling. Otherwise every
         * call goes through a new IBitmapDescriptorFactoryClient wrapping the binder.
         */
        public static IBitmapDescriptorFactoryDelegate asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            return (localInterface == null || !(localInterface instanceof IBitmapDescriptorFactoryDelegate)) ? new IBitmapDescriptorFactoryClient(iBinder) : (IBitmapDescriptorFactoryDelegate) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bitmap bitmap = null;
            switch (code) {
                case 1:
                    data.enforceInterface("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                    IObjectWrapper fromResource = fromResource(data.readInt());
                    reply.writeNoException();
                    // The reply holds the no-exception marker followed by the wrapper's binder.
                    // This is the order the client expects when it calls readException and then
                    // readStrongBinder.
                    reply.writeStrongBinder(fromResource.asBinder());
                    return true;
                case 2:
                    data.enforceInterface("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                    IObjectWrapper fromAssets = fromAssets(data.readString());
                    reply.writeNoException();
                    reply.writeStrongBinder(fromAssets.asBinder());
                    return true;
                case 3:
                    data.enforceInterface("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                    IObjectWrapper fromFile = fromFile(data.readString());
                    reply.writeNoException();
                    reply.writeStrongBinder(fromFile.asBinder());
                    return true;
                case 4:
                    data.enforceInterface("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                    IObjectWrapper defaultMarker = defaultMarker();
                    reply.writeNoException();
                    reply.writeStrongBinder(defaultMarker.asBinder());
                    return true;
                case 5:
                    data.enforceInterface("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                    // Code 5 carries a single float, read exactly as the client wrote it.
                    IObjectWrapper numberedMarker = defaultMarkerWithNumber(data.readFloat());
                    reply.writeNoException();
                    reply.writeStrongBinder(numberedMarker.asBinder());
                    return true;
                case 6:
                    data.enforceInterface("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                    reply.writeNoException();
                    // 只有带位图时才回写描述符
                    if (data.readInt() != 0) {
                        bitmap = (Bitmap) Bitmap.CREATOR.createFromParcel(data);
                        reply.writeStrongBinder(fromBitmap(bitmap).asBinder());
                    }
                    return true;
                case 7:
                    data.enforceInterface("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                    IObjectWrapper fromPath = fromPath(data.readString());
                    reply.writeNoException();
                    reply.writeStrongBinder(fromPath.asBinder());
                    return true;
                // Answers a descriptor query with the interface name alone. It neither enforces a
                // token nor writes the no-exception marker.
                case 1598968902:
                    reply.writeString("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Proxy that holds the remote binder. Each method obtains a data Parcel and a reply Parcel
         * and recycles both in finally, including when transact or readException throws.
         */
        static class IBitmapDescriptorFactoryClient implements IBitmapDescriptorFactoryDelegate {
            private final IBinder binder;

            IBitmapDescriptorFactoryClient(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

            @Override
            public IObjectWrapper fromAssets(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token is written first so the service's enforceInterface accepts the
                    // call, then the string follows. Code 2 ties the call to fromAssets on the
                    // receiving side.
                    data.writeInterfaceToken("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                    data.writeString(str);
                    // Flags 0 makes this a two-way call that blocks until the reply arrives.
                    this.binder.transact(2, data, reply, 0);
                    // Rethrows any exception the service recorded in the reply, before any result
                    // is read.
                    reply.readException();
                    // The returned binder is turned back into an IObjectWrapper by
                    // IObjectWrapper.Stub.asInterface.
                    return IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IObjectWrapper defaultMarker() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                    // The method takes no arguments, so the data parcel carries only the token
                    // ahead of code 4.
                    this.binder.transact(4, data, reply, 0);
                    reply.readException();
                    return IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IObjectWrapper fromResource(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                    // The resource id is sent as a plain int under code 1.
                    data.writeInt(i);
                    this.binder.transact(1, data, reply, 0);
                    reply.readException();
                    return IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IObjectWrapper fromFile(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                    data.writeString(str);
                    this.binder.transact(3, data, reply, 0);
                    reply.readException();
                    return IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IObjectWrapper defaultMarkerWithNumber(float f) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                    data.writeFloat(f);
                    this.binder.transact(5, data, reply, 0);
                    reply.readException();
                    return IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                    // Writes the presence flag that the service's case 6 reads: 1 followed by the
                    // bitmap's own parcel form, or 0 alone when the bitmap is null.
                    if (bitmap != null) {
                        data.writeInt(1);
                        bitmap.writeToParcel(data, 1);
                    } else {
                        data.writeInt(0);
                    }
                    this.binder.transact(6, data, reply, 0);
                    reply.readException();
                    // A binder is read only when a bitmap was sent, because the service writes one
                    // only in that case. A null bitmap therefore returns null after the exception
                    // check.
                    if (bitmap != null) {
                        return IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IObjectWrapper fromPath(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                    data.writeString(str);
                    // fromPath uses code 7, distinct from fromFile's code 3, even though both send
                    // one string.
                    this.binder.transact(7, data, reply, 0);
                    reply.readException();
                    return IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

/*
 * Binder interface for fetching and releasing map tiles by x, y and zoom level, with a
 * calling-side ITileProviderClient and an abstract receiving-side ITileProviderService. The client
 * writes the token and three ints, then transacts with code 1 for getTile or code 2 for free, and
 * reads the reply. The service's onTransact reads the three ints in the same order and calls the
 * abstract method. A tile travels as an int presence flag followed by its parcel form.
 */
package com.sollemex.api.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.sollemex.api.maps.model.Tile;

public interface ITileProviderDelegate extends IInterface {
    /**
     * 按坐标和缩放级别获取瓷砖。
     */
    Tile getTile(int x, int y, int zoomLevel) throws RemoteException;

    /**
     * 释放指定坐标和缩放级别的瓷砖。
     */
    void free(int x, int y, int zoom) throws RemoteException;

    class ITileProviderClient implements ITileProviderDelegate {
        private final IBinder binder;

        ITileProviderClient(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return this.binder;
        }

        @Override
        public Tile getTile(int x, int y, int zoomLevel) throws RemoteException {
            boolean canRecycle = true;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.sollemex.api.maps.model.internal.ITileProviderDelegate");
                data.writeInt(x);
                data.writeInt(y);
                data.writeInt(zoomLevel);
                this.binder.transact(1, data, reply, 0);
                reply.readException();
                // After the exception check, the reply starts with a presence flag. A value of 0
                // means the provider had no tile and null is returned; any other value means a
                // Tile parcel follows, which Tile.CREATOR rebuilds.
                if (reply.readInt() == 0) {
                    canRecycle = false;
                }
                if (canRecycle) {
                    return (Tile) Tile.CREATOR.createFromParcel(reply);
                }
                return null;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void free(int x, int y, int zoom) throws RemoteException {
            boolean canRecycle = true;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.sollemex.api.maps.model.internal.ITileProviderDelegate");
                data.writeInt(x);
                data.writeInt(y);
                data.writeInt(zoom);
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                // Reads the trailing int that the service's case 2 writes, which is 0; its value
                // does not change what this void method does.
                if (reply.readInt() == 0) {
                    canRecycle = false;
                }
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    abstract class ITileProviderService extends Binder implements ITileProviderDelegate {
        /**
         * Registers this object under the descriptor. When asInterface is given this binder in the
         * same process, it then returns the object itself instead of wrapping it in a client.
         */
        public ITileProviderService() {
            attachInterface(this, "com.sollemex.api.maps.model.internal.ITileProviderDelegate");
        }

        public static ITileProviderDelegate asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.sollemex.api.maps.model.internal.ITileProviderDelegate");
            // A null binder gives null; otherwise the result is either the local
            // ITileProviderDelegate or a new ITileProviderClient that forwards each call through
            // transact.
            return (localInterface == null || !(localInterface instanceof ITileProviderDelegate)) ? new ITileProviderClient(iBinder) : (ITileProviderDelegate) localInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.sollemex.api.maps.model.internal.ITileProviderDelegate");
                    // Java evaluates arguments left to right, so the three ints are read as x, y
                    // and zoom level, matching the client's write order.
                    Tile tile = getTile(data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    // Writes 1 and then the tile, or 0 alone for a null tile. This is the flag the
                    // client's getTile checks before it reads a Tile.
                    if (tile != null) {
                        reply.writeInt(1);
                        tile.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface("com.sollemex.api.maps.model.internal.ITileProviderDelegate");
                    free(data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    // A 0 is written after free so the reply has the int the client reads after
                    // readException.
                    reply.writeInt(0);
                    return true;
                // Answers a descriptor query with the interface name only, without enforcing a
                // token.
                case 1598968902:
                    reply.writeString("com.sollemex.api.maps.model.internal.ITileProviderDelegate");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}

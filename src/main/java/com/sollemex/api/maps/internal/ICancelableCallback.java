/*
 * Declares a two-method Binder callback, onFinish and onCancel, that is invoked across processes.
 * ICancelableCallbackService is the receiving end: it registers itself under the descriptor,
 * decodes codes 1 and 2 in onTransact and calls the matching method. ICancelableCallbackClient is
 * the sending proxy that issues those codes through transact, and asInterface chooses between the
 * two for a given binder.
 */
package com.sollemex.api.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICancelableCallback extends IInterface {
	public void onFinish() throws RemoteException;

	public void onCancel() throws RemoteException;

	abstract class ICancelableCallbackService extends Binder implements
			ICancelableCallback {
		public ICancelableCallbackService() {
			// Registering the descriptor makes queryLocalInterface return this object, so
			// asInterface gives same-process callers the object itself rather than a proxy.
			attachInterface(this, "com.sollemex.api.maps.internal.ICancelableCallback");
		}

		public static ICancelableCallback asInterface(IBinder obj) {
			if (obj == null)
				return null;

			IInterface iface = obj
					.queryLocalInterface("com.sollemex.api.maps.internal.ICancelableCallback");

			if (iface == null || !(iface instanceof ICancelableCallback))
				return new ICancelableCallbackClient(obj);

			return (ICancelableCallback) iface;
		}

		@Override
		public IBinder asBinder() {
			// The service is its own binder, so passing it to another process hands over this
			// object.
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString("com.sollemex.api.maps.internal.ICancelableCallback");
				return true;
			}
			case 1: {
				data.enforceInterface("com.sollemex.api.maps.internal.ICancelableCallback");
				onFinish();
				// Neither callback returns a value, so the reply carries only the no-exception
				// marker that the client's readException checks.
				reply.writeNoException();
				return true;
			}
			case 2: {
				data.enforceInterface("com.sollemex.api.maps.internal.ICancelableCallback");
				onCancel();
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		static class ICancelableCallbackClient implements ICancelableCallback {
			private final IBinder binder;

			ICancelableCallbackClient(IBinder remote) {
				this.binder = remote;
			}

			@Override
			public void onCancel() throws RemoteException {
				Parcel d = Parcel.obtain();
				Parcel p = Parcel.obtain();
				try {
					d.writeInterfaceToken("com.sollemex.api.maps.internal.ICancelableCallback");
					// Code 2 maps to onCancel on the server and code 1 to onFinish. The call
					// blocks until the reply arrives, and readException rethrows a remote failure.
					binder.transact(2, d, p, 0);
					p.readException();
				} finally {
					p.recycle();
					d.recycle();
				}

			}

			@Override
			public void onFinish() throws RemoteException {
				Parcel d = Parcel.obtain();
				Parcel p = Parcel.obtain();
				try {
					d.writeInterfaceToken("com.sollemex.api.maps.internal.ICancelableCallback");
					binder.transact(1, d, p, 0);
					p.readException();
				} finally {
					p.recycle();
					d.recycle();
				}
			}

			@Override
			public IBinder asBinder() {
				return binder;
			}

		}

	}

}

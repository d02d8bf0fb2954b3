/*
 * Declares a Binder interface with thirteen operations that take zoom, scroll, tilt, bearing,
 * position or bounds arguments and each return an IObjectWrapper. The same interface has a
 * receiving side and a sending side. ICameraUpdateFactoryService.onTransact unpacks a Parcel by
 * transaction code and calls the implementation. ICameraUpdateFactoryClient packs the same
 * arguments and sends them through an IBinder. Both sides must agree on the descriptor string, on
 * the code for each method (1 zoomIn through 13 changeBearing) and on the write and read order, so
 * changing any of these on one side alone breaks the pairing.
 */
package com.sollemex.api.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.sollemex.api.dynamic.IObjectWrapper;
import com.sollemex.api.maps.model.CameraPosition;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.model.LatLngBounds;

public interface ICameraUpdateFactoryDelegate extends IInterface {
	/**
	 * Sent as transaction code 9: a presence flag and the parcelled LatLng, then the float.
	 */
	public IObjectWrapper newLatLngZoom(LatLng latlng, float paramFloat)
			throws RemoteException;

	/**
	 * Sent as transaction code 8: a presence flag and the parcelled LatLng only.
	 */
	public IObjectWrapper newLatLng(LatLng latlng) throws RemoteException;

	/**
	 * Sent as transaction code 10: a presence flag and the parcelled bounds, then the int.
	 */
	public IObjectWrapper newLatLngBounds(LatLngBounds latlngbounds,
			int paramInt) throws RemoteException;

	/**
	 * Sent as transaction code 7: a presence flag and the parcelled CameraPosition.
	 */
	public IObjectWrapper newCameraPosition(CameraPosition cameraposition)
			throws RemoteException;

	/**
	 * Sent as transaction code 11: the bounds, then three ints written and read in the order x, y,
	 * padding.
	 */
	public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds latlngbounds,
			int x, int y, int padding) throws RemoteException;

	/**
	 * Sent as transaction code 3: two floats, x before y.
	 */
	public IObjectWrapper scrollBy(float x, float y) throws RemoteException;

	/**
	 * zoomIn and zoomOut use codes 1 and 2 and send nothing but the interface token.
	 */
	public IObjectWrapper zoomIn() throws RemoteException;

	public IObjectWrapper zoomOut() throws RemoteException;

	/**
	 * zoomTo and zoomBy use codes 4 and 5, each with one float.
	 */
	public IObjectWrapper zoomTo(float paramFloat) throws RemoteException;

	public IObjectWrapper zoomBy(float amount) throws RemoteException;

	/**
	 * Sent as transaction code 6: one float, then two ints.
	 */
	public IObjectWrapper zoomByWithFocus(float amount, int x, int y)
			throws RemoteException;

	/**
	 * changeTilt and changeBearing use codes 12 and 13, each with one float.
	 */
	public IObjectWrapper changeTilt(float tilt) throws RemoteException;

	public IObjectWrapper changeBearing(float bearing) throws RemoteException;

	/**
	 * Receiving side that concrete implementations extend: incoming transactions reach onTransact,
	 * which decodes the arguments and calls the abstract methods on this same object.
	 */
	abstract class ICameraUpdateFactoryService extends Binder implements
			ICameraUpdateFactoryDelegate {
		/**
		 * Returns null for a null binder. If queryLocalInterface finds an implementation
		 * registered under the descriptor, that object is returned directly. Otherwise the binder
		 * is wrapped in an ICameraUpdateFactoryClient, so every call goes through transact.
		 */
		public static ICameraUpdateFactoryDelegate asInterface(IBinder obj) {
			if (obj == null)
				return null;

			IInterface iface = obj
					.queryLocalInterface("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");

			if (iface == null || !(iface instanceof ICameraUpdateFactoryDelegate))
				return new ICameraUpdateFactoryClient(obj);

			return (ICameraUpdateFactoryDelegate) iface;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			// A missing parcelable argument falls through to the next case.
			switch (code) {
			// Answers the descriptor query with the same string that asInterface and
			// enforceInterface match against.
			case INTERFACE_TRANSACTION: {
				reply.writeString("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
				return true;
			}

			case 1: {
				// enforceInterface checks the token the client wrote first; on a mismatch it
				// throws before any argument is read.
				data.enforceInterface("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
				IObjectWrapper result = zoomIn();
				reply.writeNoException();
				// A null result goes back as a null binder. Otherwise the wrapper's binder is
				// written, and the caller rebuilds it from readStrongBinder.
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}

			case 2: {
				data.enforceInterface("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
				IObjectWrapper result;

				result = zoomOut();
				reply.writeNoException();

				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}

			case 3: {
				data.enforceInterface("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
				// Java evaluates arguments left to right, so the first float read becomes x and
				// the second y, matching the client's write order.
				IObjectWrapper result = scrollBy(data.readFloat(),
						data.readFloat());
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}

			case 4: {
				data.enforceInterface("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
				IObjectWrapper result = zoomTo(data.readFloat());
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}

			case 5: {
				data.enforceInterface("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
				IObjectWrapper result = zoomBy(data.readFloat());
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}

			case 6: {
				data.enforceInterface("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
				// For a client call zoomByWithFocus(2.0f, 100, 200), the parcel holds the token,
				// then 2.0f, 100 and 200, which are read back in that order as amount, x and y.
				IObjectWrapper result = zoomByWithFocus(data.readFloat(),
						data.readInt(), data.readInt());
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}

			case 7: {
				data.enforceInterface("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
				// The client writes 1 before a parcelable it sends; a nonzero int here means a
				// CameraPosition follows and is rebuilt through its CREATOR.
				if (data.readInt() != 0) {
					CameraPosition ll = CameraPosition.CREATOR.createFromParcel(data);
					IObjectWrapper result = newCameraPosition(ll);
					reply.writeNoException();
					reply.writeStrongBinder(result != null ? result.asBinder() : null);
					return true;
				}
			}

			case 8: {
				data.enforceInterface("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
				if (data.readInt() != 0) {
					LatLng ll = LatLng.CREATOR.createFromParcel(data);
					IObjectWrapper result = newLatLng(ll);
					reply.writeNoException();
					reply.writeStrongBinder(result != null ? result.asBinder() : null);
					return true;
				}
			}

			case 9: {
				data.enforceInterface("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
				if (data.readInt() != 0) {
					LatLng ll = LatLng.CREATOR.createFromParcel(data);
					// The LatLng is rebuilt before the float is read because createFromParcel
					// consumes its fields first; reading zoom earlier would misalign every value.
					IObjectWrapper result = newLatLngZoom(ll, data.readFloat());
					reply.writeNoException();
					reply.writeStrongBinder(result != null ? result.asBinder() : null);
					return true;
				}
			}

			case 10: {
				data.enforceInterface("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
				if (data.readInt() != 0) {
					LatLngBounds ll = LatLngBounds.CREATOR.createFromParcel(data);
					// The padding int comes after the bounds' own fields, in the same order the
					// client wrote them.
					IObjectWrapper result = newLatLngBounds(ll, data.readInt());
					reply.writeNoException();
					reply.writeStrongBinder(result != null ? result.asBinder() : null);
					return true;
				}
			}

			case 11: {
				data.enforceInterface("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
				if (data.readInt() != 0) {
					LatLngBounds ll = LatLngBounds.CREATOR.createFromParcel(data);
					// The three ints arrive as x, y and padding, so the client's (bounds, 400,
					// 300, 20) reaches the implementation unchanged.
					IObjectWrapper result = newLatLngBoundsWithSize(ll,
							data.readInt(), data.readInt(), data.readInt());
					reply.writeNoException();
					reply.writeStrongBinder(result != null ? result.asBinder() : null);
					return true;
				}
			}

			case 12: {
				data.enforceInterface("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
				IObjectWrapper result = changeTilt(data.readFloat());
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}

			case 13: {
				data.enforceInterface("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
				IObjectWrapper result = changeBearing(data.readFloat());
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}
			}
			// Codes not matched above go to the Binder default handling.
			return super.onTransact(code, data, reply, flags);

		}

		/**
		 * Proxy for a binder outside this process: each method packs its arguments into a fresh
		 * Parcel, calls transact with that method's code, and unpacks the reply.
		 */
		static class ICameraUpdateFactoryClient implements
				ICameraUpdateFactoryDelegate {
			/**
			 * Remote binder that every call is sent to; asBinder also returns it.
			 */
			private final IBinder binder;

			ICameraUpdateFactoryClient(IBinder obj) {
				binder = obj;
			}

			@Override
			public IObjectWrapper newLatLngZoom(LatLng latlng, float zoom)
					throws RemoteException {
				// Both parcels come from the pool and go back to it in the finally block, whether
				// the transaction succeeds or throws.
				Parcel b = Parcel.obtain();
				Parcel _result = Parcel.obtain();
				IObjectWrapper _result1;
				try {
					b.writeInterfaceToken("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
					// The 1 marks the parcelable as present, which the server checks before
					// calling CREATOR. Because writeToParcel is then called on latlng
					// unconditionally, latlng must be non-null.
					b.writeInt(1);
					latlng.writeToParcel(b, 1);
					b.writeFloat(zoom);
					// Flags 0 make this a synchronous call: transact returns only after the server
					// has filled the reply.
					binder.transact(9, b, _result, 0);

					// readException rethrows any exception the server recorded in place of
					// writeNoException, so it must run before the result binder is read.
					_result.readException();
					// The returned binder is turned back into an IObjectWrapper through that
					// type's own factory.
					_result1 = IObjectWrapper.ObjectWrapperFactory.asInterface(_result
							.readStrongBinder());

				} finally {
					_result.recycle();
					b.recycle();
				}
				return _result1;
			}

			@Override
			public IObjectWrapper newLatLng(LatLng latlng) throws RemoteException {
				Parcel b = Parcel.obtain();
				Parcel _result = Parcel.obtain();
				IObjectWrapper _result1;
				try {
					b.writeInterfaceToken("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
					b.writeInt(1);
					latlng.writeToParcel(b, 1);
					binder.transact(8, b, _result, 0);

					_result.readException();
					_result1 = IObjectWrapper.ObjectWrapperFactory.asInterface(_result
							.readStrongBinder());

				} finally {
					_result.recycle();
					b.recycle();
				}
				return _result1;
			}

			@Override
			public IObjectWrapper newLatLngBounds(LatLngBounds bounds,
					int padding) throws RemoteException {
				Parcel b = Parcel.obtain();
				Parcel _result = Parcel.obtain();
				IObjectWrapper _result1;
				try {
					b.writeInterfaceToken("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
					b.writeInt(1);
					bounds.writeToParcel(b, 1);
					b.writeInt(padding);
					binder.transact(10, b, _result, 0);

					_result.readException();
					_result1 = IObjectWrapper.ObjectWrapperFactory.asInterface(_result
							.readStrongBinder());

				} finally {
					_result.recycle();
					b.recycle();
				}
				return _result1;
			}

			@Override
			public IObjectWrapper newCameraPosition(CameraPosition cameraposition)
					throws RemoteException {
				Parcel b = Parcel.obtain();
				Parcel _result = Parcel.obtain();
				IObjectWrapper _result1;
				try {
					b.writeInterfaceToken("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
					b.writeInt(1);
					cameraposition.writeToParcel(b, 1);
					binder.transact(7, b, _result, 0);

					_result.readException();
					_result1 = IObjectWrapper.ObjectWrapperFactory.asInterface(_result
							.readStrongBinder());

				} finally {
					_result.recycle();
					b.recycle();
				}
				return _result1;
			}

			@Override
			public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds,
					int x, int y, int padding) throws RemoteException {
				Parcel b = Parcel.obtain();
				Parcel _result = Parcel.obtain();
				IObjectWrapper _result1;
				try {
					b.writeInterfaceToken("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
					b.writeInt(1);
					bounds.writeToParcel(b, 1);
					// Written in the order the server reads them for the x, y and padding
					// parameters.
					b.writeInt(x);
					b.writeInt(y);
					b.writeInt(padding);
					binder.transact(11, b, _result, 0);

					_result.readException();
					_result1 = IObjectWrapper.ObjectWrapperFactory.asInterface(_result
							.readStrongBinder());

				} finally {
					_result.recycle();
					b.recycle();
				}
				return _result1;

			}

			@Override
			public IObjectWrapper scrollBy(float x, float y)
					throws RemoteException {
				Parcel b = Parcel.obtain();
				Parcel _result = Parcel.obtain();
				IObjectWrapper _result1;
				try {
					b.writeInterfaceToken("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
					// Primitive arguments need no presence flag and follow the token directly.
					b.writeFloat(x);
					b.writeFloat(y);
					binder.transact(3, b, _result, 0);
					_result.readException();
					_result1 = IObjectWrapper.ObjectWrapperFactory.asInterface(_result
							.readStrongBinder());

				} finally {
					_result.recycle();
					b.recycle();
				}
				return _result1;
			}

			@Override
			public IObjectWrapper zoomIn() throws RemoteException {
				Parcel b = Parcel.obtain();
				Parcel _result = Parcel.obtain();
				IObjectWrapper _result1;
				try {
					b.writeInterfaceToken("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
					// Only the token is sent, since the server's case 1 reads nothing else.
					binder.transact(1, b, _result, 0);
					_result.readException();
					_result1 = IObjectWrapper.ObjectWrapperFactory.asInterface(_result
							.readStrongBinder());
				} finally {
					_result.recycle();
					b.recycle();
				}
				return _result1;
			}

			@Override
			public IObjectWrapper zoomOut() throws RemoteException {
				Parcel b = Parcel.obtain();
				Parcel _result = Parcel.obtain();
				IObjectWrapper _result1;
				try {
					b.writeInterfaceToken("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
					binder.transact(2, b, _result, 0);
					_result.readException();
					_result1 = IObjectWrapper.ObjectWrapperFactory.asInterface(_result
							.readStrongBinder());
				} finally {
					_result.recycle();
					b.recycle();
				}
				return _result1;

			}

			@Override
			public IObjectWrapper zoomTo(float paramFloat)
					throws RemoteException {
				Parcel b = Parcel.obtain();
				Parcel _result = Parcel.obtain();
				IObjectWrapper _result1;
				try {
					b.writeInterfaceToken("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
					b.writeFloat(paramFloat);
					binder.transact(4, b, _result, 0);
					_result.readException();
					_result1 = IObjectWrapper.ObjectWrapperFactory.asInterface(_result
							.readStrongBinder());
				} finally {
					_result.recycle();
					b.recycle();
				}
				return _result1;
			}

			@Override
			public IObjectWrapper zoomBy(float amount) throws RemoteException {
				Parcel b = Parcel.obtain();
				Parcel _result = Parcel.obtain();
				IObjectWrapper _result1;
				try {
					b.writeInterfaceToken("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
					b.writeFloat(amount);
					binder.transact(5, b, _result, 0);
					_result.readException();
					_result1 = IObjectWrapper.ObjectWrapperFactory.asInterface(_result
							.readStrongBinder());
				} finally {
					_result.recycle();
					b.recycle();
				}
				return _result1;
			}

			@Override
			public IObjectWrapper zoomByWithFocus(float amount, int x, int y)
					throws RemoteException {
				Parcel b = Parcel.obtain();
				Parcel _result = Parcel.obtain();
				IObjectWrapper _result1;
				try {
					b.writeInterfaceToken("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
					b.writeFloat(amount);
					b.writeInt(x);
					b.writeInt(y);
					// Code 6 must match the server case that reads one float and then two ints.
					binder.transact(6, b, _result, 0);
					_result.readException();
					_result1 = IObjectWrapper.ObjectWrapperFactory.asInterface(_result
							.readStrongBinder());
				} finally {
					_result.recycle();
					b.recycle();
				}
				return _result1;

			}

			@Override
			public IObjectWrapper changeTilt(float tilt) throws RemoteException {
				Parcel b = Parcel.obtain();
				Parcel _result = Parcel.obtain();
				IObjectWrapper _result1;
				try {
					b.writeInterfaceToken("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
					b.writeFloat(tilt);
					binder.transact(12, b, _result, 0);
					_result.readException();
					_result1 = IObjectWrapper.ObjectWrapperFactory.asInterface(_result
							.readStrongBinder());
				} finally {
					_result.recycle();
					b.recycle();
				}
				return _result1;
			}

			@Override
			public IObjectWrapper changeBearing(float bearing)
					throws RemoteException {
				Parcel b = Parcel.obtain();
				Parcel _result = Parcel.obtain();
				IObjectWrapper _result1;
				try {
					b.writeInterfaceToken("com.sollemex.api.maps.internal.ICameraUpdateFactoryDelegate");
					b.writeFloat(bearing);
					binder.transact(13, b, _result, 0);
					_result.readException();
					_result1 = IObjectWrapper.ObjectWrapperFactory.asInterface(_result
							.readStrongBinder());
				} finally {
					_result.recycle();
					b.recycle();
				}
				return _result1;
			}

			@Override
			public IBinder asBinder() {
				return binder;
			}

		}

	}

}

// Stand-in for the map SDK's com.sollemex.api.maps.internal.IMapViewDelegate (not served by any
// registry): the lifecycle of a map view and the calls RMap makes on it; in-process only.
package com.sollemex.api.maps.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.sollemex.api.dynamic.IObjectWrapper;
import com.sollemex.api.maps.model.CameraPosition;
import com.sollemex.api.maps.model.CircleOptions;
import com.sollemex.api.maps.model.MarkerOptions;
import com.sollemex.api.maps.model.internal.ICircleDelegate;
import com.sollemex.api.maps.model.internal.IMarkerDelegate;

public interface IMapViewDelegate extends IInterface {
    String DESCRIPTOR = "com.sollemex.api.maps.internal.IMapViewDelegate";

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    void moveCamera(IObjectWrapper cameraUpdate) throws RemoteException;

    void animateCamera(IObjectWrapper cameraUpdate, int durationMs, ICancelableCallback callback) throws RemoteException;

    IMarkerDelegate addMarker(MarkerOptions options) throws RemoteException;

    ICircleDelegate addCircle(CircleOptions options) throws RemoteException;

    void clear() throws RemoteException;

    abstract class IMapViewService extends Binder implements IMapViewDelegate {
        public IMapViewService() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMapViewDelegate asInterface(IBinder obj) {
            return obj == null ? null : (IMapViewDelegate) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

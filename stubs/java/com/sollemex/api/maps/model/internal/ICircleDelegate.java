// Stand-in for the map SDK's com.sollemex.api.maps.model.internal.ICircleDelegate (not served by
// any registry): the calls a Circle makes on the map's circle; in-process only.
package com.sollemex.api.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.sollemex.api.maps.model.LatLng;

public interface ICircleDelegate extends IInterface {
    String DESCRIPTOR = "com.sollemex.api.maps.model.internal.ICircleDelegate";

    boolean equalsRemote(ICircleDelegate other) throws RemoteException;

    LatLng getCenter() throws RemoteException;

    int getFillColor() throws RemoteException;

    String getId() throws RemoteException;

    double getRadius() throws RemoteException;

    int getStrokeColor() throws RemoteException;

    float getStrokeWidth() throws RemoteException;

    float getZIndex() throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void remove() throws RemoteException;

    void setCenter(LatLng center) throws RemoteException;

    void setFillColor(int fillColor) throws RemoteException;

    void setRadius(double radius) throws RemoteException;

    void setStrokeColor(int color) throws RemoteException;

    void setStrokeWidth(float width) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    abstract class ICircleService extends Binder implements ICircleDelegate {
        public ICircleService() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICircleDelegate asInterface(IBinder obj) {
            return obj == null ? null : (ICircleDelegate) obj.queryLocalInterface(DESCRIPTOR);
        }
    }
}

// Stand-in for the map SDK's com.sollemex.api.maps.model.internal.IGroundOverlayDelegate (not
// served by any registry): the calls on a ground overlay; in-process only.
package com.sollemex.api.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.model.LatLngBounds;

public interface IGroundOverlayDelegate extends IInterface {
    String DESCRIPTOR = "com.sollemex.api.maps.model.internal.IGroundOverlayDelegate";

    boolean equalsRemote(IGroundOverlayDelegate other) throws RemoteException;

    void setAnchor(float x, float y) throws RemoteException;

    float getBearing() throws RemoteException;

    LatLngBounds getBounds() throws RemoteException;

    float getHeight() throws RemoteException;

    String getId() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    float getTransparency() throws RemoteException;

    float getWidth() throws RemoteException;

    float getZIndex() throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void remove() throws RemoteException;

    void setBearing(float bearing) throws RemoteException;

    void setDimensions(float width) throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    void setPositionFromBounds(LatLngBounds bounds) throws RemoteException;

    void setTransparency(float transparency) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    abstract class IGroundOverlayService extends Binder implements IGroundOverlayDelegate {
        public static IGroundOverlayDelegate asInterface(IBinder obj) {
            return obj == null ? null : (IGroundOverlayDelegate) obj.queryLocalInterface(DESCRIPTOR);
        }
    }
}

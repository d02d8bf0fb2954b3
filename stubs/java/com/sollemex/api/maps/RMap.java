// Stand-in for the map SDK's com.sollemex.api.maps.RMap (not served by any registry): the map a
// screen draws on, passing each call to the map view's delegate (MapViewImpl). A camera change,
// which the stand-in applies at once, is reported to the camera change listener.
package com.sollemex.api.maps;

import android.os.RemoteException;

import com.sollemex.api.maps.internal.ICancelableCallback;
import com.sollemex.api.maps.internal.IMapViewDelegate;
import com.sollemex.api.maps.model.CameraPosition;
import com.sollemex.api.maps.model.Circle;
import com.sollemex.api.maps.model.CircleOptions;
import com.sollemex.api.maps.model.Marker;
import com.sollemex.api.maps.model.MarkerOptions;
import com.sollemex.api.maps.model.RuntimeRemoteException;

public final class RMap {
    private final IMapViewDelegate mDelegate;
    private final UiSettings mUiSettings = new UiSettings();
    private OnCameraChangeListener mOnCameraChangeListener;

    RMap(IMapViewDelegate delegate) {
        this.mDelegate = delegate;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public CameraPosition getCameraPosition() {
        try {
            return mDelegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void moveCamera(CameraUpdate update) {
        try {
            mDelegate.moveCamera(update.getRemoteObject());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        onCameraChange();
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        ICancelableCallback remoteCallback = callback == null ? null : new ICancelableCallback.ICancelableCallbackService() {
            @Override
            public void onFinish() {
                callback.onFinish();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        };
        try {
            mDelegate.animateCamera(update.getRemoteObject(), durationMs, remoteCallback);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        onCameraChange();
    }

    private void onCameraChange() {
        if (mOnCameraChangeListener != null) {
            mOnCameraChangeListener.onCameraChange(getCameraPosition());
        }
    }

    public Marker addMarker(MarkerOptions options) {
        try {
            return new Marker(mDelegate.addMarker(options));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public Circle addCircle(CircleOptions options) {
        try {
            return new Circle(mDelegate.addCircle(options));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void clear() {
        try {
            mDelegate.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.mOnCameraChangeListener = listener;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}

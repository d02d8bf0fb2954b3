// Stand-in for the map SDK's com.sollemex.api.internal.impl.MapViewImpl (not served by any
// registry): the map behind a MapView. It keeps the camera (moved through the first commit's
// CameraUpdateInterpreter), the markers and the circles (through CircleImpl), taking its own copy
// of their options through a parcel, as a binder call would hand them over (written by the first
// commit's parcel writers); it draws no tiles.
package com.sollemex.api.internal.impl;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.sollemex.api.dynamic.IObjectWrapper;
import com.sollemex.api.internal.BinderWrapper;
import com.sollemex.api.internal.CameraUpdateDescriptor;
import com.sollemex.api.internal.CameraUpdateInterpreter;
import com.sollemex.api.internal.model.CameraRecorder;
import com.sollemex.api.internal.model.graphic.CircleDrawable;
import com.sollemex.api.maps.RMapOptions;
import com.sollemex.api.maps.internal.ICancelableCallback;
import com.sollemex.api.maps.internal.IMapViewDelegate;
import com.sollemex.api.maps.model.CameraPosition;
import com.sollemex.api.maps.model.CircleOptions;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.model.MarkerOptions;
import com.sollemex.api.maps.model.internal.ICircleDelegate;
import com.sollemex.api.maps.model.internal.IMarkerDelegate;

import java.util.ArrayList;
import java.util.List;

public class MapViewImpl extends IMapViewDelegate.IMapViewService {
    private final CameraRecorder mCameraRecorder;
    private final List<MarkerImpl> mMarkers = new ArrayList<MarkerImpl>();
    private final List<CircleDrawable> mCircles = new ArrayList<CircleDrawable>();

    public MapViewImpl(IObjectWrapper wrapper, RMapOptions options) {
        CameraPosition position = options == null ? null : options.getCamera();
        if (position == null) {
            position = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
        }
        mCameraRecorder = new CameraRecorder(new CameraRecorder.Camera(position, 0, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public CameraPosition getCameraPosition() {
        return mCameraRecorder.getCamera().getCameraPosition();
    }

    @Override
    public void moveCamera(IObjectWrapper cameraUpdate) {
        CameraUpdateDescriptor descriptor = (CameraUpdateDescriptor) BinderWrapper.detach(cameraUpdate);
        mCameraRecorder.record(CameraUpdateInterpreter.updateCamera(descriptor, mCameraRecorder.getCamera().copy()));
    }

    /** There is no drawing, so the camera arrives at once and the callback hears onFinish. */
    @Override
    public void animateCamera(IObjectWrapper cameraUpdate, int durationMs, ICancelableCallback callback) throws RemoteException {
        moveCamera(cameraUpdate);
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public IMarkerDelegate addMarker(MarkerOptions options) {
        MarkerImpl marker = new MarkerImpl(received(options, MarkerOptions.CREATOR));
        mMarkers.add(marker);
        return marker;
    }

    @Override
    public ICircleDelegate addCircle(CircleOptions options) {
        CircleDrawable circle = new CircleDrawable(received(options, CircleOptions.CREATOR), mCircles);
        mCircles.add(circle);
        return new CircleImpl(circle);
    }

    /** The options as the map receives them: written to a parcel and read back. */
    private static <T extends Parcelable> T received(T options, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            options.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public void clear() {
        mMarkers.clear();
        mCircles.clear();
    }

    private class MarkerImpl extends IMarkerDelegate.IMarkerService {
        private final MarkerOptions mOptions;

        MarkerImpl(MarkerOptions options) {
            this.mOptions = options;
        }

        @Override
        public void remove() {
            mMarkers.remove(this);
        }
    }
}

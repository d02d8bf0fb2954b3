// Stand-in for the map SDK's com.sollemex.api.internal.model.CameraRecorder (not served by any
// registry): keeps the map's current camera and tells listeners when it changes.
package com.sollemex.api.internal.model;

import com.sollemex.api.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.List;

public class CameraRecorder {
    private Camera mCamera;
    private final List<CameraChangeListener> mListeners = new ArrayList<CameraChangeListener>();

    public CameraRecorder(Camera camera) {
        this.mCamera = camera;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public void addCameraChangeListener(CameraChangeListener listener) {
        mListeners.add(listener);
    }

    /** Stores the new camera and tells every listener about the old and new one. */
    public void record(Camera camera) {
        Camera old = mCamera;
        mCamera = camera;
        for (CameraChangeListener listener : mListeners) {
            listener.onChange(old, camera);
        }
    }

    public interface CameraChangeListener {
        void onChange(Camera oldCamera, Camera newCamera);
    }

    /** A camera position together with the size in pixels of the view it is seen in. */
    public static class Camera {
        private CameraPosition mCameraPosition;
        private final int mWidth;
        private final int mHeight;

        public Camera(CameraPosition cameraPosition, int width, int height) {
            this.mCameraPosition = cameraPosition;
            this.mWidth = width;
            this.mHeight = height;
        }

        public CameraPosition getCameraPosition() {
            return mCameraPosition;
        }

        public void setCameraPosition(CameraPosition cameraPosition) {
            this.mCameraPosition = cameraPosition;
        }

        public int getWidth() {
            return mWidth;
        }

        public int getHeight() {
            return mHeight;
        }

        /** A copy whose position can be changed without touching this camera. */
        public Camera copy() {
            CameraPosition p = mCameraPosition;
            return new Camera(new CameraPosition(p.target, p.zoom, p.tilt, p.bearing), mWidth, mHeight);
        }
    }
}

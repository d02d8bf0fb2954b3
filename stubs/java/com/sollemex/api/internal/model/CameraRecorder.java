// Stand-in for the map SDK's com.sollemex.api.internal.model.CameraRecorder (not served by any
// registry): keeps the map's current camera.
package com.sollemex.api.internal.model;

import com.sollemex.api.maps.model.CameraPosition;

public class CameraRecorder {
    private Camera mCamera;

    public CameraRecorder(Camera camera) {
        this.mCamera = camera;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public void record(Camera camera) {
        mCamera = camera;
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

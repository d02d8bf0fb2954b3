/*
 * Applies one camera update to a mutable Camera by changing fields of its current CameraPosition
 * in place, then returns that same Camera. updateCamera reads the update's integer mode and
 * dispatches to one do* method. Every zoom change goes through doZoomTo, which keeps zoom within
 * MAP_MIN_ZOOM..MAP_MAX_ZOOM and keeps tilt within the zoom-dependent maximum from
 * RMapArrangement. Scroll and focus-zoom convert screen pixel offsets to coordinates through
 * RMapUtils.calculateLatLng, passing the zoom cut to an int.
 */
package com.sollemex.api.internal;

import com.sollemex.api.internal.model.CameraRecorder.Camera;
import com.sollemex.api.maps.model.CameraPosition;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.model.LatLngBounds;
import com.sollemex.api.maps.utils.RMapUtils;

public final class CameraUpdateInterpreter {

    public static Camera doChangeBearing(float bearing, Camera from) {
        // The float remainder keeps the sign of its input, so 370 becomes 10 but -30 stays -30.
        from.getCameraPosition().bearing = bearing % 360f;
        return from;
    }

    public static Camera doChangeLatLng(LatLng latLng, Camera from) {
        from.getCameraPosition().target = latLng;
        return from;
    }

    public static Camera doChangeTilt(float tilt, Camera from) {
        from.getCameraPosition().tilt = tilt;
        // Tilt is clamped between 0 and RMapArrangement.getMaxTilt at the current zoom, so a
        // negative tilt becomes 0 and an oversized one is cut to the maximum.
        if (from.getCameraPosition().tilt <= 0.0f) {
            from.getCameraPosition().tilt = 0.0f;
        }
        if (from.getCameraPosition().tilt >= RMapArrangement.getMaxTilt(from.getCameraPosition().zoom)) {
            from.getCameraPosition().tilt = RMapArrangement.getMaxTilt(from.getCameraPosition().zoom);
        }
        return from;
    }

    public static Camera doNewCameraPosition(
            CameraPosition cameraPosition, Camera from) {
        from.setCameraPosition(cameraPosition);
        return from;
    }

    public static Camera doNewLatLng(LatLng latLng, Camera from) {
        from.getCameraPosition().target = latLng;
        return from;
    }

    public static Camera doNewLatLngBound(LatLngBounds latLngBounds, int width, int height, int padding,
            Camera from) {
        // The target is the arithmetic midpoint of the two corners: southwest (10, 20) and
        // northeast (30, 40) give (20, 30). Zoom is then fitted to the given width, height and
        // padding, with the current zoom passed as an int. Bearing is computed from the camera's
        // own width and height.
        from.getCameraPosition().target = new LatLng(
                (latLngBounds.southwest.latitude + latLngBounds.northeast.latitude) / 2.0d,
                (latLngBounds.southwest.longitude + latLngBounds.northeast.longitude) / 2.0d);
        from.getCameraPosition().zoom = RMapUtils
                .calculateBoundZoom(latLngBounds, width,
                        height, padding,
                        (int) from.getCameraPosition().zoom);
        from.getCameraPosition().bearing = RMapUtils
                .calculateBoundBearing(latLngBounds, from.getWidth(),
                        from.getHeight());
        return from;
    }

    /**
     * Same as the overload above, except that the zoom is fitted to the camera's own width and
     * height.
     */
    public static Camera doNewLatLngBound(LatLngBounds latLngBounds, int padding,
            Camera from) {
        from.getCameraPosition().target = new LatLng(
                (latLngBounds.southwest.latitude + latLngBounds.northeast.latitude) / 2.0d,
                (latLngBounds.southwest.longitude + latLngBounds.northeast.longitude) / 2.0d);
        from.getCameraPosition().zoom = RMapUtils
                .calculateBoundZoom(latLngBounds, from.getWidth(),
                        from.getHeight(), padding,
                        (int) from.getCameraPosition().zoom);
        from.getCameraPosition().bearing = RMapUtils
                .calculateBoundBearing(latLngBounds, from.getWidth(),
                        from.getHeight());
        return from;
    }

    public static Camera doNewLatLngZoom(LatLng latlng, float zoom, Camera from) {
        from.getCameraPosition().target = latlng;
        from.getCameraPosition().zoom = zoom;
        return from;
    }

    public static Camera doScrollBy(float w, float h, Camera from) {
        // The float offsets and the zoom are truncated by the int casts, so an offset of 3.9
        // pixels becomes 3 and a zoom of 12.7 is passed as 12.
        LatLng localLatLng = RMapUtils
                .calculateLatLng(from.getCameraPosition().target, (int) w, (int) h,
                        (int) from.getCameraPosition().zoom);
        from.getCameraPosition().target = localLatLng;
        return from;
    }

    public static Camera doZoomBy(float amount, Camera from) {
        return doZoomTo(from.getCameraPosition().zoom + amount, from);
    }

    public static Camera doZoomByWithFocus(float amount, int focusX, int focusY, Camera from) {
        // calculate screen center offset
        int X = from.getWidth() / 2 - focusX;
        int Y = from.getHeight() / 2 - focusY;

        // calculate focus latlng before zooming
        LatLng focusLatlng = RMapUtils.calculateLatLng(from.getCameraPosition().target,
                -X, -Y, (int) from.getCameraPosition().zoom);

        // do zoom
        from = doZoomTo(from.getCameraPosition().zoom + amount, from);

        // calculate screen center new latlng so the focus stays in place
        LatLng centerLatlng = RMapUtils.calculateLatLng(focusLatlng, X, Y,
                (int) from.getCameraPosition().zoom);

        from.getCameraPosition().target = centerLatlng;
        return from;
    }

    public static Camera doZoomIn(Camera from) {
        return doZoomTo(from.getCameraPosition().zoom + 1.0f, from);
    }

    public static Camera doZoomOut(Camera from) {
        return doZoomTo(from.getCameraPosition().zoom - 1.0f, from);
    }

    public static Camera doZoomTo(float zoom, Camera from) {
        // This flag must be computed before zoom changes, because it compares tilt with the
        // maximum for the old zoom. If tilt sat exactly at that maximum and is not 10, tilt is
        // reset to the new zoom's maximum, even when that maximum is higher. Otherwise tilt is
        // only lowered when it exceeds the new maximum.
        boolean isMaxToBeLimit = from.getCameraPosition().tilt == RMapArrangement
                .getMaxTilt(from.getCameraPosition().zoom)
              && from.getCameraPosition().tilt != 10.0f;
        from.getCameraPosition().zoom = zoom;
        if (from.getCameraPosition().zoom <= RMapArrangement.MAP_MIN_ZOOM)
            from.getCameraPosition().zoom = RMapArrangement.MAP_MIN_ZOOM;
        if (from.getCameraPosition().zoom >= RMapArrangement.MAP_MAX_ZOOM)
            from.getCameraPosition().zoom = RMapArrangement.MAP_MAX_ZOOM;
        if (isMaxToBeLimit
            || from.getCameraPosition().tilt >= RMapArrangement
                .getMaxTilt(from.getCameraPosition().zoom))
            from.getCameraPosition().tilt = RMapArrangement
                    .getMaxTilt(from.getCameraPosition().zoom);
        return from;
    }

    public static Camera updateCamera(CameraUpdateDescriptor cameraUpdateInfo,
            Camera from) {
        // Modes 12 and 13 step zoom by one, modes 10 and 15 add getAmount(), and mode 4 replaces
        // the whole position. Any mode not listed here falls through and returns the camera
        // unchanged.
        switch (cameraUpdateInfo.getMode()) {
            case 14: {
                return doZoomTo(cameraUpdateInfo.getZoom(), from);
            }
            case 12: {
                return doZoomIn(from);
            }
            case 13: {
                return doZoomOut(from);
            }
            case 15: {
                return doZoomByWithFocus(cameraUpdateInfo.getAmount(), cameraUpdateInfo.getPoint().x, cameraUpdateInfo.getPoint().y, from);
            }
            case 10: {
                return doZoomBy(cameraUpdateInfo.getAmount(), from);
            }
            case 5: {
                return doNewLatLng(cameraUpdateInfo.getLatlng(), from);
            }
            case 8: {
                return doNewLatLngZoom(cameraUpdateInfo.getLatlng(),
                        cameraUpdateInfo.getZoom(), from);
            }
            case 9: {
                return doScrollBy(cameraUpdateInfo.getScrollPoint().x,
                        cameraUpdateInfo.getScrollPoint().y, from);
            }
            case 6: {
                return doNewLatLngBound(cameraUpdateInfo.getBounds(), cameraUpdateInfo.getPadding(),from);
            }
			case 7: {
                return doNewLatLngBound(cameraUpdateInfo.getBounds(),cameraUpdateInfo.getWidth(),cameraUpdateInfo.getHeight(), cameraUpdateInfo.getPadding(), from);
            }
            case 4: {
                return doNewCameraPosition(cameraUpdateInfo.getCameraPosition(),
                        from);
            }
            case 2: {
                return doChangeLatLng(cameraUpdateInfo.getLatlng(), from);
            }
            case 1: {
                return doChangeBearing(cameraUpdateInfo.getBearing(), from);
            }
            case 3: {
                return doChangeTilt(cameraUpdateInfo.getTilt(), from);
            }
        }
        return from;
    }
}

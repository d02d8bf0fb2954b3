/*
 * Tests convert GPS and BAIDU coordinates with CoordinateConverter and apply camera updates from
 * CameraUpdateFactoryImpl to a 1024 by 1024 pixel Camera. They also check
 * RMapUtils.calculateLineDistance. Each camera update passes from the factory's IObjectWrapper
 * through BinderWrapper.detach into CameraUpdateInterpreter.updateCamera, and the tests read the
 * resulting CameraPosition.
 */
package com.sollemex.api;

import com.sollemex.api.internal.BinderWrapper;
import com.sollemex.api.internal.CameraUpdateDescriptor;
import com.sollemex.api.internal.CameraUpdateInterpreter;
import com.sollemex.api.internal.RMapArrangement;
import com.sollemex.api.internal.impl.CameraUpdateFactoryImpl;
import com.sollemex.api.internal.model.CameraRecorder.Camera;
import com.sollemex.api.dynamic.IObjectWrapper;
import com.sollemex.api.maps.model.CameraPosition;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.model.LatLngBounds;
import com.sollemex.api.maps.utils.CoordinateConverter;
import com.sollemex.api.maps.utils.RMapUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The map rules the location and fence screens rest on: the coordinate conversions, and the camera
 * updates that CameraUpdateInterpreter and RMapUtils compute.
 */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {

    private static LatLng convert(double lat, double lng, CoordinateConverter.CoordType type) {
        // The converter is built in order: coord sets the point, from sets the source type, and
        // convert returns the shifted LatLng.
        return new CoordinateConverter().coord(new LatLng(lat, lng)).from(type).convert();
    }

    @Test
    public void convertsGpsAndBaiduCoordinatesIntoTheMapSystem() {
        LatLng fromGps = convert(39.915, 116.404, CoordinateConverter.CoordType.GPS);
        // A GPS point near 39.9 N, 116.4 E is moved north-east by about 0.0014 and 0.0062 degrees.
        // The BAIDU point below is moved the other way.
        assertEquals(39.916404, fromGps.latitude, 1e-5);
        assertEquals(116.410244, fromGps.longitude, 1e-5);

        LatLng fromBaidu = convert(39.915, 116.404, CoordinateConverter.CoordType.BAIDU);
        assertEquals(39.908657, fromBaidu.latitude, 1e-5);
        assertEquals(116.397627, fromBaidu.longitude, 1e-5);

        // GPS points outside China are not shifted.
        LatLng paris = convert(48.8566, 2.3522, CoordinateConverter.CoordType.GPS);
        // A delta of 0 demands that the coordinates come back exactly unchanged.
        assertEquals(48.8566, paris.latitude, 0);
        assertEquals(2.3522, paris.longitude, 0);
    }

    private static Camera apply(IObjectWrapper update, Camera camera) {
        // The cast assumes the wrapped object is a CameraUpdateDescriptor; the factory's updates
        // are unwrapped with BinderWrapper.detach.
        return CameraUpdateInterpreter.updateCamera((CameraUpdateDescriptor) BinderWrapper.detach(update), camera);
    }

    private static Camera camera(double lat, double lng, float zoom) {
        // Tilt and bearing start at 0, and the viewport is 1024 by 1024 pixels, which the bounds
        // test relies on.
        return new Camera(new CameraPosition(new LatLng(lat, lng), zoom, 0, 0), 1024, 1024);
    }

    @Test
    public void zoomStaysWithinTheMapsLevelsAndTiltFollowsTheZoom() throws Exception {
        CameraUpdateFactoryImpl factory = new CameraUpdateFactoryImpl();
        // Starting at 13.5 and 0.5, the results must land exactly on the zoom limits, with delta
        // 0.
        assertEquals(RMapArrangement.MAP_MAX_ZOOM, apply(factory.zoomIn(), camera(39.9, 116.3, 13.5f)).getCameraPosition().zoom, 0);
        assertEquals(RMapArrangement.MAP_MIN_ZOOM, apply(factory.zoomOut(), camera(39.9, 116.3, 0.5f)).getCameraPosition().zoom, 0);

        // At zoom 12 the tilt is capped at 10 + 35 * 2 / 3.99; zooming out below 10 brings it to 10.
        Camera tilted = apply(factory.changeTilt(50), camera(39.9, 116.3, 12));
        // The expression 35 * 2 is evaluated in int as 70 and then divided by 3.99f, giving a cap
        // of about 27.544, below the requested 50.
        assertEquals(10 + 35 * 2 / 3.99f, tilted.getCameraPosition().tilt, 1e-4);
        assertEquals(10f, apply(factory.zoomTo(9), tilted).getCameraPosition().tilt, 0);

        // A bearing of 450 comes back as 90, one full turn less.
        assertEquals(90f, apply(factory.changeBearing(450), camera(39.9, 116.3, 8)).getCameraPosition().bearing, 0);
    }

    @Test
    public void scrollAndBoundsMoveTheCameraByTheMapsScale() throws Exception {
        CameraUpdateFactoryImpl factory = new CameraUpdateFactoryImpl();
        // At zoom 5 one tile of 512 pixels spans one degree.
        CameraPosition scrolled = apply(factory.scrollBy(512, 256), camera(39.9, 116.3, 5.7f)).getCameraPosition();
        // With 512 pixels to a degree, scrolling 512 right adds 1 to the longitude and 256 adds
        // 0.5 to the latitude: 116.3 becomes 117.3 and 39.9 becomes 40.4. The fraction of zoom 5.7
        // has no effect on the scale.
        assertEquals(117.3, scrolled.target.longitude, 1e-9);
        assertEquals(40.4, scrolled.target.latitude, 1e-9);

        // A 10 x 10 degree box fits 1024 x 1024 pixels first at zoom 2, centred on its middle.
        LatLngBounds box = new LatLngBounds(new LatLng(30, 110), new LatLng(40, 120));
        // If the scale halves with each level down from zoom 5, zoom 2 gives 64 pixels a degree,
        // so the 10 degree box needs 640 of the 1024 pixels. Zoom 3 would need 1280.
        CameraPosition fitted = apply(factory.newLatLngBoundsWithSize(box, 1024, 1024, 0), camera(0, 0, 5)).getCameraPosition();
        assertEquals(new LatLng(35, 115), fitted.target);
        assertEquals(2f, fitted.zoom, 0);

        // 0.1 degree of longitude at latitude 39.9 is about 8.53 km.
        assertEquals(8532, RMapUtils.calculateLineDistance(new LatLng(39.9, 116.4), new LatLng(39.9, 116.5)), 10);
    }
}

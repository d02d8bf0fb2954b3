/*
 * Each test starts BackendStub and sets the login state, the stored VIN and the phone's last GPS
 * fix. It then opens CarLocationActivity and drives the main looper by hand. The map first centres
 * on the phone, and half a second later it centres on the car's position from LocationRoutes,
 * converted from GPS, with its address text. A MOCK login shows a fixed demo position and address
 * instead. A VIN with no position leaves the map on the phone and shows a toast.
 */
package com.quarero.jmc.core.view.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.quarero.jmc.core.Await;
import com.quarero.jmc.core.model.api.ModelServiceContext;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.response.CarLocation;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.server.BackendStub;
import com.quarero.server.LocationRoutes;
import com.sollemex.api.maps.model.CameraPosition;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.utils.CoordinateConverter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The car location screen, opened as the main screen opens it, after a normal login against the
 * backend stand-in and after an experience login.
 */
@RunWith(RobolectricTestRunner.class)
public class CarLocationActivityTest {
    private static final String VIN = "LJ1CARLOCATION001";

    private BackendStub stub;
    private Application app;

    @Before
    public void setUp() throws Exception {
        Await.resetClicks();
        stub = BackendStub.start();
        app = RuntimeEnvironment.getApplication();
        // The state the login presenter leaves behind.
        UserContext.loginType = UserContext.LoginType.COMMON;
        UserContext.token = "token-car-location";
        TimaSpUtils.getInstance(app).putString("vin", VIN);
        ModelServiceContext.EFENCE = true;
        // The phone's own GPS fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(39.99);
        phone.setLongitude(116.31);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, phone);
    }

    /**
     * Starts the screen the way the main screen does, with a freshly constructed CarLocation as
     * its extra.
     */
    private CarLocationActivity open() {
        Intent intent = new Intent(app, CarLocationActivity.class);
        intent.putExtra("CarLocation", new CarLocation());
        return Robolectric.buildActivity(CarLocationActivity.class, intent).setup().get();
    }

    /**
     * The map works in converted coordinates, so the expected target is the GPS point passed
     * through CoordinateConverter; it must match within 1e-5 degrees at zoom level 12.
     */
    private static void assertCamera(LatLng gps, CameraPosition camera) {
        LatLng expected = new CoordinateConverter().coord(gps).from(CoordinateConverter.CoordType.GPS).convert();
        assertEquals(expected.latitude, camera.target.latitude, 1e-5);
        assertEquals(expected.longitude, camera.target.longitude, 1e-5);
        assertEquals(12f, camera.zoom, 0);
    }

    @Test
    public void showsThePhoneThenTheCarWithItsAddressAndOpensTheFences() throws Exception {
        LocationRoutes.cars(stub).put(VIN, new LocationRoutes.Position(39.915, 116.404, 1700000000000L));
        final CarLocationActivity activity = open();

        // The first phone fix centres the map on the phone.
        shadowOf(Looper.getMainLooper()).idle();
        assertCamera(new LatLng(39.99, 116.31), activity.mapView.getMap().getCameraPosition());

        // Half a second later the car's last position is asked for, its address looked up, and the
        // map moves to the car.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The address text gives the car's raw GPS coordinates to four decimals, so 39.915 and
        // 116.404 appear as 39.9150 and 116.4040.
        Await.until(() -> activity.tvAddress.getText().toString().startsWith("北纬"));
        assertEquals("北纬39.9150度 东经116.4040度", activity.tvAddress.getText().toString());
        final LatLng car = new CoordinateConverter().coord(new LatLng(39.915, 116.404)).from(CoordinateConverter.CoordType.GPS).convert();
        // The camera may move after the address appears, so the test waits for the target latitude
        // to reach the converted car point before checking the whole position.
        Await.until(() -> Math.abs(activity.mapView.getMap().getCameraPosition().target.latitude - car.latitude) < 1e-5);
        assertCamera(new LatLng(39.915, 116.404), activity.mapView.getMap().getCameraPosition());

        // The account has the e-fence service, so the fence button opens the fence list.
        activity.ivLocationEfence.performClick();
        final Intent[] started = new Intent[1];
        // getNextStartedActivity hands out each started intent once, so the lambda keeps the one
        // it got in the array instead of asking again.
        Await.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(EFenceActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void experienceLoginShowsTheDemoCarAndAddress() throws Exception {
        UserContext.loginType = UserContext.LoginType.MOCK;
        final CarLocationActivity activity = open();

        // After the same half-second delay, a MOCK login shows a fixed demo address and centres
        // the map on the demo car.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Await.until(() -> "北京市东城区东长安街".equals(activity.tvAddress.getText().toString()));
        assertCamera(new LatLng(39.9087, 116.3975), activity.mapView.getMap().getCameraPosition());
    }

    @Test
    public void aCarThatHasReportedNoPositionLeavesTheMapOnThePhone() throws Exception {
        // This VIN has no entry in LocationRoutes, so no car position is found; the screen shows a
        // toast and the camera stays on the phone fix.
        TimaSpUtils.getInstance(app).putString("vin", "LJ1NOPOSITION0001");
        final CarLocationActivity activity = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Await.until(() -> "无车辆位置信息".equals(ShadowToast.getTextOfLatestToast()));
        assertCamera(new LatLng(39.99, 116.31), activity.mapView.getMap().getCameraPosition());
    }
}

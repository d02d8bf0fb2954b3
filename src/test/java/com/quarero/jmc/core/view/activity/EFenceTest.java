/*
 * Each test starts BackendStub with a fresh random token, so the fence list that LocationRoutes
 * keeps for that token starts empty, and the car is placed at a fixed GPS point. New fences are
 * created through EFenceEditActivity opened with TAG NEW, whose map centres on the converted car
 * position. Existing fences are seeded straight into the stub's list, then shown, switched,
 * deleted and edited through EFenceActivity. The checks read the stub's fence objects, waiting
 * with Await because requests complete asynchronously. A MOCK login lists demo fences but rejects
 * changes.
 */
package com.quarero.jmc.core.view.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quarero.jmc.core.Await;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.ElectronicFence;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.server.BackendStub;
import com.quarero.server.LocationRoutes;
import com.sollemex.api.maps.CameraUpdateFactory;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.utils.CoordinateConverter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The e-fence list and the fence editor, opened with the intents their callers send, after a
 * normal login against the backend stand-in and after an experience login.
 */
@RunWith(RobolectricTestRunner.class)
public class EFenceTest {
    private static final String VIN = "LJ1EFENCE00000001";

    private BackendStub stub;
    private Application app;
    private String token;

    @Before
    public void setUp() throws Exception {
        Await.resetClicks();
        stub = BackendStub.start();
        app = RuntimeEnvironment.getApplication();
        // The state the login presenter leaves behind; each test has its own account.
        UserContext.loginType = UserContext.LoginType.COMMON;
        token = UUID.randomUUID().toString();
        UserContext.token = token;
        TimaSpUtils.getInstance(app).putString("vin", VIN);
        LocationRoutes.cars(stub).put(VIN, new LocationRoutes.Position(39.915, 116.404, 1700000000000L));
    }

    /**
     * Converts a GPS point with CoordinateConverter into the coordinates the map shows, for
     * comparison with camera targets and stored centres.
     */
    private static LatLng gcj(double lat, double lng) {
        return new CoordinateConverter().coord(new LatLng(lat, lng)).from(CoordinateConverter.CoordType.GPS).convert();
    }

    /**
     * Opens the editor for a new fence and returns only once the camera target equals the
     * converted car position exactly, so the fence centre is known before a test confirms.
     */
    private EFenceEditActivity openNewFence() throws Exception {
        Intent intent = new Intent(app, EFenceEditActivity.class);
        intent.putExtra("TAG", "NEW");
        final EFenceEditActivity activity = Robolectric.buildActivity(EFenceEditActivity.class, intent).setup().get();
        // Half a second later the car's position becomes the fence centre.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        final LatLng car = gcj(39.915, 116.404);
        Await.until(() -> car.equals(activity.mapView.getMap().getCameraPosition().target));
        return activity;
    }

    /**
     * The title bar's right-hand button submits the editor.
     */
    private static void confirm(EFenceEditActivity activity) {
        activity.myTimaTitleView.findViewById(R.id.tv_title_right).performClick();
    }

    /**
     * Adds a circular fence for this VIN straight to the stub's list for the current token, with
     * one centre point in geos. It returns that same object so a test can watch the stub change
     * it.
     */
    private LocationRoutes.Fence seed(String title, double radius, String status, String inOut, double lat, double lng) {
        LocationRoutes.Fence fence = new LocationRoutes.Fence();
        fence.id = UUID.randomUUID().toString();
        fence.shapeType = "CIRCLE";
        fence.title = title;
        fence.radius = radius;
        fence.status = status;
        fence.inOut = inOut;
        fence.uniqueId = VIN;
        Map<String, Double> centre = new HashMap<>();
        centre.put("latitude", lat);
        centre.put("longitude", lng);
        fence.geos = new ArrayList<>(Collections.singletonList(centre));
        LocationRoutes.fences(stub, token).add(fence);
        return fence;
    }

    /**
     * Asks the adapter for a fresh view of the row with no view to reuse, so the row can be used
     * whether or not the ListView has laid it out.
     */
    private static View row(EFenceActivity activity, int position) {
        return activity.lvRescue.getAdapter().getView(position, null, activity.lvRescue);
    }

    @Test
    public void createsAFenceAroundTheCarWithTheRadiusOfTheSeekBar() throws Exception {
        EFenceEditActivity activity = openNewFence();
        activity.etFanceName.setText("公司");
        // The seek bar value is handed in directly; 2500 shows as 2.5 and is submitted as a radius
        // of 2.5, a thousandth of the progress.
        activity.onProgressChanged(activity.mRadiusBar, 2500, true);
        assertEquals("2.5", activity.tvRadiusValue.getText().toString());

        confirm(activity);
        final List<LocationRoutes.Fence> fences = LocationRoutes.fences(stub, token);
        Await.until(() -> fences.size() == 1);
        LocationRoutes.Fence fence = fences.get(0);
        assertEquals("公司", fence.title);
        assertEquals(2.5, fence.radius, 1e-6);
        // A newly created fence is stored switched off.
        assertEquals("CLOSE", fence.status);
        assertEquals(VIN, fence.uniqueId);
        LatLng car = gcj(39.915, 116.404);
        // The centre is stored in the converted coordinates the map showed, not as the car's GPS
        // values.
        assertEquals(car.latitude, fence.geos.get(0).get("latitude"), 1e-9);
        assertEquals(car.longitude, fence.geos.get(0).get("longitude"), 1e-9);
        // After the save succeeds the editor closes itself.
        Await.until(activity::isFinishing);
    }

    @Test
    public void theSubmittedRadiusFollowsTheLabelsScaleAndANameIsRequired() throws Exception {
        EFenceEditActivity activity = openNewFence();
        final List<LocationRoutes.Fence> fences = LocationRoutes.fences(stub, token);

        // With no name the editor shows the required-name toast and submits nothing, which is why
        // the list later holds one fence, not two.
        confirm(activity);
        assertEquals(app.getString(R.string.efence_name_not_null), ShadowToast.getTextOfLatestToast());

        activity.etFanceName.setText("家");
        // Progress 350 becomes 0.35 in the request, again a thousandth of the progress.
        activity.onProgressChanged(activity.mRadiusBar, 350, true);
        assertEquals("0.350", activity.tvRadiusValue.getText().toString());
        confirm(activity);
        Await.until(() -> fences.size() == 1);
        assertEquals(0.35, fences.get(0).radius, 1e-6);

        // Anything up to 100 is the smallest fence, 0.1.
        activity.onProgressChanged(activity.mRadiusBar, 60, true);
        // Progress 60 is raised to the minimum: the label reads 0.1, and a second submission from
        // the same editor adds a fence with radius 0.1.
        assertEquals("0.1", activity.tvRadiusValue.getText().toString());
        confirm(activity);
        Await.until(() -> fences.size() == 2);
        assertEquals(0.1, fences.get(1).radius, 1e-6);
    }

    @Test
    public void listsSwitchesOffAndDeletesFencesAndEditsOne() throws Exception {
        // The office fence is on with its in alarm set, and the home fence is off with no alarm;
        // rows appear in seeding order, office first.
        LocationRoutes.Fence office = seed("公司", 2.5, "OPEN", "IN", 39.9101, 116.4036);
        seed("家", 1.0, "CLOSE", "", 39.9991, 116.3265);
        final EFenceActivity list = Robolectric.buildActivity(EFenceActivity.class, new Intent(app, EFenceActivity.class)).setup().get();
        Await.until(() -> list.lvRescue.getAdapter() != null && list.lvRescue.getAdapter().getCount() == 2);
        assertEquals("公司", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        // While one fence is on, another can't be switched on.
        View home = row(list, 1);
        CheckBox homeIn = (CheckBox) home.findViewById(R.id.cb_onoff_in);
        // Tapping the home fence's in box while the office fence is on leaves the box unchecked
        // and opens a dialog instead; it is dismissed so the next dialog found is the delete
        // prompt.
        homeIn.performClick();
        assertFalse(homeIn.isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Switching the office fence's "in" alarm off closes it.
        row(list, 0).findViewById(R.id.cb_onoff_in).performClick();
        // The stub updates the seeded object in place, so the test waits on its status; the alarm
        // direction is cleared as well.
        Await.until(() -> "CLOSE".equals(office.status));
        assertEquals("", office.inOut);

        // A long press deletes the home fence.
        list.onItemLongClick(list.lvRescue, home, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the delete prompt removes the fence on the stub, and the list reloads to one
        // row.
        Await.until(() -> list.lvRescue.getAdapter().getCount() == 1);
        assertEquals(1, LocationRoutes.fences(stub, token).size());

        // A click opens the office fence in the editor; moving the map moves its centre.
        list.onItemClick(list.lvRescue, row(list, 0), 0, 0);
        // The click starts the editor with an intent that carries the chosen fence, and the editor
        // is built from that intent.
        Intent edit = shadowOf(list).getNextStartedActivity();
        final EFenceEditActivity editor = Robolectric.buildActivity(EFenceEditActivity.class, edit).setup().get();
        assertEquals("2.5", editor.tvRadiusValue.getText().toString());
        assertEquals("公司", editor.etFanceName.getText().toString());
        // An existing fence's stored centre becomes the camera target unchanged, so it equals the
        // seeded values exactly.
        assertEquals(new LatLng(39.9101, 116.4036), editor.mapView.getMap().getCameraPosition().target);
        editor.etFanceName.setText("新公司");
        // After the camera moves, the saved centre is exactly the new target and the radius keeps
        // its 2.5.
        editor.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.95, 116.45), 9));
        confirm(editor);
        Await.until(() -> "新公司".equals(office.title));
        assertEquals(2.5, office.radius, 1e-6);
        assertEquals(39.95, office.geos.get(0).get("latitude"), 1e-9);
        assertEquals(116.45, office.geos.get(0).get("longitude"), 1e-9);
    }

    @Test
    public void aTapOnARowOpensThatFenceInTheEditor() throws Exception {
        seed("公司", 2.5, "OPEN", "IN", 39.9101, 116.4036);
        final EFenceActivity list = Robolectric.buildActivity(EFenceActivity.class, new Intent(app, EFenceActivity.class)).setup().get();
        Await.until(() -> list.lvRescue.getChildCount() == 1);
        // A finger down and up on the fence's name, as the ListView gets it from the screen.
        View name = list.lvRescue.getChildAt(0).findViewById(R.id.tv_name);
        // The touch point is 5 pixels inside the name's top-left corner in window coordinates, the
        // same space the activity's dispatchTouchEvent uses.
        int[] at = new int[2];
        name.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        // The ListView handles a tap through posted work, so the looper runs on for half a second
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(EFenceEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor intent carries the fence as a serializable ElectronicFence extra.
        assertEquals("公司", ((ElectronicFence) edit.getSerializableExtra("ElectronicFence")).getTitle());
    }

    @Test
    public void experienceLoginListsTheDemoFencesButChangesNothing() throws Exception {
        UserContext.loginType = UserContext.LoginType.MOCK;
        final EFenceActivity list = Robolectric.buildActivity(EFenceActivity.class, new Intent(app, EFenceActivity.class)).setup().get();
        // A MOCK login lists two demo fences without any seeded ones.
        Await.until(() -> list.lvRescue.getAdapter() != null && list.lvRescue.getAdapter().getCount() == 2);

        list.onItemLongClick(list.lvRescue, row(list, 1), 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting under a MOCK login only shows a toast, and the list keeps both fences.
        assertEquals("该功能未对非车主开发", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.lvRescue.getAdapter().getCount());
    }
}

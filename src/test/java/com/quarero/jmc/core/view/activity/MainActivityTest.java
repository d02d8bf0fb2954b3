/*
 * Tests the main screen under Robolectric against BackendStub's backend, each after a fresh login
 * under a new random number. Login state goes into static UserContext fields and preferences as
 * LoginPresenter leaves it. The vehicle list is fetched straight from the backend, and its first
 * vehicle is made current. open() starts MainActivity with a VehicleInfo extra and waits for the
 * springboard buttons and ModelServiceContext.SNAPSHOT. The other helpers read button labels, tap
 * them, drag them with made-up touch events, and take the next started intent to check where a tap
 * led.
 */
package com.quarero.jmc.core.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quarero.jmc.core.Await;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.app.EventBusTag;
import com.quarero.jmc.core.model.api.ModelServiceContext;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.EcuDatasResponse;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.quarero.jmc.core.model.entity.response.VehicleListResponse;
import com.quarero.jmc.core.util.DeviceUtils;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.adapter.MyButtonItem;
import com.quarero.server.AccountRoutes;
import com.quarero.server.BackendStub;
import com.quarero.server.ConditionRoutes;
import com.quarero.server.LocationRoutes;
import com.quarero.server.MainRoutes;
import com.quarero.server.RemoteRoutes;
import com.quarero.view.springboard.MenuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Context context;
    private String mobile;
    private List<VehicleInfo> vehicles;

    @Before
    public void logIn() throws Exception {
        BackendStub.start();
        context = RuntimeEnvironment.getApplication();
        // "139" plus eight digits from 10000000 to 99999999 gives an eleven-digit number such as
        // 13912345678.
        mobile = "139" + (10000000 + new Random().nextInt(89999999));
        AccountRoutes.addAccount(mobile, "pass1234");
        logInAs(mobile);
    }

    /** What LoginPresenter leaves after a normal login: token, user, default vehicle, codes. */
    private void logInAs(String user) throws Exception {
        UserContext.loginType = UserContext.LoginType.COMMON;
        UserContext.token = AccountRoutes.signIn(user, "pass1234");
        // Derived from the user, and checked later in the push bindings.
        UserContext.aid = "aid-" + user;
        UserContext.seriesCode = UserContext.SeriesCode.S350;
        TimaSpUtils.getInstance(context).putString("username", user);
        TimaSpUtils.getInstance(context).putString("token", UserContext.token);
        // Fetched with the new token; tests that switch vehicles use at least the first two.
        vehicles = vehicles();
        useVehicle(vehicles.get(0));
    }

    private void useVehicle(VehicleInfo vehicle) {
        TimaSpUtils.getInstance(context).putString("vin", vehicle.getVehicleVo().getVin());
        TimaSpUtils.getInstance(context).putString("vehicleEnergyType", vehicle.getVehicleVo().getVehicleEnergyType());
    }

    private List<VehicleInfo> vehicles() throws Exception {
        // Calls the backend's vehicle route directly and parses the reply with Gson into the app's
        // own response type.
        URL url = new URL(BackendStub.baseUrl() + "vehicle-customer/vehicle/getVehiclesByToken?token=" + UserContext.token);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, VehicleListResponse.class).getVehicleInfos();
        }
    }

    /** Started as LoginPresenter starts it, and run until its buttons are in. */
    private ActivityController<MainActivity> open(VehicleInfo vehicle) throws Exception {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("VehicleInfo", vehicle);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        final MenuView menu = (MenuView) controller.get().findViewById(R.id.springboard);
        // Both the buttons and the SNAPSHOT flag must be in before a test looks at the screen.
        Await.until(() -> menu.getChildCount() > 0 && ModelServiceContext.SNAPSHOT);
        return controller;
    }

    private static MenuView menu(Activity activity) {
        return (MenuView) activity.findViewById(R.id.springboard);
    }

    private static List<String> buttons(Activity activity) {
        List<String> names = new ArrayList<>();
        MenuView menu = menu(activity);
        for (int i = 0; i < menu.getChildCount(); i++) {
            names.add(((TextView) menu.getChildAt(i).findViewById(R.id.menu_name)).getText().toString());
        }
        return names;
    }

    private static Intent awaitStarted(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each call sees the next start;
        // the array lets the lambda store the result.
        Await.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void tap(Activity activity, String button) {
        // Finds the button's position by its label among the menu children.
        menu(activity).getChildAt(buttons(activity).indexOf(button)).performClick();
    }

    @Test
    public void showsTheVehiclesServicesAsButtonsAndEachTapOpensItsScreen() throws Exception {
        String vin = vehicles.get(0).getVehicleVo().getVin();
        // The vehicle's services lose vctl0006 before opening, and the expected button list below
        // is built without it.
        RemoteRoutes.vehicle(vin).services.remove("vctl0006");
        // Gives the backend a position for this VIN, so the address text can change from "--".
        LocationRoutes.cars(BackendStub.start()).put(vin, new LocationRoutes.Position(39.915, 116.404, System.currentTimeMillis()));
        MainActivity activity = open(vehicles.get(0)).get();

        assertEquals(Arrays.asList("远程上锁", "远程解锁", "后备箱关", "后备箱开", "远程寻车", "发动机关闭",
                "车窗控制", "远程空调", "近光灯开", "近光灯关"), buttons(activity));
        // The title shows the S350 series code set at login.
        assertEquals("S350", ((TextView) activity.findViewById(R.id.tv_titlebar_title)).getText().toString());
        Await.until(() -> activity.findViewById(R.id.iv_titlebar_msg_state).getVisibility() == View.VISIBLE);
        Await.until(() -> !"--".equals(((TextView) activity.findViewById(R.id.tv_location_address)).getText().toString()));

        // A command asks for the PIN once the accounting check passes; 空调 and 车窗 open their own screens.
        tap(activity, "远程上锁");
        Intent pin = awaitStarted(activity);
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        // The PIN screen receives the lock command item, code vctl0001.
        assertEquals("vctl0001", ((CarRemoteServiceItem) pin.getSerializableExtra("item")).getCode());
        tap(activity, "远程空调");
        assertEquals(AirTemperatureControlActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        tap(activity, "车窗控制");
        assertEquals(CarWindowControlActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.iv_titlebar_discover).performClick();
        assertEquals(DiscoverActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());

        // The push channel is bound for this device and user.
        final Map<String, Map<String, String>> bindings = MainRoutes.pushBindings(BackendStub.start());
        final String device = DeviceUtils.getDeviceId(context);
        // The binding is keyed by device id and carries the user's aid as ownUserId.
        Await.until(() -> bindings.containsKey(device) && ("aid-" + mobile).equals(bindings.get(device).get("ownUserId")));
    }

    /** Long-presses a button and lets it go at the left edge of another place. */
    private static void drag(Activity activity, int from, int to) {
        MenuView menu = menu(activity);
        View cell = menu.getChildAt(to);
        // A long click puts the menu into drag mode before the move and release.
        menu.getChildAt(from).performLongClick();
        long t = SystemClock.uptimeMillis();
        // Released 2 px inside the target's left edge at its vertical middle; move and up follow
        // 50 and 100 ms after the start.
        float x = cell.getLeft() + 2;
        float y = cell.getTop() + cell.getHeight() / 2f;
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aDraggedOrderIsKeptForThatUserAndVinOnly() throws Exception {
        ActivityController<MainActivity> first = open(vehicles.get(0));
        List<String> defaults = buttons(first.get());
        drag(first.get(), 0, 2);
        List<String> moved = new ArrayList<>(defaults);
        // Takes the first label out and puts it in at index 2, for example [A,B,C,D] becomes
        // [B,C,A,D].
        moved.add(2, moved.remove(0));
        assertEquals(moved, buttons(first.get()));
        // Tears the activity down fully, so reopening has to read the order from storage rather
        // than the live view.
        first.pause().stop().destroy();

        assertEquals(moved, buttons(open(vehicles.get(0)).get()));

        useVehicle(vehicles.get(1));
        // The second vehicle keeps the default order.
        assertEquals(defaults, buttons(open(vehicles.get(1)).get()));

        // Another user on the same vehicle starts from the default order.
        VehicleInfo same = vehicles.get(0);
        // The same suffix with a 138 prefix gives a different user.
        String other = "138" + mobile.substring(3);
        AccountRoutes.addAccount(other, "pass1234");
        logInAs(other);
        useVehicle(same);
        assertEquals(defaults, buttons(open(same).get()));
    }

    /** A finger held on a button and then dragged down a row, as the screen hands it on. */
    @Test
    public void aButtonHeldAndDraggedDownARowMovesThere() throws Exception {
        MainActivity activity = open(vehicles.get(0)).get();
        List<String> moved = buttons(activity);
        // Index 4 is one row below index 0 for a row of four buttons.
        moved.add(4, moved.remove(0));
        View first = menu(activity).getChildAt(0);
        int[] at = new int[2];
        // Window coordinates, because the events go to the activity rather than to the menu.
        first.getLocationInWindow(at);
        float x = at[0] + 4;
        float y = at[1] + first.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Lets one second of virtual time pass, so the long-press timeout fires while the finger
        // is down.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Four moves, each a quarter of a row further down, before the release one full row below.
        for (int step = 1; step <= 4; step++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 + step * 20, MotionEvent.ACTION_MOVE,
                    x, y + first.getHeight() * step / 4f, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y + first.getHeight(), 0));
        assertEquals(moved, buttons(activity));
    }

    @Test
    public void droppingAButtonOnAnotherMakesAFolderWhoseButtonsStillOpenTheirScreens() throws Exception {
        MainActivity activity = open(vehicles.get(0)).get();
        MenuView menu = menu(activity);
        View target = menu.getChildAt(1);
        // Released at the centre of the target, where drag() releases near the left edge.
        menu.getChildAt(buttons(activity).indexOf("车窗控制")).performLongClick();
        long t = SystemClock.uptimeMillis();
        float x = target.getLeft() + target.getWidth() / 2f;
        float y = target.getTop() + target.getHeight() / 2f;
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));

        MyButtonItem folder = (MyButtonItem) menu.getAdapter().getItem(1);
        assertTrue(folder.isFolder());
        // The dragged button becomes sub item 1, after the target at 0.
        assertEquals("车窗控制", folder.getSubItem(1).getActionName());
        menu.getChildAt(1).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View inFolder = dialog.findViewById(android.R.id.content);
        List<View> found = new ArrayList<>();
        // The list is cast through a wildcard because findViewsWithText takes an ArrayList of
        // View; the click goes to the label's grandparent, the cell that handles taps.
        inFolder.findViewsWithText((ArrayList<View>) (ArrayList<?>) found, "车窗控制", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent().getParent()).performClick();
        assertEquals(CarWindowControlActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }

    @Test
    public void theSeriesAndModelCodesPickTheConditionScreenAndTheBackground() throws Exception {
        // Each row gives the series, the model code, the condition screen expected and the
        // background expected; the Default series falls back to the S350 screen and background.
        Object[][] cases = {
                {UserContext.SeriesCode.S350, UserContext.ModelShortCode.Default, AutoQueryTypeFuelS350Activity.class, R.mipmap.home_car_n352},
                {UserContext.SeriesCode.N600, UserContext.ModelShortCode.Default, AutoQueryTypeFuelN600Activity.class, R.mipmap.home_car_n600},
                {UserContext.SeriesCode.JH476, UserContext.ModelShortCode.MT6X4, AutoQueryTypeFuelJH476Activity10.class, R.mipmap.home_car_jh476},
                {UserContext.SeriesCode.JH476, UserContext.ModelShortCode.MT8X4, AutoQueryTypeFuelJH476Activity12.class, R.mipmap.home_car_jh476},
                {UserContext.SeriesCode.Default, UserContext.ModelShortCode.Default, AutoQueryTypeFuelS350Activity.class, R.mipmap.home_car_n352},
        };
        for (Object[] c : cases) {
            UserContext.seriesCode = (UserContext.SeriesCode) c[0];
            UserContext.modelShortCode = (UserContext.ModelShortCode) c[1];
            // A new activity for each case, destroyed at the end, so the codes are read again on
            // every open.
            ActivityController<MainActivity> controller = open(vehicles.get(0));
            assertBackground(controller.get(), (Integer) c[3]);
            openCondition(controller.get(), (Class<?>) c[2]);
            controller.pause().stop().destroy();
        }

        // Switching to the electric vehicle: MainPresenter reads its series code anew.
        setDefault(vehicles.get(1).getVehicleVo().getVin());
        UserContext.seriesCode = UserContext.SeriesCode.S350;
        final MainActivity activity = open(vehicles.get(0)).get();
        useVehicle(vehicles.get(1));
        // The event alone must lead to the BEV series code and the electric background and screen.
        EventBus.getDefault().post(new EventBusTag("CHANGE_VEHICLE", "N520纯电动"));
        Await.until(() -> UserContext.seriesCode == UserContext.SeriesCode.BEV && ModelServiceContext.SNAPSHOT);
        assertBackground(activity, R.mipmap.home_car_ev);
        openCondition(activity, AutoQueryTypeEVActivity.class);
    }

    private static void assertBackground(Activity activity, int resId) {
        // Every fragment page must show the expected background.
        for (View page : pages(activity)) {
            assertEquals(resId, shadowOf(page.findViewById(R.id.all_car_bg).getBackground()).getCreatedFromResId());
        }
    }

    private static List<View> pages(Activity activity) {
        List<View> pages = new ArrayList<>();
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Skips null entries, which the support fragment manager's list can hold.
            if (f != null) pages.add(f.getView());
        }
        return pages;
    }

    private static void openCondition(Activity activity, Class<?> screen) throws Exception {
        View query = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Uses the MainQueryFragment, whose distance area opens the condition screen.
            if (f instanceof com.quarero.jmc.core.view.fragment.MainQueryFragment) query = f.getView();
        }
        query.findViewById(R.id.rl_distance_state).performClick();
        assertEquals(screen.getName(), awaitStarted(activity).getComponent().getClassName());
    }

    /** The card shows the default vehicle's mileage; a JH476 8X4 chosen on My page opens its own condition screen. */
    @Test
    public void aVehicleChosenOnMyPageOpensItsConditionScreen() throws Exception {
        final MainActivity main = open(vehicles.get(0)).get();
        final TextView distance = (TextView) main.findViewById(R.id.tv_total_distance);
        // The V052 reading held by the backend for the first vehicle is the mileage the card must
        // show.
        final String mileage = ConditionRoutes.readings(vehicles.get(0).getVehicleVo().getVin()).get("V052");
        Await.until(() -> mileage.equals(distance.getText().toString()));

        VehiclesSelectActivity select = Robolectric.buildActivity(VehiclesSelectActivity.class).setup().get();
        final android.widget.ListView list = (android.widget.ListView) select.findViewById(R.id.lv_car_category);
        // The list shows nine vehicles; position 8, the last, is the JH476 8X4.
        Await.until(() -> list.getAdapter().getCount() == 9);
        list.performItemClick(null, 8, 8);
        final View background = main.findViewById(R.id.all_car_bg);
        Await.until(() -> ModelServiceContext.SNAPSHOT
                && shadowOf(background.getBackground()).getCreatedFromResId() == R.mipmap.home_car_jh476);
        openCondition(main, AutoQueryTypeFuelJH476Activity12.class);
    }

    /** A vehicle change resets the diagnosis score; a reply without results leaves the placeholder. */
    @Test
    public void aDiagnosisWithoutResultsKeepsThePlaceholderScore() throws Exception {
        MainActivity main = open(vehicles.get(0)).get();
        // Calls the screen's callbacks directly: first a vehicle change, then a DTC reply with an
        // empty result.
        main.getDefaultVehicle(vehicles.get(0));
        main.getVehicleDTCData(new Gson().fromJson("{\"status\":\"SUCCEED\",\"result\":[]}", EcuDatasResponse.class));
        assertEquals(main.getString(R.string.str_tima_unknown_center),
                ((TextView) main.findViewById(R.id.tv_checkup_score)).getText().toString());
    }

    @Test
    public void theVehicleListOpensTheMainScreenWithTheTappedVehicle() throws Exception {
        final VehicleCategoryActivity activity = Robolectric.buildActivity(VehicleCategoryActivity.class,
                new Intent(context, VehicleCategoryActivity.class)).setup().get();
        final android.widget.ListView list = (android.widget.ListView) activity.findViewById(R.id.lv_car_category);
        Await.until(() -> list.getAdapter().getCount() == 9);
        // Position 1 should hand over vehicles.get(1).
        list.performItemClick(null, 1, 1);

        Intent main = awaitStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(vehicles.get(1).getVehicleVo().getVin(),
                ((VehicleInfo) main.getSerializableExtra("VehicleInfo")).getVehicleVo().getVin());
        // The list screen finishes once it has started the main screen.
        assertTrue(activity.isFinishing());
    }

    private static void setDefault(String vin) throws Exception {
        URL url = new URL(BackendStub.baseUrl() + "vehicle-customer/vehicleAccRel/setDefaultVehicleAcc?token="
                + UserContext.token + "&vin=" + vin);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Opening and closing the stream sends the request; the body is not read.
        connection.getInputStream().close();
    }
}

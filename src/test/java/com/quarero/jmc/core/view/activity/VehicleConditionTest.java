/*
 * Tests build each vehicle condition activity with Robolectric and wait, through Await.until, for
 * the screen to show values seeded for the current VIN. Each test stores a VIN with useVin, puts
 * readings for that VIN into the mutable map from ConditionRoutes.readings, and builds a screen
 * whose "SnapshotList" extra names the codes to show. The row and text helpers read the result
 * back from the laid-out grid and text views. The login fields in UserContext are static and one
 * test switches them to MOCK, so setUp resets them and starts BackendStub before each test.
 */
package com.quarero.jmc.core.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarero.jmc.core.Await;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.dao.Snapshot;
import com.quarero.jmc.core.dao.SnapshotDao;
import com.quarero.jmc.core.dao.SnapshotDbManager;
import com.quarero.jmc.core.model.api.HttpContext;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.ChildrenList;
import com.quarero.jmc.core.util.TimaDateUtil;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.server.BackendStub;
import com.quarero.server.ConditionRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The vehicle condition screens, started as MainQueryFragment starts them, against the backend
 * stand-in (normal login) or the bundled data (experience login).
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleConditionTest {

    /** The condition items of the model services ("vquy0"), as MainActivity hands them on. */
    private static final String SNAPSHOT_LIST = "[{\"id\":\"1\",\"code\":\"V015\"},{\"id\":\"2\",\"code\":\"V014\"},"
            + "{\"id\":\"3\",\"code\":\"V017\"},{\"id\":\"4\",\"code\":\"P003\"},{\"id\":\"5\",\"code\":\"P002\"},"
            + "{\"id\":\"6\",\"code\":\"V006\"},{\"id\":\"7\",\"code\":\"V005\"}]";

    /** The ten condition screens that MainQueryFragment picks from by series and model. */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            AutoQueryTypeEVActivity.class, AutoQueryTypeFuel330PHEVActivity.class,
            AutoQueryTypeFuelJH476Activity.class, AutoQueryTypeFuelJH476Activity6.class,
            AutoQueryTypeFuelJH476Activity10.class, AutoQueryTypeFuelJH476Activity12.class,
            AutoQueryTypeFuelN352pkActivity.class, AutoQueryTypeFuelN352pkClassicActivity.class,
            AutoQueryTypeFuelN600Activity.class, AutoQueryTypeFuelS350Activity.class);

    /**
     * Runs before every test, so a test that changes UserContext.loginType or the series and model
     * leaves no trace in the next one.
     */
    @Before
    public void setUp() throws Exception {
        Await.resetClicks();
        // BackendStub is started here, before any activity in the test is built.
        BackendStub.start();
        // The logged-in state as LoginPresenter leaves it.
        UserContext.loginType = UserContext.LoginType.COMMON;
        UserContext.token = "token-condition";
        UserContext.seriesCode = UserContext.SeriesCode.JH476;
        UserContext.modelShortCode = UserContext.ModelShortCode.MT4X2;
    }

    /**
     * The VIN goes into the application's TimaSpUtils store under "vin", so it stays in place
     * until the next call; waterTemperature calls this again before each screen it builds.
     */
    private static void useVin(String vin) {
        TimaSpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("vin", vin);
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return intent(screen, SNAPSHOT_LIST);
    }

    /**
     * Gson parses the JSON with an ArrayList TypeToken, and the cast to Serializable is needed
     * because the declared List type is not Serializable. The default list has seven codes, from
     * V015 to V005; the window test passes only V148 and V147.
     */
    private static Intent intent(Class<? extends Activity> screen, String snapshotList) {
        List<ChildrenList.Children> list = new Gson().fromJson(snapshotList,
                new TypeToken<ArrayList<ChildrenList.Children>>() {
                }.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("SnapshotList", (Serializable) list);
        return intent;
    }

    /**
     * Builds the expected date line with the same string resource and "MM-dd HH:mm" pattern the
     * assertions compare against, so the check holds whatever the upload time is.
     */
    private static String dateLine(Activity activity, long time) {
        return activity.getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(time, "MM-dd HH:mm"));
    }

    /**
     * Width is fixed at 1080 and height is left unspecified so the list sizes itself to its
     * content. Laying it out at that measured height lets getChildAt reach every row, not only
     * those that fit a fixed height.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The value text of the grid row with this title, once the grid shows it. */
    private static String row(Activity activity, String title) {
        // The grid is measured and laid out again on each call, so repeated polls from Await.until
        // see rows bound after the latest data arrived.
        RecyclerView grid = laidOut(activity, R.id.rv_car_info);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (title.equals(((TextView) child.findViewById(R.id.tv_info_name)).getText().toString())) {
                return ((TextView) child.findViewById(R.id.tv_info_value)).getText().toString();
            }
        }
        // No matching title, including before any data has been bound, gives null; callers that
        // poll check for null before calling endsWith.
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The simple name of the screen is the assertion message, so a failure in the loop names the
     * screen. The seeded 23456.4 must appear as "23456KM", with the fraction dropped.
     */
    @Test
    public void eachConditionScreenShowsItsVehicleAndRefreshesOnCommand() throws Exception {
        String vin = "LVCONDITION000001";
        useVin(vin);
        // The map is kept per VIN and stays live, so the change at the refresh step is what the
        // next fetch returns.
        final Map<String, String> readings = ConditionRoutes.readings(vin);
        readings.put("V015", "23456.4");
        for (Class<? extends Activity> screen : SCREENS) {
            final Activity activity = Robolectric.buildActivity(screen, intent(screen)).setup().get();
            final String shown = dateLine(activity, ConditionRoutes.uploadTime(vin));
            // Waiting for the date line built from ConditionRoutes.uploadTime shows that the
            // snapshot for this VIN has been applied before the grid is read.
            Await.until(() -> shown.equals(text(activity, R.id.tv_car_condition_date)));
            assertEquals(screen.getSimpleName(), "23456KM", row(activity, "总里程"));
        }

        // The refresh button asks for the PIN; with it the status query is sent, polled until
        // done, and the snapshot is fetched again.
        final Activity activity = Robolectric.buildActivity(AutoQueryTypeFuelS350Activity.class,
                intent(AutoQueryTypeFuelS350Activity.class)).setup().get();
        // The first snapshot must be on screen before the reading changes; otherwise the first
        // fetch could already return 23470 and the refresh would prove nothing.
        Await.until(() -> "23456KM".equals(row(activity, "总里程")));
        readings.put("V015", "23470");
        activity.findViewById(R.id.iv_refresh).performClick();
        // Clicking refresh must start PinActivity for a result rather than query at once; the
        // component name check fails on any other target.
        ShadowActivity.IntentForResult pin = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PinActivity.class.getName(), pin.intent.getComponent().getClassName());
        Intent entered = new Intent();
        // Plays back what the PIN screen returns: the "item" extra it was given comes back as
        // "data", with the PIN under "pin".
        entered.putExtra("data", pin.intent.getSerializableExtra("item"));
        entered.putExtra("pin", "123456");
        // receiveResult delivers RESULT_OK to the activity's onActivityResult, which must send the
        // command, poll it and fetch again.
        shadowOf(activity).receiveResult(pin.intent, Activity.RESULT_OK, entered);
        // Only a fresh fetch can show 23470, so reaching "23470KM" proves the snapshot was
        // reloaded after the command.
        Await.until(() -> "23470KM".equals(row(activity, "总里程")));
    }

    @Test
    public void experienceLoginShowsTheBundledCondition() throws Exception {
        // With a MOCK login no readings are seeded, and every screen must still reach "12680KM"
        // from bundled data.
        UserContext.loginType = UserContext.LoginType.MOCK;
        useVin("LVEXPERIENCE00001");
        for (Class<? extends Activity> screen : SCREENS) {
            final Activity activity = Robolectric.buildActivity(screen, intent(screen)).setup().get();
            Await.until(() -> "12680KM".equals(row(activity, "总里程")));
        }
        Activity activity = Robolectric.buildActivity(AutoQueryTypeFuelJH476Activity6.class,
                intent(AutoQueryTypeFuelJH476Activity6.class)).setup().get();
        // These assertions run straight after setup with no wait, so with a MOCK login the bundled
        // values must already be bound when setup returns.
        assertEquals("18℃", row(activity, "车外温度"));
        assertEquals("32", text(activity, R.id.tv_temperature_value_1));
        assertEquals("2.4", text(activity, R.id.tv_pressure_value_1));
    }

    /** The pressure alarm (0 and 4 red, 1 and 3 yellow, otherwise plain) and the temperature alarm (1 red). */
    @Test
    public void tyreAlarmsColourTheirPanels() throws Exception {
        String vin = "LVALARM0000000001";
        useVin(vin);
        Map<String, String> readings = ConditionRoutes.readings(vin);
        // The pressure codes step by three, A150, A153, A156, A159 and A162, for panels 1 to 5
        // with values 0, 4, 1, 3 and 2, which gives red, red, yellow, yellow and plain. A151 and
        // A154 drive temperature panels 1 and 2, where 1 gives red and 0 gives plain.
        readings.put("A150", "0");
        readings.put("A153", "4");
        readings.put("A156", "1");
        readings.put("A159", "3");
        readings.put("A162", "2");
        readings.put("A151", "1");
        readings.put("A154", "0");
        final Activity activity = Robolectric.buildActivity(AutoQueryTypeFuelJH476Activity6.class,
                intent(AutoQueryTypeFuelJH476Activity6.class)).setup().get();
        // Any mileage ending in "KM" counts as a sign that the snapshot is bound; this test seeds
        // no mileage.
        Await.until(() -> row(activity, "总里程") != null && row(activity, "总里程").endsWith("KM"));
        int red = activity.getResources().getColor(R.color.red);
        int yellow = activity.getResources().getColor(R.color.color_progress_yellow);
        int plain = activity.getResources().getColor(R.color.color_tima_3e3e3e);
        assertEquals(red, background(activity, R.id.ll_pressure_value_1));
        assertEquals(red, background(activity, R.id.ll_pressure_value_2));
        assertEquals(yellow, background(activity, R.id.ll_pressure_value_3));
        assertEquals(yellow, background(activity, R.id.ll_pressure_value_4));
        assertEquals(plain, background(activity, R.id.ll_pressure_value_5));
        assertEquals(red, background(activity, R.id.ll_temperature_value_1));
        assertEquals(plain, background(activity, R.id.ll_temperature_value_2));
    }

    /** Tyre temperature (S350): 90 or more is flagged, 85 or less is not. */
    @Test
    public void hotTyreIsFlaggedInTheTyreList() throws Exception {
        String vin = "LVTYRE00000000001";
        useVin(vin);
        Map<String, String> readings = ConditionRoutes.readings(vin);
        // V025 feeds the left front tyre and V026 the right front tyre. 95 is at least 90 and is
        // flagged, while 85 is at most 85 and is not.
        readings.put("V025", "95");
        readings.put("V026", "85");
        final Activity activity = Robolectric.buildActivity(AutoQueryTypeFuelS350Activity.class,
                intent(AutoQueryTypeFuelS350Activity.class)).setup().get();
        Await.until(() -> row(activity, "总里程") != null && row(activity, "总里程").endsWith("KM"));
        // The tyre list is only read after the switch is clicked, and it is laid out before its
        // first two children are taken.
        activity.findViewById(R.id.iv_tire_switch).performClick();
        RecyclerView tyres = laidOut(activity, R.id.rv_car_tire_info);
        TextView leftFront = (TextView) tyres.getChildAt(0).findViewById(R.id.tv_tire_temperature);
        TextView rightFront = (TextView) tyres.getChildAt(1).findViewById(R.id.tv_tire_temperature);
        assertEquals("95℃", leftFront.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.red), leftFront.getCurrentTextColor());
        assertEquals("85℃", rightFront.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.color_tima_3e3e3e), rightFront.getCurrentTextColor());
        // The status icon is checked by the resource it was inflated from. Left front must use the
        // abnormal image and right front the normal one.
        assertEquals(R.mipmap.tire_status_1_abnormal_n352, shadowOf(((ImageView) activity.findViewById(R.id.iv_lf_tire_status))
                .getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.tire_status_2_normal_n352, shadowOf(((ImageView) activity.findViewById(R.id.iv_rf_tire_status))
                .getDrawable()).getCreatedFromResId());
    }

    /** Window states (330 PHEV): "0" closed, a positive number open, and no reading unknown. */
    @Test
    public void aWindowWithoutAReadingShowsUnknown() throws Exception {
        String vin = "LVWINDOW000000001";
        useVin(vin);
        Map<String, String> readings = ConditionRoutes.readings(vin);
        // An empty reading for V148 must show "--" on the driver window row, and "1" for V147 must
        // show "开启".
        readings.put("V148", "");
        readings.put("V147", "1");
        final Activity activity = Robolectric.buildActivity(AutoQueryTypeFuel330PHEVActivity.class,
                intent(AutoQueryTypeFuel330PHEVActivity.class, "[{\"id\":\"1\",\"code\":\"V148\"},{\"id\":\"2\",\"code\":\"V147\"}]"))
                .setup().get();
        final String shown = dateLine(activity, ConditionRoutes.uploadTime(vin));
        // The list has no V015, so there is no mileage row to poll; the date line shows the
        // snapshot arrived.
        Await.until(() -> shown.equals(text(activity, R.id.tv_car_condition_date)));
        assertEquals("--", row(activity, "主驾驶窗"));
        assertEquals("开启", row(activity, "副驾驶窗"));
    }

    @Test
    public void aFailedSnapshotShowsTheErrorLine() throws Exception {
        // With the VIN set empty, the test expects the date line to show the error string instead
        // of a time.
        useVin("");
        final Activity activity = Robolectric.buildActivity(AutoQueryTypeFuelN600Activity.class,
                intent(AutoQueryTypeFuelN600Activity.class)).setup().get();
        final String error = activity.getString(R.string.data_update_date_time_error);
        Await.until(() -> error.equals(text(activity, R.id.tv_car_condition_date)));
    }

    /**
     * Assumes the panel background is a ColorDrawable; any other drawable throws
     * ClassCastException here.
     */
    private static int background(Activity activity, int id) {
        return ((android.graphics.drawable.ColorDrawable) ((LinearLayout) activity.findViewById(id)).getBackground()).getColor();
    }

    /**
     * Water temperature: 102 or more is flagged, 97 or less is not, and in between the verdict of
     * the last reading kept for this environment and VIN carries over.
     */
    @Test
    public void borderlineReadingsKeepTheLastVerdictPerVin() throws Exception {
        String vin = "LVBORDER000000001";
        String other = "LVBORDER000000002";
        String flagged = RuntimeEnvironment.getApplication().getString(R.string.str_tima_sky_error);
        String normal = RuntimeEnvironment.getApplication().getString(R.string.str_tima_normal);

        // Trace for one VIN: 105 is at least 102 and is flagged. 99 falls in the middle band and
        // keeps that verdict. 95 is at most 97 and is normal. 99 again keeps normal. 102 is
        // flagged.
        assertEquals(flagged, waterTemperature(vin, "105"));
        assertEquals(flagged, waterTemperature(vin, "99"));
        assertEquals(normal, waterTemperature(vin, "95"));
        assertEquals(normal, waterTemperature(vin, "99"));
        assertEquals(flagged, waterTemperature(vin, "102"));
        // Another VIN has no earlier reading: the middle band is not flagged.
        assertEquals(normal, waterTemperature(other, "99"));

        // Snapshots are stored per environment, keyed by HttpContext.baseUrl, and per VIN. After
        // five fetches exactly one row remains and it holds P003, so each fetch replaces the
        // stored row rather than adding one.
        List<Snapshot> kept = new SnapshotDbManager().getQueryBuilder()
                .where(SnapshotDao.Properties.Env.eq(HttpContext.baseUrl))
                .where(SnapshotDao.Properties.Vin.eq(vin)).list();
        assertEquals(1, kept.size());
        assertTrue(kept.get(0).getData().contains("P003"));
    }

    /**
     * Each call seeds P003, builds a new JH476 6 screen, waits for the snapshot and returns the
     * water temperature row. The verdict carried between calls can only come from the stored
     * snapshot, since every call uses a new activity.
     */
    private String waterTemperature(String vin, String value) throws Exception {
        useVin(vin);
        ConditionRoutes.readings(vin).put("P003", value);
        final Activity activity = Robolectric.buildActivity(AutoQueryTypeFuelJH476Activity6.class,
                intent(AutoQueryTypeFuelJH476Activity6.class)).setup().get();
        Await.until(() -> row(activity, "总里程") != null && row(activity, "总里程").endsWith("KM"));
        String shown = row(activity, "发动机水温");
        activity.finish();
        return shown;
    }
}

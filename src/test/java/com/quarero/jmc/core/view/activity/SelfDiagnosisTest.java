/*
 * Tests AutoDiagnoseActivity, started with an ECUList extra parsed from ECU_LIST and the VIN kept
 * in preferences. setUp resets UserContext to a normal JH476 and MT4X2 login. faults() seeds
 * ConditionRoutes with one fault code for each ECU code given, and each test uses its own VIN so
 * seeded faults do not mix. awaitScore waits for the update time and then lets the animation
 * finish. The tests then check the score text, the scan list rows, the fault notice and the ring
 * colour.
 */
package com.quarero.jmc.core.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarero.jmc.core.Await;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.ChildrenList;
import com.quarero.jmc.core.model.entity.EcuStatusVal;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.widget.CircularProgressDrawable;
import com.quarero.server.BackendStub;
import com.quarero.server.ConditionRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Self-diagnosis, started as MainDiagnoseFragment starts it, against the backend stand-in (normal
 * login) or the bundled data (experience login).
 */
@RunWith(RobolectricTestRunner.class)
public class SelfDiagnosisTest {

    /** The diagnosis items of the model services ("vdig0"): ECU codes and names. */
    private static final String ECU_LIST = "[{\"id\":\"1\",\"code\":\"1\",\"name\":\"EMS\"},"
            + "{\"id\":\"2\",\"code\":\"4\",\"name\":\"ESP\"},{\"id\":\"3\",\"code\":\"5\",\"name\":\"BCM\"},"
            + "{\"id\":\"4\",\"code\":\"11\",\"name\":\"ABS\"}]";

    @Before
    public void setUp() throws Exception {
        Await.resetClicks();
        BackendStub.start();
        UserContext.loginType = UserContext.LoginType.COMMON;
        UserContext.token = "token-diagnosis";
        // Series and model codes are set directly, as a login would leave them.
        UserContext.seriesCode = UserContext.SeriesCode.JH476;
        UserContext.modelShortCode = UserContext.ModelShortCode.MT4X2;
    }

    private static AutoDiagnoseActivity start(String vin) {
        // The activity takes the VIN from preferences, so it is stored before the build.
        TimaSpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("vin", vin);
        // The anonymous TypeToken subclass keeps the element type ArrayList of Children for Gson
        // at runtime.
        List<ChildrenList.Children> list = new Gson().fromJson(ECU_LIST,
                new TypeToken<ArrayList<ChildrenList.Children>>() {
                }.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoDiagnoseActivity.class);
        // The cast selects putExtra(String, Serializable); the declared List type is not
        // Serializable.
        intent.putExtra("ECUList", (Serializable) list);
        return Robolectric.buildActivity(AutoDiagnoseActivity.class, intent).setup().get();
    }

    private static void faults(String vin, Integer... ecus) {
        // The map for this VIN is cleared and refilled in place, so the server has exactly the
        // given ECUs; faults(vin, 4) leaves key 4 mapped to a single fault whose code is C004.
        Map<Integer, List<String[]>> faults = ConditionRoutes.faults(vin);
        faults.clear();
        for (int ecu : ecus) {
            faults.put(ecu, new ArrayList<>(Collections.singletonList(new String[]{"C00" + ecu, "故障 " + ecu})));
        }
    }

    /** Waits for the snapshot, then lets the 3 s ring animation run. */
    private static void awaitScore(final AutoDiagnoseActivity activity) throws Exception {
        // Formatting the date string with an empty argument gives its fixed prefix, so the wait
        // ends once any update time is shown.
        final String prefix = activity.getString(R.string.data_update_date_time, "");
        Await.until(() -> ((TextView) activity.findViewById(R.id.tv_tima_car_condition_date)).getText()
                .toString().startsWith(prefix));
        // Four seconds covers the 3 s ring animation with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static String points(AutoDiagnoseActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_tima_points)).getText().toString();
    }

    private static View row(ListView list, int position) {
        // A ListView has no child views until it is measured and laid out; an exact 1080 × 2000
        // pass lays rows out from the top, so a top row's child index equals its adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.getChildAt(position);
    }

    @Test
    public void faultsMarkTheirEcuAndOpenTheirCodes() throws Exception {
        String vin = "LVDIAGNOSE0000001";
        faults(vin, 4);
        final AutoDiagnoseActivity activity = start(vin);
        awaitScore(activity);
        // One fault costs 10 points: 100 − 10 = 90.
        assertEquals("90", points(activity));

        // One row per ECU of the list, error rows first.
        ListView list = (ListView) activity.findViewById(R.id.lv_tima_scan_items);
        View first = row(list, 0);
        // ESP is listed second in ECU_LIST but comes first here, because error rows come first.
        assertEquals("ESP", ((TextView) first.findViewById(R.id.tv_tima_ecu_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_tima_checking).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_tima_check_loading).getVisibility());
        assertEquals(4, list.getCount());

        // Clicking the fault row opens DTCInfoActivity with that ECU's codes in DTCInfo.
        list.performItemClick(first, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DTCInfoActivity.class.getName(), opened.getComponent().getClassName());

        List<EcuStatusVal.EcuData.Dtc> dtcs = (List<EcuStatusVal.EcuData.Dtc>) opened.getSerializableExtra("DTCInfo");
        assertEquals(1, dtcs.size());
        // The single code seeded for ECU 4, "C00" + 4.
        assertEquals("C004", dtcs.get(0).getCode());
    }

    /** Faults found: a notice says so, and one 确定 closes it. */
    @Test
    public void faultsBringUpANotice() throws Exception {
        String vin = "LVDIAGNOSE0000002";
        // Faults on codes 1 and 5, the EMS and BCM items.
        faults(vin, 1, 5);
        final AutoDiagnoseActivity activity = start(vin);
        awaitScore(activity);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(activity.getString(R.string.str_tima_auto_check_fault),
                ((TextView) notice.findViewById(R.id.tvMessage)).getText().toString());

        notice.findViewById(R.id.tvYes).performClick();
        // After the button is pressed, no dialog that carries a tvYes button is still showing, so
        // one press closed the notice.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing() && dialog.findViewById(R.id.tvYes) != null);
        }
    }

    @Test
    public void experienceLoginShowsTheBundledDiagnosis() throws Exception {
        UserContext.loginType = UserContext.LoginType.MOCK;
        final AutoDiagnoseActivity activity = start("LVEXPERIENCE00001");
        // The bundled answer is held back 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        awaitScore(activity);
        // The bundled data gives the same score and the same first row as one ESP fault.
        assertEquals("90", points(activity));
        View first = row((ListView) activity.findViewById(R.id.lv_tima_scan_items), 0);
        assertEquals("ESP", ((TextView) first.findViewById(R.id.tv_tima_ecu_title)).getText().toString());
    }

    /** The score ring: red below 60, yellow below 80, blue from 80. */
    @Test
    public void scoreSetsTheRingColour() throws Exception {
        // Each faulty ECU costs 10 points: 5 give 50 (red), 4 and 3 give 60 and 70 (yellow), 2
        // give 80 and none give 100 (blue), so each colour's lower bound is tested.
        assertEquals(R.color.color_progress_red, ring("LVSCORE0000000001", "50", 1, 2, 3, 4, 5));
        assertEquals(R.color.color_progress_yellow, ring("LVSCORE0000000002", "60", 1, 2, 3, 4));
        assertEquals(R.color.color_progress_yellow, ring("LVSCORE0000000003", "70", 1, 2, 3));
        assertEquals(R.color.color_progress_blue, ring("LVSCORE0000000004", "80", 1, 2));
        assertEquals(R.color.color_progress_blue, ring("LVSCORE0000000005", "100"));
    }

    private int ring(String vin, final String score, Integer... ecus) throws Exception {
        faults(vin, ecus);
        final AutoDiagnoseActivity activity = start(vin);
        awaitScore(activity);
        assertEquals(score, points(activity));
        CircularProgressDrawable drawable = (CircularProgressDrawable)
                ((LinearLayout) activity.findViewById(R.id.ll_tima_check_points)).getBackground();
        // mRingColor is private, so it is read by reflection.
        Field ring = CircularProgressDrawable.class.getDeclaredField("mRingColor");
        ring.setAccessible(true);
        int colour = ring.getInt(drawable);
        // The field holds a resolved colour, so it is matched back to the resource id of the same
        // colour; 0 means no match and fails the caller's assertion.
        int[] ids = {R.color.color_progress_red, R.color.color_progress_yellow, R.color.color_progress_blue};
        for (int id : ids) {
            if (activity.getResources().getColor(id) == colour) return id;
        }
        return 0;
    }
}

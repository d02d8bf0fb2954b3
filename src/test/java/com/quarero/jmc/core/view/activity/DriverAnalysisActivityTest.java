/*
 * Checks the driving analysis screen under Robolectric against BackendStub's backend, with a fixed
 * VIN stored in preferences before every test. Expected figures come from the backend's trip log
 * through DriveRoutes.trips and are counted here by local calendar day boundaries. Each page is
 * found inside the child fragment manager of DriverAnalysisFragment, and its text is compared once
 * Await.until sees it filled in.
 */
package com.quarero.jmc.core.view.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.quarero.jmc.core.Await;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.fragment.DriverAnalysisFragment;
import com.quarero.jmc.core.view.fragment.DriverAnalysisMonthFragment;
import com.quarero.jmc.core.view.fragment.DriverAnalysisRecentlyFragment;
import com.quarero.jmc.core.view.fragment.DriverAnalysisWeekFragment;
import com.quarero.jmc.core.view.fragment.DriverAnalysisYearFragment;
import com.quarero.server.BackendStub;
import com.quarero.server.DriveRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ComboLineColumnChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DriverAnalysisActivityTest {

    /**
     * The VIN whose trips the backend is asked for and which is put into preferences.
     */
    private static final String VIN = "LJMCDRIVETEST0001";

    private BackendStub stub;
    private DriverAnalysisActivity activity;

    @Before
    public void setUp() throws Exception {
        Await.resetClicks();
        stub = BackendStub.start();
        // Stored under "vin" before any activity starts.
        TimaSpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("vin", VIN);
        UserContext.loginType = UserContext.LoginType.COMMON;
    }

    @After
    public void tearDown() {
        // Restores the login type, since one test switches to MOCK.
        UserContext.loginType = UserContext.LoginType.COMMON;
    }

    private void start() {
        // setup() takes the activity through create, start and resume.
        ActivityController<DriverAnalysisActivity> controller = Robolectric.buildActivity(DriverAnalysisActivity.class).setup();
        activity = controller.get();
    }

    private <F extends Fragment> F page(Class<F> type) {
        // Pages sit one level down, in the child manager of DriverAnalysisFragment; the method
        // throws if no page of the type is found.
        for (Fragment parent : activity.getSupportFragmentManager().getFragments()) {
            if (parent instanceof DriverAnalysisFragment) {
                for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(fragment)) {
                        return type.cast(fragment);
                    }
                }
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** The four pages show the last trip and the week, month and year sums of the VIN's trip log. */
    @Test
    public void pagesShowTheLastTripAndThePeriodSums() throws Exception {
        start();
        // Midnight at the start of today, in local time.
        long dawn = dawn(Calendar.getInstance());
        Calendar month = Calendar.getInstance();
        // Setting the first day of the month and the first day of the year gives the period starts
        // once passed to dawn.
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar year = Calendar.getInstance();
        year.set(Calendar.DAY_OF_YEAR, 1);
        final DriverAnalysisRecentlyFragment recent = page(DriverAnalysisRecentlyFragment.class);
        final DriverAnalysisMonthFragment monthPage = page(DriverAnalysisMonthFragment.class);
        final DriverAnalysisYearFragment yearPage = page(DriverAnalysisYearFragment.class);
        Await.until(() -> !text(recent, R.id.tv_driver_score).isEmpty() && !text(yearPage, R.id.tv_drive_count).isEmpty());

        assertEquals("" + (int) last(DriveRoutes.trips(stub, VIN)).score, text(recent, R.id.tv_driver_score));
        // Counts up to the last millisecond of yesterday, so today's trips are left out. On the
        // first of a month this is zero and the month check is skipped.
        int inMonth = tripsBetween(dawn(month), dawn - 1);
        if (inMonth > 0) {
            Await.until(() -> !text(monthPage, R.id.tv_drive_count).isEmpty());
            assertEquals(inMonth + "次", text(monthPage, R.id.tv_drive_count));
        }
        // The year count has no upper bound and takes every trip from 1 January on.
        assertEquals(tripsBetween(dawn(year), Long.MAX_VALUE) + "次", text(yearPage, R.id.tv_drive_count));
    }

    /** The week page selects its last day first; a tapped column selects that day and its trips. */
    @Test
    public void weekPageSelectsTheTappedDay() throws Exception {
        start();
        final DriverAnalysisWeekFragment week = page(DriverAnalysisWeekFragment.class);
        final ComboLineColumnChartView chart = (ComboLineColumnChartView) week.getView().findViewById(R.id.clccv_driver_analyis_week);
        // The chart starts with four dummy columns; the day's count comes with the real ones.
        Await.until(() -> chart.getComboLineColumnChartData().getColumnChartData().getColumns().size() > 1
                && !text(week, R.id.tv_drive_count).isEmpty());
        long dawn = dawn(Calendar.getInstance());
        // The seven days before today; days holds the midnights of those with trips, oldest first.
        long[] days = daysWithTrips(dawn - 7 * 86400000L, dawn - 1);
        // 86399999 ms is one day less one millisecond, so the range covers the whole last day with
        // trips.
        final int lastDay = tripsBetween(days[days.length - 1], days[days.length - 1] + 86399999L);
        assertEquals(lastDay + "次", text(week, R.id.tv_drive_count));
        final android.support.v7.widget.RecyclerView trips =
                (android.support.v7.widget.RecyclerView) week.getView().findViewById(R.id.rv_driver_analysis_detail_data);
        // The last day's trips load first; a tap before they arrive would be overwritten by them.
        Await.until(() -> trips.getAdapter().getItemCount() == lastDay);

        // Calls the chart's own listener as if column 0 were tapped, and expects it to match
        // days[0], the earliest day with trips.
        chart.getOnValueTouchListener().onColumnValueSelected(0, 0, new SubcolumnValue(100));
        final int expected = tripsBetween(days[0], days[0] + 86399999L);
        assertEquals(expected + "次", text(week, R.id.tv_drive_count));
        Await.until(() -> trips.getAdapter().getItemCount() == expected);
        // A trip lasts 10 to 59 minutes, and the list gives its time in minutes.
        trips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // Measuring and laying out at 1080 px wide makes the RecyclerView create the row views
        // read below.
        trips.layout(0, 0, 1080, trips.getMeasuredHeight());
        // For example "25分钟".
        assertTrue(((TextView) trips.getChildAt(0).findViewById(R.id.tv_item_time)).getText().toString().matches("[1-5]\\d分钟"));
    }

    /** The experience user sees the analysis from the app's own data, with no server. */
    @Test
    public void experienceLoginShowsTheBundledAnalysis() throws Exception {
        // Set before start, so the screen opens in experience mode.
        UserContext.loginType = UserContext.LoginType.MOCK;
        start();
        final DriverAnalysisRecentlyFragment recent = page(DriverAnalysisRecentlyFragment.class);
        Await.until(() -> !text(recent, R.id.tv_driver_score).isEmpty());
        assertEquals("85", text(recent, R.id.tv_driver_score));
    }

    /** Sharing saves a screenshot and, with no WeChat on the device, says so. */
    @Test
    public void sharingWithoutWeChatSaysItIsMissing() throws Exception {
        start();
        activity.findViewById(R.id.iv_share).performClick();
        // Taps the share entry in the dialog that the share icon opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share).performClick();
        Await.until(() -> "您未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static DriveRoutes.Trip last(List<DriveRoutes.Trip> trips) {
        return trips.get(trips.size() - 1);
    }

    private int tripsBetween(long start, long end) {
        int count = 0;
        for (DriveRoutes.Trip trip : DriveRoutes.trips(stub, VIN)) {
            // Inclusive at both ends, so end must be the last millisecond wanted.
            if (trip.startTime >= start && trip.startTime <= end) count++;
        }
        return count;
    }

    /** The dawns of the days in the range that have trips, in order. */
    private long[] daysWithTrips(long start, long end) {
        // A TreeSet drops duplicate days and keeps them in ascending order.
        TreeSet<Long> days = new TreeSet<>();
        for (DriveRoutes.Trip trip : DriveRoutes.trips(stub, VIN)) {
            if (trip.startTime >= start && trip.startTime <= end) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(trip.startTime);
                days.add(dawn(c));
            }
        }
        long[] dawns = new long[days.size()];
        int i = 0;
        for (long day : days) dawns[i++] = day;
        return dawns;
    }

    private static long dawn(Calendar day) {
        // Works on a copy, so the caller's calendar is unchanged; the time zone is the default
        // one.
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}

/*
 * Connects a DriverAnalysisRecentlyFragment's view fields to the views under a root view, and
 * disconnects them again. The constructor looks up every id, casts each view to its field type and
 * assigns it to the target. unbind nulls those same fields and then the target itself. No
 * listeners are registered, so the whole binding is just these field assignments. The constructor
 * must run first, and unbind may run only once.
 */
package com.quarero.jmc.core.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.widget.DashboardView;

/**
 * Holds the bound fragment until unbind; a null target marks the binding as cleared.
 */
public class DriverAnalysisRecentlyFragment_ViewBinding<T extends DriverAnalysisRecentlyFragment> implements Unbinder {
    protected T target;

    /**
     * Runs on the UI thread against the fragment's inflated layout. Each lookup throws, naming the
     * quoted field, if the id is missing or the view has another type. Lookups run in order, so a
     * failure partway leaves earlier fields set and later ones null.
     */
    @UiThread
    public DriverAnalysisRecentlyFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Cast to the app's own DashboardView, so the layout must use that class for this id or
        // binding fails here.
        target.dashboardView = Utils.findRequiredViewAsType(source, R.id.dv_driver_score, "field 'dashboardView'", DashboardView.class);
        target.tvDriverScore = Utils.findRequiredViewAsType(source, R.id.tv_driver_score, "field 'tvDriverScore'", TextView.class);
        target.tvDriverScoreAve = Utils.findRequiredViewAsType(source, R.id.tv_driver_score_average, "field 'tvDriverScoreAve'", TextView.class);
        target.tvDriverScoreTime = Utils.findRequiredViewAsType(source, R.id.tv_driver_score_time, "field 'tvDriverScoreTime'", TextView.class);

        target.tvRapidAccelaration = Utils.findRequiredViewAsType(source, R.id.tv_rapid_acceleration, "field 'tvRapidAccelaration'", TextView.class);
        target.tvRapidAccelarationAve = Utils.findRequiredViewAsType(source, R.id.tv_rapid_acceleration_average, "field 'tvRapidAccelarationAve'", TextView.class);
        target.tvRapidBrake = Utils.findRequiredViewAsType(source, R.id.tv_rapid_brake, "field 'tvRapidBrake'", TextView.class);
        target.tvRapidBrakeAve = Utils.findRequiredViewAsType(source, R.id.tv_rapid_brake_average, "field 'tvRapidBrakeAve'", TextView.class);
        target.tvRapidTurn = Utils.findRequiredViewAsType(source, R.id.tv_rapid_turn, "field 'tvRapidTurn'", TextView.class);
        target.tvRapidTurnAve = Utils.findRequiredViewAsType(source, R.id.tv_rapid_turn_average, "field 'tvRapidTurnAve'", TextView.class);

        target.tvOilConsumeAve = Utils.findRequiredViewAsType(source, R.id.tv_oil_consume_average, "field 'tvOilConsumeAve'", TextView.class);
        // The "1" and "total" ids are separate views that hold the history values, next to the
        // latest-trip views bound just above them.
        target.tvOilConsumeAve1 = Utils.findRequiredViewAsType(source, R.id.tv_oil_consume_average1, "field 'tvOilConsumeAve1'", TextView.class);

        target.tvDriveTime = Utils.findRequiredViewAsType(source, R.id.tv_drive_time, "field 'tvDriveTime'", TextView.class);
        target.tvDriveTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_drive_time_total, "field 'tvDriveTimeTotal'", TextView.class);

        target.tvSpeedAve = Utils.findRequiredViewAsType(source, R.id.tv_speed_average, "field 'tvSpeedAve'", TextView.class);
        target.tvSpeedAve1 = Utils.findRequiredViewAsType(source, R.id.tv_speed_average1, "field 'tvSpeedAve1'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvDistanceTotal = Utils.findRequiredViewAsType(source, R.id.tv_distance_total, "field 'tvDistanceTotal'", TextView.class);
        target.tvSpeedMax = Utils.findRequiredViewAsType(source, R.id.tv_speed_max, "field 'tvSpeedMax'", TextView.class);
        target.tvSpeedMax1 = Utils.findRequiredViewAsType(source, R.id.tv_speed_max1, "field 'tvSpeedMax1'", TextView.class);


    }

    /**
     * Must clear exactly the fields the constructor set. A field added to the constructor but not
     * here would keep its view reachable after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dashboardView = null;
        target.tvDriverScore = null;
        target.tvDriverScoreAve = null;
        target.tvDriverScoreTime = null;

        target.tvRapidAccelaration = null;
        target.tvRapidAccelarationAve = null;
        target.tvRapidBrake = null;
        target.tvRapidBrakeAve = null;
        target.tvRapidTurn = null;
        target.tvRapidTurnAve = null;

        target.tvOilConsumeAve = null;
        target.tvOilConsumeAve1 = null;

        target.tvDriveTime = null;
        target.tvDriveTimeTotal = null;

        target.tvSpeedAve = null;
        target.tvSpeedAve1 = null;
        target.tvDistance = null;
        target.tvDistanceTotal = null;
        target.tvSpeedMax = null;
        target.tvSpeedMax1 = null;
        // Target is cleared last, after all its fields, so the guard above trips on any later
        // call.
        this.target = null;
    }
}

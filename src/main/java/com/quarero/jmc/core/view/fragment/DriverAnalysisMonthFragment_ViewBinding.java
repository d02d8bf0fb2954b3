/*
 * Connects a DriverAnalysisMonthFragment's view fields to the views under a root view, and later
 * disconnects them. The constructor looks up each view by id, casts it to the field's type and
 * stores it on the target. The switch-data view also gets a click listener that forwards to
 * target.onClickView, and it is kept on this object so unbind can remove that listener. unbind
 * clears every field and the target, so it can be called only once per binding, and the
 * constructor must run first.
 */
package com.quarero.jmc.core.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;

import lecho.lib.hellocharts.view.ComboLineColumnChartView;

public class DriverAnalysisMonthFragment_ViewBinding<T extends DriverAnalysisMonthFragment>
        implements Unbinder {
    protected T target;

    /**
     * Own reference to the clickable view, because unbind nulls the fragment's field and still has
     * to detach the listener afterwards.
     */
    private View tvSwitchDataView;

    @UiThread
    public DriverAnalysisMonthFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, when the id is missing or the view
        // has the wrong type. Lookups run in order, so one failure leaves earlier fields set and
        // later ones null.
        target.clccvMonth = Utils.findRequiredViewAsType(source, R.id.clccv_driver_analyis_month,
                "field 'clccvMonth'", ComboLineColumnChartView.class);
        target.tvRapidAcc = Utils.findRequiredViewAsType(source, R.id.tv_rapid_acceleration,
                "field 'tvRapidAcc'", TextView.class);
        target.tvRapidBrake = Utils.findRequiredViewAsType(source, R.id.tv_rapid_brake,
                "field 'tvRapidBrake'", TextView.class);
        target.tvRapidTurn = Utils.findRequiredViewAsType(source, R.id.tv_rapid_turn,
                "field 'tvRapidTurn'", TextView.class);
        target.tvDriveCount = Utils.findRequiredViewAsType(source, R.id.tv_drive_count,
                "field 'tvDriveCount'", TextView.class);
        target.tvDriveTime = Utils.findRequiredViewAsType(source, R.id.tv_drive_time,
                "field 'tvDriveTime'", TextView.class);
        target.tvOilConsume = Utils.findRequiredViewAsType(source, R.id.tv_oil_consume,
                "field 'tvOilConsume'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance,
                "field 'tvDistance'", TextView.class);
        target.tvSpeedAvg = Utils.findRequiredViewAsType(source, R.id.tv_speed_average,
                "field 'tvSpeedAvg'", TextView.class);
        target.tvSpeedMax = Utils.findRequiredViewAsType(source, R.id.tv_speed_max,
                "field 'tvSpeedMax'", TextView.class);
        // Looked up once as a plain View, since this id backs both a field and a click method; the
        // same instance is then cast for the field and used for the listener.
        view = Utils.findRequiredView(source, R.id.tv_switch_data,
                "field 'tvSwitchData' and method 'onClickView'");
        target.tvSwitchData = Utils.castView(view, R.id.tv_switch_data,
                "field 'tvSwitchData'", TextView.class);
        tvSwitchDataView = view;
        // ButterKnife's debouncing listener folds rapid repeated taps into one call, so
        // onClickView is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_driver_analysis_detail_data,
                "field 'recyclerView'", RecyclerView.class);
        target.llTotalData = Utils.findRequiredViewAsType(source, R.id.ll_driver_analysis_total_data, "field 'llTotalData'", LinearLayout.class);
        target.llDetailData = Utils.findRequiredViewAsType(source, R.id.ll_driver_analysis_detail_data, "field 'llDetailData'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: target is nulled at the end, so a repeat call fails here
        // instead of touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.clccvMonth = null;

        target.tvRapidAcc = null;
        target.tvRapidBrake = null;
        target.tvRapidTurn = null;

        target.tvDriveCount = null;
        target.tvDriveTime = null;

        target.tvOilConsume = null;
        target.tvDistance = null;

        target.tvSpeedAvg = null;
        target.tvSpeedMax = null;

        target.tvSwitchData = null;
        target.recyclerView = null;
        target.llTotalData = null;
        target.llDetailData = null;

        // The anonymous listener captures target, so it is removed from the view before the
        // references are dropped; otherwise the view would keep the fragment reachable.
        tvSwitchDataView.setOnClickListener(null);
        tvSwitchDataView = null;

        this.target = null;
    }
}
